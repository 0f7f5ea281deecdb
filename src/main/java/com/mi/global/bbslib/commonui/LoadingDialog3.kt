package com.mi.global.bbslib.commonui

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

import forum.adapter.DeferredInvoker
import com.google.android.gms.internal.mlkit_code_scanner.y7_2

class LoadingDialog3(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Resolved on first access, so only read after setContentView.
     */
    private val progressBar: ProgressBar by y7_2.c(DeferredInvoker(this, 18))

    init {
        setContentView(LayoutResources.cu_common_loading_dialog)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the animation on detach stops it once the dialog window goes away.
        progressBar.clearAnimation()
    }
}
