package com.mi.global.bbslib.commonui

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager

/**
 * A small blocking loading dialog from cu_common_loading_dialog; it cannot be cancelled by the
 * user, the owner dismisses it.
 */
class CommonLoadingDialog(context: Context) : Dialog(context, StyleResources.dialogFullScreenCenter) {

    init {
        setContentView(LayoutResources.cu_common_loading_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
