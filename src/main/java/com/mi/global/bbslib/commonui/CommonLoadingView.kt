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

    /** Id of the error view [showError] shows (a child of this view or of its parent). */
    private var errorViewId = View.NO_ID

    /** The loading layout runs its own animation; this shows it from the start again. */
    fun setLoadingAnim() = startLoading()

    fun setErrorView(id: Int) {
        errorViewId = id
    }

    /** Shows this view with the error view given to [setErrorView], if one is found. */
    fun showError() {
        visibility = View.VISIBLE
        if (errorViewId != View.NO_ID) {
            (findViewById<View>(errorViewId) ?: (parent as? View)?.findViewById(errorViewId))?.visibility = View.VISIBLE
        }
    }

    fun hide() = stopLoading()
}
