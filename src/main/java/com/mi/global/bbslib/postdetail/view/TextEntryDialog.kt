package com.mi.global.bbslib.postdetail.view

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import dialogbinding.LinkLayoutBinding
import com.mi.global.bbslib.postdetail.util.VideoUrlUtils

/**
 * Dialog that watches its own text input and gates the confirm control on it; binding must be
 * assigned before any text change reaches onTextChanged.
 */
class TextEntryDialog
    (context: Context, themeResId: Int) :
    Dialog(context, themeResId), TextWatcher {

    lateinit var binding: LinkLayoutBinding

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.run {
            // Empty input or a URL rejected by VideoUrlUtils shows the error view and always
            // disables the add button, whatever the link text holds.
            if (s.isNullOrEmpty() || !VideoUrlUtils.isAllowedUrl(s.toString())) {
                invalidUrlHintText.visibility = View.VISIBLE
                addBtn.setEnabled(false)
            } else {
                invalidUrlHintText.visibility = View.GONE
                // A valid URL alone is not enough: the add button is enabled only when the link
                // text also has text.
                addBtn.setEnabled(linkTextInput.text?.isNotEmpty() == true)
            }
        }
    }
    override fun afterTextChanged(editable: Editable?) {}
}
