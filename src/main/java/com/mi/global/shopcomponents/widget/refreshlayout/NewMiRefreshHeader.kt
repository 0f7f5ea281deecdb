/*
 * Shows one spinner, 24dp square, centred in a header at least 60dp tall. The refresh layout
 * reports each state change to onStateChanged, and that alone decides whether the spinner shows.
 */
package com.mi.global.shopcomponents.widget.refreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The pull-to-refresh header of the shop lists: a spinner that shows while the list is pulled
 * down or refreshing and hides when the refresh ends.
 */
class NewMiRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    private val progress = ProgressBar(context)

    init {
        gravity = Gravity.CENTER
        minimumHeight = DensityUtil.dp2px(60f)
        val size = DensityUtil.dp2px(24f)
        addView(progress, RelativeLayout.LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        // Hidden until the first state change, so a resting header is blank.
        progress.visibility = GONE
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Every state but None, such as a pull or a running refresh, shows the spinner; returning
        // to None hides it.
        progress.visibility = if (newState == RefreshState.None) GONE else VISIBLE
    }
}
