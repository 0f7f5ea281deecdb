/*
 * Applies one result to a forum detail fragment, with the constructor's type code fixing how the
 * single argument is cast and used. Code 2 shows or hides the loading view, and 1 reports whether
 * hiding a post worked. Codes 3 and 0 apply a paged discover or recommend list, and any other code
 * fills the adapter with a recommend list in one go. The paged branches use the fragment's
 * pageToken to tell a first page from a load-more, and they pass the next cursor to onPageLoaded
 * before they read hasMoreData.
 */
package com.mi.global.bbslib.forum.ui

import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumRecommendListModel
import com.mi.global.bbslib.commonbiz.model.XfcForumRecommendListModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import feed.FeedEvents

class ForumListCallback(val fragment: ForumDetailViewPagerFragment, val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            2 -> {
                val isLoading = it as Boolean
                if (isLoading) {
                    fragment.binding!!.loadingView.setVisibility(View.VISIBLE)
                } else {
                    fragment.binding!!.loadingView.setVisibility(View.GONE)
                }
            }
            1 -> {
                val hideResult = it as BasicModel
                // A code of 0 counts as success, and the feed event is then posted with position
                // -1 and the fragment's lastAid. Any other code only shows the failure toast.
                if (0 == hideResult.code) {
                    FeedEvents.getInstance().postFeedPosition(-1, fragment.lastAid)
                    fragment.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    fragment.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
            3 -> {
                val listModel = it as DiscoverListModel?
                if (TextUtils.isEmpty(fragment.pageToken)) {
                    DiscoverListAdapter.replaceWithModel(fragment.adapter, listModel!!)
                } else {
                    if (fragment.adapter.loadMoreModule.isLoading) {
                        fragment.adapter.loadMoreModule.loadMoreComplete()
                        fragment.adapter.appendModel(listModel!!)
                    }
                }
                // onPageLoaded has to run before hasMoreData is read below, because the load-more
                // switch and the end marker both follow that flag. The end item is added only when
                // the list holds at least one row.
                fragment.onPageLoaded(listModel!!.data?.after, listModel.data?.records)
                fragment.adapter.loadMoreModule.isEnableLoadMore = fragment.hasMoreData
                if (!fragment.hasMoreData && fragment.adapter.data.size >= 1) {
                    fragment.adapter.addEndItem()
                }
                fragment.onLoadFinished()
            }
            0 -> {
                val recommendModel = it as XfcForumRecommendListModel
                if (TextUtils.isEmpty(fragment.pageToken)) {
                    DiscoverListAdapter.replaceRecords(fragment.adapter, recommendModel.recommendList?.records)
                } else {
                    if (fragment.adapter.loadMoreModule.isLoading) {
                        fragment.adapter.loadMoreModule.loadMoreComplete()
                        fragment.adapter.appendRecords(recommendModel.recommendList?.records)
                    }
                }
                fragment.onPageLoaded(recommendModel.recommendList?.after, recommendModel.recommendList?.records)
                fragment.adapter.loadMoreModule.isEnableLoadMore = fragment.hasMoreData
                if (!fragment.hasMoreData && fragment.adapter.data.size >= 1) {
                    fragment.adapter.addEndItem()
                }
                fragment.onLoadFinished()
            }
            else -> {
                val recommendListModel = it as ForumRecommendListModel?
                fragment.adapter.setRecords(recommendListModel!!.data, false, null)
                if (fragment.adapter.data.size > 0) {
                    fragment.adapter.addEndItem()
                }
                fragment.onLoadFinished()
            }
        }
        return Unit
    }

}
