/*
 * Serves as one click listener for several unrelated views, picking the behaviour from the action
 * code and casting target and payload to the types that branch expects; a mismatch throws
 * ClassCastException. The branches open an image preview, a more-actions dialog, or a topic page
 * from a hashtag or a headlines topic with click tracking; they also forward a reply-list item
 * click with tracking, delete a draft, or follow a recommended subforum behind a login check.
 * position is a list index in most branches but a topic id in the hashtag branch.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.Thread
import com.mi.global.bbslib.commonbiz.model.TopicModel
import com.mi.global.bbslib.commonbiz.ui.CommonActionCallback
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonbiz.utils.PositionCallback
import com.mi.global.bbslib.discover.ui.FragmentActionLambda
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment
import com.mi.global.bbslib.headlines.view.HeadlinesTopicsView
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity
import com.mi.global.bbslib.postdetail.view.HashTagGridAdapter
import com.mi.global.bbslib.postdetail.view.HashTagGridView
import com.mi.global.bbslib.postdetail.view.MoreDialog
import app.adapter.DraftListAdapter
import headlines.adapter.DiscoverPostAdapter
import analytics.EventParams
import app.talvozo.PageRegistry
import app.talvozo.TrackEvents
import app.discover.list.RecommendedSubforumAdapter
import models.PageConfig

class MultiActionClickListener(
    val target: Any?,
    val payload: Any?,
    val position: Int,
    val action: Int
) : View.OnClickListener {

    // Click on a hashtag item of the grid
    constructor(adapter: HashTagGridAdapter, position: Int, view: HashTagGridView) : this(adapter, view, position, 2)

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val imgInfos = target as ArrayList<String>
                val adapter = payload as CommentImageGridAdapter
                // position selects which entry the preview opens at, within the given string list
                // and the adapter's image views.
                ImagePreviewHelper.showImagePreviewDefault(imgInfos, adapter.imageViews, position, 8)
            }
            1 -> {
                val record = target as DiscoverListModel.Data.Record
                val activity = payload as ProposalDetailActivity
                val dialog = MoreDialog(0)
                dialog.parseData(record)
                // Each time the dialog calls onLoginCallback, a CommonActionCallback with code 5
                // is built and invoked straight away.
                dialog.onLoginCallback = { CommonActionCallback(activity, position, record, 5)() }
                dialog.show(activity.supportFragmentManager, "moreDialog")
            }
            2 -> {
                val adapter = target as HashTagGridAdapter
                val gridView = payload as HashTagGridView
                // Here position holds a topic id; navigation is skipped when it equals the
                // adapter's lastTopicId.
                if (adapter.lastTopicId != position) {
                    val currentPage = gridView.currentPage
                    val postcard = HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/post/topicDetail", "isFirstPage", false).withString("sourceLocation", currentPage)
                    postcard.withInt("topicId", position).navigation()
                }
            }
            3 -> {
                val wrapper = target as PostListItemWrapper
                val adapter = payload as DiscoverPostAdapter
                val record = wrapper.itemData
                // A wrapper without item data is ignored: no callback and no tracking.
                if (record != null) {
                    adapter.onItemClickCallback(record, position)
                    val value = EventParams(25)
                    AnalyticsTracker.addRecordParams(value, record)
                    AnalyticsTracker.trackEvent("ReplyRequest", value.build())
                }
            }
            4 -> {
                val headlinesTopicsView = target as HeadlinesTopicsView
                val topic = payload as TopicModel.Data.Record
                val pageConfig = PageConfig(headlinesTopicsView.currentPage, headlinesTopicsView.mSourceLocation)
                // An excluded page only skips the tracking; the navigation below runs in every
                // case.
                if (!PageRegistry.isExcludedPage(pageConfig)) {
                    // The reported sequence is 1-based: the first topic, at position 0, is sent as
                    // 1.
                    val i = position + 1
                    pageConfig.openPage = "topics"
                    val eventParams = EventParams(25)
                    eventParams.put(pageConfig.currentPage, "page_type")
                    eventParams.put(pageConfig.sourceLocation, "source_location")
                    eventParams.put(pageConfig.openPage, "open_page")
                    eventParams.put("hottopics", "module_name")
                    eventParams.put("home_topics", "button_name")
                    AnalyticsTracker.addTopicParams(eventParams, topic)
                    AnalyticsTracker.addTipParams(eventParams, "1222.1.16.1.35459", i.toString())
                    eventParams.put(i, "sequence")
                    AnalyticsTracker.trackEvent("click", eventParams.build())
                }
                val currentPage = headlinesTopicsView.currentPage
                val postcard = HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/post/topicDetail", "isFirstPage", false).withString("sourceLocation", currentPage)
                postcard.withInt("topicId", topic.topicId).navigation()
            }
            5 -> {
                val draftAdapter = payload as DraftListAdapter
                // Unlike the other casts this one allows null, and a null draft makes the tap do
                // nothing.
                val draft = target as Thread?
                if (draft != null) {
                    val aid = draft.aid
                    val positionCallback = PositionCallback(position, 4, draftAdapter)
                    // The PositionCallback, built with this row's position, runs from the
                    // completion lambda passed to deleteDraft.
                    draftAdapter.activity.deleteDraft(aid) { positionCallback() }
                }
            }
            else -> {
                val adapter = target as RecommendedSubforumAdapter
                val board = payload as ForumListModel.Data.ForumListItem.Board
                // The recommended adapter's fragment must be a NewDiscoverFragment or this cast
                // throws.
                val discoverFragment = adapter.fragment as NewDiscoverFragment
                // followed asks for the opposite of the board's current collect state: an
                // uncollected board gives 1, a collected one 0.
                val followed = if (!board.collect) 1 else 0
                val boardId = board.board_id
                val callback = CommonActionCallback(board, adapter, position, 11)
                // The follow work is wrapped in a FragmentActionLambda and handed to mustLogin
                // rather than run here.
                discoverFragment.mustLogin(FragmentActionLambda(discoverFragment, callback, boardId, followed, board))
            }
        }
    }
}
