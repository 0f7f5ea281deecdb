package com.mi.global.bbslib.commonui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * A loading indicator from cu_common_loading_view that covers the content while it loads.
 */
class CommonLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(LayoutResources.cu_common_loading_view, this, true)
    }

    fun startLoading() {
        visibility = View.VISIBLE
    }

    fun stopLoading() {
        visibility = View.GONE
    }

    fun showLoading() = startLoading()

    fun showContent() = stopLoading()

    /** Nothing came to show: the loading cover goes away, as for content. */
    fun showEmpty() = stopLoading()
}
