package com.mi.global.bbslib.postdetail.view

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.mi.global.bbslib.postdetail.util.VideoUrlUtils
import dialogbinding.AddLinkLayoutBinding

/**
 * Link-input dialog of the thread editor: it watches its own input and enables the add control
 * (sixthView) only for a link that VideoUrlUtils allows; binding must be assigned before the
 * first text change.
 */
class InputDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), TextWatcher {

    lateinit var binding: AddLinkLayoutBinding

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.sixthView.isEnabled = !s.isNullOrBlank() && VideoUrlUtils.isAllowedUrl(s.toString())
    }

    override fun afterTextChanged(editable: Editable?) {}
}
