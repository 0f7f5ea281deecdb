package com.mi.global.bbslib.commonui

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

import forum.adapter.DeferredInvoker

class LoadingDialog3(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Resolved on first access, so only read after setContentView.
     */
    private val progressBar: ProgressBar by lazy(DeferredInvoker(this, 18) as () -> ProgressBar)

    init {
        setContentView(LayoutResources.cu_common_loading_dialog)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the animation on detach stops it once the dialog window goes away.
        progressBar.clearAnimation()
    }
}
