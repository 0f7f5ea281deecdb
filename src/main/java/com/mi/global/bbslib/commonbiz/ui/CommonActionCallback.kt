/*
 * Packages one deferred UI action as a no-argument function object: on each call, `kind` picks a
 * branch that casts `target` and `extra` to the types that branch expects, and uses `index` as a
 * list position or passes it straight through. The branches can launch view-model coroutines, edit
 * adapter data, post an event-bus event, or forward to chooser, click and regex calls. Kinds 4, 6,
 * 9 and 10 return the delegated call's result, and every other branch returns Unit. If a caller
 * pairs a `kind` with the wrong `target` or `extra` type, `invoke` throws ClassCastException.
 */
package com.mi.global.bbslib.commonbiz.ui

import actdetailres.ActDetailViewIds
import android.net.Uri
import android.text.style.URLSpan
import android.view.View
import android.webkit.ValueCallback
import com.mi.global.bbslib.commonbiz.model.CommentListModel.Data.CommentItem
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel.Data.Record
import com.mi.global.bbslib.commonbiz.model.ForumListModel.Data.ForumListItem.Board
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.XfcActivityListDataModel.XfcActivity
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.viewmodel.SelectForumInitializer
import com.mi.global.bbslib.commonbiz.viewmodel.ToggleActionLambda
import com.mi.global.bbslib.commonbiz.viewmodel.ToggleBoardCollectCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.ToggleThumbCoroutine
import com.mi.global.bbslib.forum.ui.ForumDetailActivity
import com.mi.global.bbslib.forum.ui.XfcActDetailActivity
import com.mi.global.bbslib.postdetail.adapter.PostDetailAdapter
import com.mi.global.bbslib.postdetail.ui.ImageryWebChromeClient
import com.mi.global.bbslib.postdetail.ui.ImageryAwardsOrWebFragment
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity
import com.mi.global.bbslib.postdetail.ui.WebActivity
import com.mi.global.bbslib.postdetail.ui.WebActivityChromeClient
import com.mi.global.bbslib.postdetail.ui.search.SearchResultAllFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultForumsFragment
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import app.event.DeleteCommentEvent
import app.res3.ViewIds
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.discover.list.RecommendedSubforumAdapter
import models.PageConfig
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonbiz.model.XfcDetailListItemWrapper

