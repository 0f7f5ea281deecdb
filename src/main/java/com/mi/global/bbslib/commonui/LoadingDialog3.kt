/*
 * A dialog with the loading layout whose progress bar is looked up on first access and has its
 * animation cleared when the dialog's window detaches.
 */
package com.mi.global.bbslib.commonui

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar


class LoadingDialog3(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private val progressBar: ProgressBar by lazy { findViewById<ProgressBar>(IdResources.alertProgressBar) }

    init {
        setContentView(LayoutResources.cu_common_loading_dialog)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressBar.clearAnimation()
    }
}
