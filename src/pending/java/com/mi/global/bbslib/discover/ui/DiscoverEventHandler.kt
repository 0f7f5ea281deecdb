package com.mi.global.bbslib.discover.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DsvHotTopicListModel
import com.mi.global.bbslib.commonbiz.model.ForumHotModel
import com.mi.global.bbslib.commonbiz.model.LastThreadsModel
import com.mi.global.bbslib.commonui.StringResourceIds
import app.event.ForumFollowRefreshEvent
import org.greenrobot.eventbus.EventBus
import feed.FeedEvents

/**
 * One handler class serves several callbacks; type selects the branch and fixes how data is cast.
 */
class DiscoverEventHandler(
    val fragment: NewDiscoverFragment,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                val isShow = data as Boolean
                fragment.binding.secondView.visibility = if (isShow) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            1 -> {
                val basicModel = data as BasicModel?
                fragment.hideLoadingDialog()
                // A null model throws here; only code 0 triggers the reload and follow-refresh
                // event.
                if (basicModel!!.code == 0) {
                    fragment.loadingHelper.invoke()
                    EventBus.getDefault().post(ForumFollowRefreshEvent(false))
                }
            }
            2 -> {
                fragment.bindData(data as DsvHotTopicListModel?, null, null)
            }
            3 -> {
                fragment.bindData(null, null, data as ForumHotModel?)
            }
            4 -> {
                val model = data as LastThreadsModel?
                fragment.binding.rootView.visibility = View.VISIBLE
                val adapter = fragment.adapter
                val hasData = adapter.itemCount != 0
                // Appending applies only when the list already has items, no view-model load is
                // running and load-more is in progress; otherwise the model replaces the list.
                if (hasData && !fragment.viewModel.isLoading) {
                    val isLoading = adapter.loadMoreModule.isLoading
                    if (isLoading) {
                        adapter.loadMoreModule.loadMoreComplete()
                        adapter.addRecords(model!!)
                    }
                } else {
                    fragment.binding.rootView.announceForAccessibility(fragment.getString(StringResourceIds.str_des_refresh_complete))
                    fragment.bindData(null, model, null)
                    adapter.loadMoreModule.setEnableLoadMore(true)
                }

                val vm = fragment.viewModel
                // A null model throws here even on the bind path above.
                vm.handleHasMore(model!!)
                if (!fragment.viewModel.hasMore) {
                    // The end marker is added only to a non-empty list, so an empty feed gets no
                    // trailing item.
                    if (adapter.data.size > 0) {
                        adapter.addEndItem()
                    }
                    adapter.loadMoreModule.setEnableLoadMore(false)
                }
                // Stops the pull-to-refresh spinner whichever path was taken.
                if (fragment.binding.rootView.isRefreshing) {
                    fragment.binding.rootView.setRefreshing(false)
                }
            }
            5 -> {
                val basicModel = data as BasicModel
                if (basicModel.code == 0) {
                    // The -1 and pendingId arguments are passed as given.
                    FeedEvents.getInstance().postFeedPosition(-1, fragment.pendingId)
                    fragment.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    fragment.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
            6 -> {
                fragment.sourceLocationPage = data as String
                fragment.adapter.sourceLocation = data as String
            }
            else -> {
                // Exposure tracking stays on only while the incoming value equals the current
                // page.
                fragment.adapter.isExposureEnabled = data == fragment.currentPage
            }
        }
    }
}