// Deferred UI action; [kind] selects the action, [index] is the item position it applies to.
class CommonActionCallback(
    val target: Any?,
    val index: Int,
    val extra: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Lets callers pass `extra` before `index`; both constructors store the same fields, so the
     * resulting objects behave identically.
     */
    constructor(target: Any?, extra: Any?, index: Int, kind: Int) : this(target, index, extra, kind)

    /**
     * Nothing here catches exceptions, so a failed cast or an out-of-range index surfaces to
     * whoever invokes the callback.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                with(target as CommonBaseActivity) {
                    @Suppress("UNCHECKED_CAST")
                    commonViewModel.onForumSelected = extra as (Any?) -> Unit
                    commonViewModel.launch(
                        SelectForumInitializer(commonViewModel, index, null)
                    )
                }
            }
            1 -> {
                with(target as ForumDetailActivity) {
                    // Assumes the row at `index` is an XfcActivity; any other item type throws
                    // ClassCastException.
                    val activity = postAdapter.data[index] as XfcActivity
                    // The row position is saved before either toggle launches. It is saved even
                    // when the clicked view matches neither id below and nothing is launched.
                    activityViewModel.selectedIndex = index
                    when ((extra as View).id) {
                        ViewIds.lineaLike ->
                            with(activityViewModel) {
                                // A null `isLiked` is passed as false, i.e. treated as not liked.
                                launch(ToggleThumbCoroutine(this, activity.aid, activity.isLiked ?: false, null))
                            }
                        ViewIds.lineaAct ->
                            with(activityViewModel) {
                                // A null `isWantGo` is passed as false.
                                launch(ToggleActionLambda(this, activity.id, activity.isWantGo ?: false, null))
                            }
                    }
                }
            }
            2 -> {
                with(target as XfcActDetailActivity) {
                    val act = adapterPost.data[index] as PostDetailListItemWrapper
                    // Stored for every click, even when the item is not an
                    // XfcDetailListItemWrapper and no toggle follows.
                    activityViewModel.selectedPost = act
                    when ((extra as View).id) {
                        ActDetailViewIds.tv_act_like_count -> {
                            // Only XfcDetailListItemWrapper rows launch a request; any other
                            // wrapper type falls through silently.
                            when (act) {
                                is XfcDetailListItemWrapper ->
                                    with(activityViewModel) {
                                        // The post id comes from the activity (`postAid`), while
                                        // the row supplies only the current like state. A null
                                        // `data` or flag counts as false.
                                        launch(ToggleThumbCoroutine(this, postAid, act.data?.isLiked ?: false, null))
                                    }
                            }
                        }
                        ActDetailViewIds.tv_act_want_to_go_count -> {
                            when (act) {
                                is XfcDetailListItemWrapper ->
                                    with(activityViewModel) {
                                        // Same pattern with the activity's `topicId`; a null
                                        // want-to-go state counts as false.
                                        launch(ToggleActionLambda(this, topicId, act.data?.isWantGo ?: false, null))
                                    }
                            }
                        }
                    }
                }
            }
            3 -> {
                with(target as PostDetailAdapter) {
                    // The row is removed from the backing list and then notified at the same
                    // index, keeping the adapter and its data in step. An index outside the list
                    // throws IndexOutOfBoundsException.
                    data.removeAt(index)
                    notifyItemRemoved(index)
                    // Subscribers receive the deleted CommentItem itself.
                    with(extra as CommentItem) { org.greenrobot.eventbus.EventBus.getDefault().post(DeleteCommentEvent(this)) }
                    // Tracking runs after removal, using the deleted comment's `aid` and author id
                    // together with the page info from the adapter's activity.
                    TrackEvents.trackCommentDelete(
                        PageConfig(activity.curPage, activity.sourcePage),
                        extra.aid,
                        extra.comment_user_id,
                        shortContentDetailModel
                    )
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                return ImageryWebChromeClient.chosenHeadImg(
                    target as ImageryAwardsOrWebFragment,
                    extra as ValueCallback<Array<Uri>>,
                    index
                )
            }
            5 -> {
                with(target as ProposalDetailActivity) {
                    // The clicked row is remembered before the edit request, so the result can be
                    // matched to a position.
                    clickedPosition = index
                    with(extra as Record) {
                        // The CSRF token is read from UserCache at the moment of the click.
                        commonViewModel.editContent(aid, UserCache.getCsrfToken())
                    }
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                return WebActivityChromeClient.chosenHeadImg(
                    target as WebActivity,
                    extra as ValueCallback<Array<Uri>?>,
                    index
                )
            }
            7 -> {
                with(target as SearchResultAllFragment) {
                    lastPosition = index
                    with(extra as Board) {
                        // The body asks for the opposite of the current state. For example,
                        // `collect` = true sends collect_type 0, and false sends 1.
                        val data =
                            JSONObject()
                                .put("board_id", board_id)
                                .put("collect_type", if (collect) 0 else 1)
                        val body = data.toString().toRequestBody(MediaTypes.jsonMediaType)
                        // The loading dialog appears before the request is launched.
                        showLoadingDialog()
                        with(searchViewModel) {
                            // The board and its pre-toggle `collect` flag both go to the
                            // coroutine; `collect` itself is not changed here.
                            launch(
                                ToggleBoardCollectCoroutine(
                                    this,
                                    body,
                                    extra,
                                    extra.collect,
                                    null
                                )
                            )
                        }
                    }
                }
            }
            // Same collect toggle as kind 7, applied to the forums search tab.
            8 -> {
                with(target as SearchResultForumsFragment) {
                    lastPosition = index
                    with(extra as Board) {
                        val data = JSONObject().put("board_id", board_id)
                            .put("collect_type", if (collect) 0 else 1)
                        val body = data.toString().toRequestBody(MediaTypes.jsonMediaType)
                        showLoadingDialog()
                        with(searchViewModel) {
                            launch(
                                ToggleBoardCollectCoroutine(
                                    this,
                                    body,
                                    extra,
                                    extra.collect,
                                    null
                                )
                            )
                        }
                    }
                }
            }
            9 -> {
                // `index` is forwarded to the click handler, and its return value becomes this
                // callback's result.
                return (target as ExpandableTextView).doClick(extra as URLSpan, index)
            }
            10 -> {
                // Searches from `index` onward and returns the first MatchResult or null. A start
                // index below 0 or beyond the text length throws IndexOutOfBoundsException.
                return (target as Regex).find(extra as CharSequence, index)
            }
            else -> {
                // Any kind not listed above, including negative values, lands here and requires a
                // Board target.
                with(target as Board) {
                    // The flag is flipped locally first, then the row is refreshed with the board
                    // as payload, allowing a partial rebind.
                    collect = !collect
                    (extra as RecommendedSubforumAdapter).notifyItemChanged(index, this)
                }
            }
        }
        // Branches that do not return early yield Unit.
        return Unit
    }
}
