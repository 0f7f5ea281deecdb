/*
 * Acts as tab configurer, item-click listener and load-more listener for several screens, with
 * target holding the screen and kind choosing the load-more branch. onConfigureTab assumes target
 * is a ProposalCenterActivity and onItemClick assumes it is a Function0, and neither looks at
 * kind. Each load-more branch asks for the next page only when the screen's view model reports
 * more data and has a non-empty cursor, so an exhausted list sends no request.
 */
package com.mi.global.bbslib.postdetail.ui

import analytics.EventParams
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemClickListener
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.viewmodel.CommentPagingViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.TopicDetailViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.TopicSearchViewModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.utils.FontWeight
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy

class PageEventListener(@JvmField val target: Any, @JvmField val kind: Int) :
    TabConfigurationStrategy, OnItemClickListener, OnLoadMoreListener {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as ProposalCenterActivity
        // position indexes tabTitles directly, so the list needs at least as many titles as the
        // mediator has tabs.
        tab.text = activity.tabTitles[position]
        // The id android.R.id.text1 lets TabLayout find this custom view and write the tab's text
        // into it, shown at 15sp and medium weight.
        val tabView = CommonTextView(activity).apply {
            id = android.R.id.text1
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            fontWeight = FontWeight.MEDIUM
        }
        // Setting the custom view refreshes the tab with it.
        tab.customView = tabView
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (target as Function0<*>).invoke()
    }

    override fun onLoadMore() {
        when (kind) {
            2 -> {
                val activity = target as ReplyDetailActivity
                // Both checks must pass, so hasMore alone sends no request when the cursor is null
                // or empty.
                if (activity.replyViewModel.hasMore && !TextUtils.isEmpty(activity.replyViewModel.cursor)) {
                    // A null aid is sent as 0L.
                    activity.replyViewModel.loadReplies(
                        activity.aid ?: 0L,
                        activity.commentId
                    )
                }
            }
            3 -> {
                val fragment = target as TopicDetailViewPagerFragment
                // Tab 0 pages the latest posts, any other tab the hot ones
                val cursor = if (fragment.tabIndex == null || fragment.tabIndex != 0) {
                    fragment.topicViewModel.hotCursor
                } else {
                    fragment.topicViewModel.latestCursor
                }
                // The same test picks the matching hasMore flag, so a null tabIndex is handled
                // like a hot tab. For example, tabIndex 2 reads hotCursor and hasMoreHot.
                val hasMore = if (fragment.tabIndex == null || fragment.tabIndex != 0) {
                    fragment.topicViewModel.hasMoreHot
                } else {
                    fragment.topicViewModel.hasMoreLatest
                }
                if (!TextUtils.isEmpty(cursor) && hasMore) {
                    // The raw tabIndex is forwarded unchanged, null included.
                    fragment.topicViewModel.fetchDiscoverList(false, fragment.tabIndex)
                }
            }
            4 -> {
                val activity = target as TopicListActivity
                if (!TextUtils.isEmpty(activity.viewModel.afterCursor) && activity.viewModel.hasMore) {
                    val cursor = activity.viewModel.afterCursor
                    // The cursor is read before the fetch and pageNumber is raised after it, so
                    // the tracked page_number is the count that includes this request; for
                    // example, 1 becomes 2.
                    TopicSearchViewModel.fetchPage(activity.viewModel, false, cursor)
                    activity.pageNumber++
                    val params = EventParams(25)
                    params.put(activity.pageNumber, "page_number")
                    AnalyticsTracker.trackEvent("ContinueViewTopic", params.build())
                }
            }
            else -> {
                // Any kind other than 2, 3 or 4 is handled as a video comment screen.
                val activity = target as VideoCommentDetailActivity
                if (activity.detailViewModel.hasMore && !TextUtils.isEmpty(activity.detailViewModel.afterCursor)) {
                    activity.detailViewModel.loadMore()
                }
            }
        }
    }
}
