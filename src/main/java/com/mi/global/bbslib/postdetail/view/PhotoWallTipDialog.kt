/*
 * Shows a tip message in a full-width, wrap-height dialog with a close button. The caller sets
 * tipText before the views are built. initView copies it into the content text, showing null as
 * empty.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mi.global.bbslib.commonbiz.ui.BaseDialogFragment
import databinding.PdDialogPhotoWallBinding
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class PhotoWallTipDialog : BaseDialogFragment<PdDialogPhotoWallBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PdDialogPhotoWallBinding {
        return PdDialogPhotoWallBinding.inflate(layoutInflater, container, false)
    }

    @JvmField
    var tipText: String? = null

    override fun onStart() {
        super.onStart()
        // Set on every start, so back presses can dismiss the dialog.
        isCancelable = true
    }

    override fun initData() {}

    override fun initView() {
        dialogWidth = FrameLayout.LayoutParams.MATCH_PARENT
        dialogHeight = FrameLayout.LayoutParams.WRAP_CONTENT
        binding!!.run {
            alertContent.text = tipText ?: ""
            AccessibilityUtils.setButtonRole(close)
            // Tapping close only dismisses the dialog; no result is reported.
            close.setOnClickListener {
                dismiss()
            }

        }
    }
}
