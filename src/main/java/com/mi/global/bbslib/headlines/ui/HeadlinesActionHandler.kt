/*
 * Runs one headline-screen action on the fragment, chosen by the kind number fixed at
 * construction. Kinds 0, 3 and 4, and any other value, act on the fragment and return Unit. Kind 1
 * builds a feed adapter for the current page, and kind 2 builds a post-detail host.
 */
package com.mi.global.bbslib.headlines.ui

import headlines.adapter.HeadlinesFeedAdapter
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.postdetail.view.PostDetailHost
import activityutil.ContextUtils

internal class HeadlinesActionHandler(
    private val fragment: HeadlinesFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                fragment.userViewModel.titleLiveData.setValue(Unit)
                return Unit
            }
            1 -> {
                return HeadlinesFeedAdapter(fragment.requireActivity() as CommonBaseActivity, fragment.currentPage, sourceLocation = fragment.sourceLocationPage)
            }
            2 -> {
                // Returns null instead of a host when the fragment is detached and has no
                // activity.
                val activity = fragment.activity ?: return null
                return PostDetailHost(activity)
            }
            3 -> {
                // Kind 3 and the fallback branch differ only in the login flag. Each then shows
                // the spinner, jumps to the top and refreshes.
                fragment.isLoggedIn = true
                fragment.binding?.refreshLayout?.isRefreshing = true
                fragment.binding?.recyclerView?.scrollToPosition(0)
                fragment.onRefresh()
                return Unit
            }
            4 -> {
                val adapterLocal = fragment.adapter
                // Looping starts only when a banner exists and the context does not ask to skip
                // auto-play.
                adapterLocal.bannerView?.let { banner ->
                    if (!ContextUtils.shouldSkipAutoPlay(banner.context)) {
                        adapterLocal.bannerView?.startLoop()
                    }
                }
                return Unit
            }
            else -> {
                fragment.isLoggedIn = false
                fragment.binding?.refreshLayout?.isRefreshing = true
                fragment.binding?.recyclerView?.scrollToPosition(0)
                fragment.onRefresh()
                return Unit
            }
        }
    }
}
