package com.mi.global.bbslib.postdetail.view

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.LineItemBinding
import com.mi.global.bbslib.postdetail.util.VideoUrlUtils

/**
 * Dialog that watches its own text input and gates the confirm control on it; binding must be
 * assigned before any text change reaches onTextChanged.
 */
class TextEntryDialog
    (context: Context, themeResId: Int) :
    Dialog(context, themeResId), TextWatcher {

    lateinit var binding: LineItemBinding

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.run {
            // Empty input or a URL rejected by VideoUrlUtils shows the error view and always
            // disables firstView, whatever fourthView holds.
            if (s.isNullOrEmpty() || !VideoUrlUtils.isAllowedUrl(s.toString())) {
                thirdView.visibility = View.VISIBLE
                firstView.setEnabled(false)
            } else {
                thirdView.visibility = View.GONE
                // A valid URL alone is not enough: firstView is enabled only when fourthView also
                // has text.
                firstView.setEnabled(fourthView.text.isNotEmpty())
            }
        }
    }
    override fun afterTextChanged(editable: Editable?) {}
}
