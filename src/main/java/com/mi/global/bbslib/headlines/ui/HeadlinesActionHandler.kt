package com.mi.global.bbslib.headlines.ui

import headlines.adapter.HeadlinesFeedAdapter
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.postdetail.view.PostDetailHost
import activityutil.ContextUtils

internal class HeadlinesActionHandler(
    private val fragment: HeadlinesFragment,
    private val kind: Int
) : Function0<Any?> {
    /**
     * Dispatches on kind. 1 builds the feed adapter, and 2 returns null when there is no activity.
     */
    override fun invoke(): Any? {
        val b = fragment
        when (kind) {
            0 -> {
                // Posting Unit triggers observers to reload user data.
                b.userViewModel.titleLiveData.setValue(Unit)
                return Unit
            }
            1 -> {
                return HeadlinesFeedAdapter(b.requireActivity() as CommonBaseActivity, b.currentPage, sourceLocation = b.sourceLocationPage)
            }
            2 -> {
                val activity = b.activity ?: return null
                return PostDetailHost(activity)
            }
            3 -> {
                // The login flag is set before onRefresh so the refresh uses the new state.
                b.isLoggedIn = true
                b.binding?.refreshLayout?.isRefreshing = true
                b.binding?.recyclerView?.scrollToPosition(0)
                b.onRefresh()
                return Unit
            }
            4 -> {
                val adapterLocal = b.adapter
                adapterLocal.bannerView?.let { banner ->
                    if (!ContextUtils.shouldSkipAutoPlay(banner.context)) {
                        adapterLocal.bannerView?.startLoop()
                    }
                }
                return Unit
            }
            else -> {
                // Mirrors kind 3 for logout: clear the flag, show the spinner and reload.
                b.isLoggedIn = false
                b.binding?.refreshLayout?.isRefreshing = true
                b.binding?.recyclerView?.scrollToPosition(0)
                b.onRefresh()
                return Unit
            }
        }
    }
}
