/*
 * Handles a swipe-to-refresh by clearing the fragment's refresh flag, reloading the web view in
 * the binding's second view, and disabling the swipe layout in its third.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ui.binding.ListItemBinding
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView

class ImageryRefreshListener(
    private val fragment: ImageryAwardsOrWebFragment,
    private val binding: ListItemBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.refreshEnabled = false
        (binding.secondView as ProgressBarWebView).getWebView()?.reload()
        (binding.thirdView as SwipeRefreshLayout).isEnabled = false
    }
}
