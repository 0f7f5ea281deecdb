/*
 * Applies topic-detail view-model results to the fragment by kind: kind 0 shows or hides the
 * loading view, kind 1 handles a page of latest posts, kind 2 a page of hot posts, and any other
 * kind the result of hiding content. For both lists, an empty cursor means a first page that
 * replaces the adapter's data, and a set cursor means a page to append. updateCursor runs after
 * the adapter is updated, so the empty check sees the cursor from before this page.
 */
package com.mi.global.bbslib.postdetail.ui

import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonui.StringResourceIds
import feed.FeedEvents

class TopicDetailResultHandler(@JvmField val fragment: TopicDetailViewPagerFragment, @JvmField val kind: Int) :
    Function1<Any?, Any> {
    override fun invoke(r: Any?): Any {
        when (kind) {
            0 -> {
                fragment.binding!!.loadingView.visibility = (if (r as Boolean) View.VISIBLE else View.GONE)
            }
            1 -> {
                val model = r as DiscoverListModel
                if (TextUtils.isEmpty(fragment.topicViewModel.latestCursor)) {
                    //首次刷新发现tab数据，或下拉刷新发现tab数据
                    fragment.topicViewModel.refreshState.value?.let { topTops ->
                        topTops.data?.takeIf { it.isNotEmpty() }?.let { tops ->
                            val topRecords = ArrayList<DiscoverListModel.Data.Record>()
                            // Items from refreshState are placed in front of the page's records,
                            // so 2 such items and 10 records give 12 rows. Nothing is added when
                            // refreshState is null or empty.
                            topRecords.addAll(tops)
                            model.data?.records?.let {
                                topRecords.addAll(it)
                            }
                            model.data?.records = topRecords
                        }
                    }
                    fragment.adapter.updateModel(model)
                } else {
                    // allow loading more
                    if (fragment.adapter.loadMoreModule.isLoading) {
                        // A page is appended only while load-more is in progress; otherwise it is
                        // dropped, although the cursor below still advances.
                        fragment.adapter.loadMoreModule.loadMoreComplete()
                        fragment.adapter.appendModel(model)
                    }
                }
                fragment.topicViewModel.updateCursor(model, true)
                // Load-more stays enabled only while hasMoreLatest is true. Once it is false, an
                // end item is added unless the list is empty.
                fragment.adapter.loadMoreModule.isEnableLoadMore = fragment.topicViewModel.hasMoreLatest
                if (!fragment.topicViewModel.hasMoreLatest) {
                    if (fragment.adapter.data.size > 0) {
                        fragment.adapter.addEndItem()
                    }
                }
                // The refresh is finished only when the fragment sits in a TopicDetailActivity.
                if (fragment.activity is TopicDetailActivity) {
                    (fragment.activity as TopicDetailActivity).finishRefresh()
                }
            }
            2 -> {
                val model = r as DiscoverListModel
                // The hot list follows the same steps using hotCursor and hasMoreHot, but adds no
                // refreshState items.
                if (TextUtils.isEmpty(fragment.topicViewModel.hotCursor)) {
                    //首次刷新发现tab数据，或下拉刷新发现tab数据
                    fragment.adapter.updateModel(model)
                } else {
                    // allow loading more
                    if (fragment.adapter.loadMoreModule.isLoading) {
                        fragment.adapter.loadMoreModule.loadMoreComplete()
                        fragment.adapter.appendModel(model)
                    }
                }
                fragment.topicViewModel.updateCursor(model, false)
                fragment.adapter.loadMoreModule.isEnableLoadMore = fragment.topicViewModel.hasMoreHot
                if (!fragment.topicViewModel.hasMoreHot) {
                    if (fragment.adapter.data.size > 0) {
                        fragment.adapter.addEndItem()
                    }
                }
                if (fragment.activity is TopicDetailActivity) {
                    (fragment.activity as TopicDetailActivity).finishRefresh()
                }
            }
            else -> {
                val model = r as BasicModel
                // Code 0 counts as success: postFeedPosition is called with -1 and selectedId, and
                // the success toast shows. Any other code shows the failure toast.
                if (model.code == 0) {
                    FeedEvents.getInstance().postFeedPosition(-1, fragment.selectedId)
                    fragment.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    fragment.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
        }
        return Unit
    }
}
