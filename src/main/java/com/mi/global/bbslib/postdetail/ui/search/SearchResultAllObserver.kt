/*
 * Applies values observed on the all-results search screen, one branch per type, casting each
 * value to the model that branch expects. The result branches show at most two boards, topics or
 * users, and show a more button when the list is longer. The posts branch pages through results,
 * using trendingAfterId as a cursor. Several branches read state that SearchResultAllClickHandler
 * leaves on the fragment, such as lastPosition and lastRefreshTime. Every branch that touches the
 * view expects fragment.binding to be non-null when the value arrives.
 */
package com.mi.global.bbslib.postdetail.ui.search

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.binding.EmptyViewBinding
import feed.FeedSignal
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.SearchResultForumsModel
import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import app.databinding.MoreButtonBinding
import app.event.ForumFollowRefreshEvent
import org.greenrobot.eventbus.EventBus
import models.PageConfig
import app.talvozo.PageRegistry
import app.talvozo.TrackEvents
import feed.FeedEvents

// type selects which observed value this instance handles.
class SearchResultAllObserver(val fragment: SearchResultAllFragment, val type: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // The loading view is shown for true and removed from layout for false.
                p1 as Boolean
                (fragment.binding!!.badge as CommonLoadingView).visibility = if (p1) View.VISIBLE else View.GONE
            }
            1 -> {
                p1 as String
                // Page tracking fires only when the observed tab name is "All". It passes
                // loadingDone, which is true when the empty view was last hidden.
                if (p1 == "All") {
                    PageRegistry.track(
                        fragment.currentPage,
                        fragment.sourceLocationPage,
                        fragment.searchViewModel.buildTrackEvent("All", fragment.loadingDone)
                    )
                }
            }
            2 -> {
                p1 as String
                // This does the same page tracking as branch 1, plus a search event built from the
                // same view model data.
                if (p1 == "All") {
                    PageRegistry.track(
                        fragment.currentPage,
                        fragment.sourceLocationPage,
                        fragment.searchViewModel.buildTrackEvent("All", fragment.loadingDone)
                    )
                    TrackEvents.trackSearch(
                        PageConfig(fragment.currentPage, fragment.sourceLocationPage),
                        fragment.searchViewModel.buildTrackEvent("All", fragment.loadingDone)
                    )
                }
            }
            3 -> {
                p1 as String
                // Each section adapter gets the new search word, and its exposure tracker gets the
                // page info with the same word, so later work in those adapters uses the current
                // query.
                val topicsAdapter = fragment.topicsAdapter
                topicsAdapter.exposureTracker.value.setPageInfo(fragment.currentPage, fragment.sourceLocationPage, p1)
                topicsAdapter.searchWord = p1
                val forumsAdapter = fragment.forumsAdapter
                forumsAdapter.exposureTracker.setPageInfo(fragment.currentPage, fragment.sourceLocationPage, p1)
                forumsAdapter.searchWord = p1
                val usersAdapter = fragment.usersAdapter
                usersAdapter.exposureTracker.value.setPageInfo(fragment.currentPage, fragment.sourceLocationPage, p1)
                usersAdapter.searchWord = p1
                fragment.postsAdapter.searchWord = p1
            }
            4 -> {
                p1 as SearchResultForumsModel
                val boards = p1.data?.list
                // An empty or missing board list hides the whole board section.
                if (boards.isNullOrEmpty()) {
                    fragment.binding!!.actionBar.visibility = View.GONE
                } else {
                    // At most two boards are shown. With 5 boards, captureSize is 2 and the more
                    // button shows; with 2 boards, the whole list fits and the button hides.
                    val captureSize = 2.coerceAtMost(boards.size)
                    val viewBinding = fragment.binding!!
                    viewBinding.actionBar.visibility = View.VISIBLE
                    fragment.forumsAdapter.setList(boards.subList(0, captureSize))
                    val buttonBinding = fragment.binding!!.userInfo as MoreButtonBinding
                    val show = boards.size > captureSize
                    buttonBinding.rootLayout.visibility = if (show) View.VISIBLE else View.GONE
                }
            }
            5 -> {
                p1 as ForumListModel.Data.ForumListItem.Board?
                if (p1 != null) {
                    // This refreshes the row that the click handler stored in lastPosition,
                    // passing the board as payload, and posts a ForumFollowRefreshEvent.
                    fragment.forumsAdapter.notifyItemChanged(fragment.lastPosition, p1)
                    EventBus.getDefault().post(ForumFollowRefreshEvent(false))
                    // The loading dialog is hidden only for a non-null board, but the board is
                    // forwarded to FeedSignal whether it is null or not.
                    fragment.hideLoadingDialog()
                }
                FeedSignal.board.postBoard(p1)
            }
            6 -> {
                p1 as SearchResultTopicModel
                val records = p1.data?.records
                // Topics follow the same rule as boards: the section hides when empty, at most two
                // records are shown, and the more button appears only when there are more than
                // two.
                if (records.isNullOrEmpty()) {
                    fragment.binding!!.bottomBar.visibility = View.GONE
                } else {
                    val captureSize = 2.coerceAtMost(records.size)
                    val viewBinding = fragment.binding!!
                    viewBinding.bottomBar.visibility = View.VISIBLE
                    fragment.topicsAdapter.setList(records.subList(0, captureSize))
                    val buttonBinding = fragment.binding!!.placeholder as MoreButtonBinding
                    val show = records.size > captureSize
                    buttonBinding.rootLayout.visibility = if (show) View.VISIBLE else View.GONE
                }
            }
            7 -> {
                p1 as SearchResultUserModel
                val users = p1.data
                // Users use the same two-item limit, with the avatar layout as the section
                // container.
                if (users.isNullOrEmpty()) {
                    (fragment.binding!!.avatar as LinearLayout).visibility = View.GONE
                } else {
                    val captureSize = 2.coerceAtMost(users.size)
                    val viewBinding = fragment.binding!!
                    (viewBinding.avatar as LinearLayout).visibility = View.VISIBLE
                    fragment.usersAdapter.setList(users.subList(0, captureSize))
                    val buttonBinding = fragment.binding!!.errorState as MoreButtonBinding
                    val show = users.size > captureSize
                    buttonBinding.rootLayout.visibility = if (show) View.VISIBLE else View.GONE
                }
            }
            8 -> {
                p1 as SearchResultUserModel.User?
                if (p1 != null) {
                    // lastClickedIndex picks the row to refresh, with the new follow status as
                    // payload. The dialog is hidden even when no user came back.
                    fragment.usersAdapter.notifyItemChanged(fragment.lastClickedIndex, p1.follow_status)
                }
                fragment.hideLoadingDialog()
            }
            9 -> {
                p1 as DiscoverListModel
                // The post section shows only when records is non-null and non-empty. Comparing
                // with false treats a null list like an empty one.
                fragment.binding!!.tabBar.visibility =
                    if (p1.data?.records?.isNullOrEmpty() == false) View.VISIBLE else View.GONE
                if (p1.data?.records?.isNullOrEmpty() == false) {
                    // An empty cursor means a first page, so the load-more listener is attached
                    // and the list is replaced. When a cursor is set, the page is appended only
                    // while a load-more is in progress, so a page that arrives at any other time
                    // is not added.
                    if (TextUtils.isEmpty(fragment.searchViewModel.trendingAfterId)) {
                        fragment.postsAdapter.loadMoreModule.setOnLoadMoreListener(fragment.clickHandler)
                        DiscoverListAdapter.replaceWithModel(fragment.postsAdapter, p1)
                    } else {
                        if (fragment.postsAdapter.loadMoreModule.isLoading) {
                            fragment.postsAdapter.loadMoreModule.loadMoreComplete()
                            fragment.postsAdapter.appendModel(p1)
                        }
                    }
                    val viewModel = fragment.searchViewModel
                    // More pages exist only when the response's after cursor is non-empty and
                    // differs from the stored one, and the new cursor is saved here. For example,
                    // a stored "" with after "x" gives true and stores "x"; a later page with
                    // after "x" then gives false.
                    viewModel.hasMoreTrending = if (p1.data?.records.isNullOrEmpty()) {
                        false
                    } else if (p1.data?.after.isNullOrEmpty()) {
                        false
                    } else {
                        if (p1.data?.after != viewModel.trendingAfterId) {
                            viewModel.trendingAfterId = p1.data?.after!!
                            true
                        } else {
                            false
                        }
                    }
                    fragment.postsAdapter.loadMoreModule.isEnableLoadMore = fragment.searchViewModel.hasMoreTrending
                    // Once paging ends on a non-empty list, an end item is added after the posts.
                    if (fragment.searchViewModel.hasMoreTrending.not() && fragment.postsAdapter.itemCount > 0) {
                        fragment.postsAdapter.addEndItem()
                    }
                }
            }
            10 -> {
                p1 as Boolean
                (fragment.binding!!.countText as EmptyViewBinding).rootLayout.visibility = if (p1) View.VISIBLE else View.GONE
                // loadingDone is the inverse of the empty view's visibility and feeds the tracking
                // in branches 1 and 2.
                fragment.loadingDone = !p1
            }
            else -> {
                // Every type above 10 lands here and expects a BasicModel. Code 0 posts position
                // -1 with the post id stored by the click handler, then shows the success toast;
                // any other code shows the failure toast.
                p1 as BasicModel
                if (p1.code == 0) {
                    FeedEvents.getInstance().postFeedPosition(-1, fragment.lastRefreshTime)
                    fragment.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    fragment.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
        }
    }

}
