/*
 * Applies results delivered to HeadLineMoreActivity, with kind choosing how the untyped result is
 * cast and used. Suppress and unsuppress results update a thread's score and show a toast. Stamp,
 * pin, hide, remove and move results update the activity's adapter, view model or tracking. Kind 7
 * merges a page of headlines into the list and advances the paging cursor. Branches read state the
 * activity already holds (thread, board, stampData), and kind 5 stores the StampData that kind 2
 * reads.
 */
package com.mi.global.bbslib.headlines.ui

import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.model.SuppressResultModel
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.commonbiz.utils.ClickDispatcher
import com.mi.global.bbs.NavigationClickListener
import forum.adapter.UiAction
import headlines.HeadlinesMoreListItemWrapper
import models.PageConfig
import app.talvozo.TalvoZo
import app.talvozo.TrackEvents
import android.text.SpannableStringBuilder
import feed.FeedEvents

/**
 * kind is fixed at construction. Values 0 through 10 have their own branches, and every other
 * value falls to the move-result branch.
 */
internal class HeadLineMoreCallback(private val activity: HeadLineMoreActivity, private val kind: Int) :
    (Any?) -> Unit {


    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val suppressResultModel = t as SuppressResultModel
                // The double negative reduces to success only when code is 0 and suppressStatus is
                // exactly true; a null result or a null status counts as failure.
                if (!(suppressResultModel.code != 0 || suppressResultModel.result?.suppressStatus != true)) {
                    // result is non-null here because its suppressStatus was true. Kind 1 passes
                    // false in this position.
                    activity.adapter.updateScore(
                        activity.thread?.aid,
                        true,
                        suppressResultModel.result?.totalScore
                    )
                    activity.toast(StringResourceIds.str_post_suppress)
                } else {
                    activity.toast(StringResourceIds.str_can_t_find_this_post)
                }
            }

            1 -> {
                val suppressResultModel = t as SuppressResultModel
                val message = when {
                    // This is the same success test as kind 0. Any non-zero code, or a status that
                    // is not exactly true, yields the not-found message.
                    suppressResultModel.code != 0 || suppressResultModel.result?.suppressStatus != true -> {
                        activity.getString(StringResourceIds.str_can_t_find_this_post)
                    }

                    else -> {
                        activity.adapter.updateScore(
                            activity.thread?.aid,
                            false,
                            suppressResultModel.result?.totalScore
                        )
                        activity.getString(StringResourceIds.str_post_unsuppress)
                    }
                }
                activity.toast(message)
            }

            2 -> {
                val basicModel = t as BasicModel
                // On success with no stampData set, nothing is shown or tracked. Only a non-zero
                // code shows the failure toast.
                if (basicModel.code == 0) {
                    val stampData = activity.stampData
                    if (stampData != null) {
                        // isReplace true picks the replace message, and false or null picks the
                        // plain stamp message.
                        activity.toast(if (stampData.isReplace == true) StringResourceIds.str_stamp_replace_success else StringResourceIds.str_stamp_successd)
                        activity.adapter.updateSealInfo(stampData.stampId, stampData.aid)
                        // postId falls back to 0 when no thread is set, and authorId may stay
                        // null.
                        TrackEvents.trackModifyAction(
                            PageConfig(
                                activity.getCurrentPage(),
                                activity.getSourceLocationPage()
                            ),
                            TalvoZo.getStampKey(stampData),
                            postId = activity.thread?.aid ?: 0,
                            authorId = activity.thread?.author?.author_id
                        )
                    }
                } else {
                    activity.toast(StringResourceIds.str_request_failed_please_try_again_later)
                }
            }

            // t may be null. The pin call runs only for a non-null id, with state true here and
            // false in kind 4.
            3 -> {
                (t as Long?)?.let { activity.commonViewModel.setContentPinned(it, state = true) }
            }

            4 -> {
                (t as Long?)?.let { activity.commonViewModel.setContentPinned(it, state = false) }
            }

            5 -> {
                val stampData = t as StampData
                // Stored on the activity before either path runs, so kind 2 can use it to choose
                // its toast and update the seal info.
                activity.stampData = stampData
                // Replacing an existing stamp needs a confirmation first
                if (stampData.isReplace == true) {
                    // Built before the dialog but run only from the positive button's
                    // ClickDispatcher.
                    val uiAction = UiAction(
                        9,
                        activity,
                        stampData
                    )
                    CommonDialog(
                        activity,
                        StyleResources.cuShareDialogStyle
                    ).showConfirmDialog(
                        text = SpannableStringBuilder(activity.getString(StringResourceIds.str_stamp_dialog_content)),
                        title = activity.getString(StringResourceIds.str_stamp_dialog_title),
                        extraButton = true,
                        negativeStringRes = StringResourceIds.str_cancel,
                        positiveStringRes = StringResourceIds.str_stamp_dialog_stamp,
                        negativeBtnClickListener = NavigationClickListener(1),
                        positiveBtnClickListener = ClickDispatcher(
                            0,
                            { uiAction() }
                        )
                    )
                } else {
                    // With no existing stamp to replace, setContentStatus is called directly and
                    // no confirmation is shown.
                    activity.commonViewModel.setContentStatus(stampData.stampId, stampData.aid)

                }
            }

            6 -> {
                // true hides the refresh layout and shows the exit button, and false does the
                // reverse, so exactly one of the two is visible.
                val thankDown = t as Boolean
                with(activity.bindingLazy.value) {
                    refreshLayout.visibility = if (thankDown) View.GONE else View.VISIBLE
                    btnStyleEditExit.visibility = if (thankDown) View.VISIBLE else View.GONE
                }
            }

            7 -> {
                val headlinesModel = t as HeadlinesModel
                // An empty or null afterCursor means no page has been consumed yet, so the adapter
                // is cleared and rebuilt from position 0.
                if (TextUtils.isEmpty(activity.viewModel.afterCursor)) {
                    with(activity.adapter) {
                        nextIndex = 0
                        data.clear()
                        val list = headlinesModel.data?.thread_list
                        if (!list.isNullOrEmpty()) {
                            addItems(0, list)
                        }
                        // A full notify is used because the whole list was replaced, and this also
                        // covers a page that came back empty.
                        notifyDataSetChanged()
                    }
                } else if (activity.adapter.loadMoreModule.isLoading) {
                    activity.adapter.loadMoreModule.loadMoreComplete()
                    val list = headlinesModel.data?.thread_list
                    if (!list.isNullOrEmpty()) {
                        val size = activity.adapter.data.size
                        activity.adapter.addItems(size, list)
                        // For example, with 20 items present and 10 arriving, items go in at 20
                        // and positions 20 through 29 are notified.
                        activity.adapter.notifyItemRangeInserted(
                            size,
                            list.size
                        )
                    }
                }
                val viewModel = activity.viewModel
                val data = headlinesModel.data
                // More pages exist only if this page had threads, a non-empty after, and an after
                // that differs from the stored cursor. A repeated cursor therefore stops paging.
                if (data != null && !data.thread_list.isNullOrEmpty() && !TextUtils.isEmpty(
                        data.after
                    ) && viewModel.afterCursor != data.after
                ) {
                    viewModel.afterCursor = data.after
                    viewModel.hasMore = true
                } else {
                    viewModel.hasMore = false
                }
                // Load-more stays enabled only while hasMore holds.
                activity.adapter.loadMoreModule.isEnableLoadMore = activity.viewModel.hasMore
                // When paging has ended and the adapter holds more than one item, a
                // HeadlinesMoreListItemWrapper(2, null) is appended after the last data item.
                if (!activity.viewModel.hasMore && activity.adapter.itemCount > 1) {
                    val size = activity.adapter.data.size
                    activity.adapter.data.add(
                        HeadlinesMoreListItemWrapper(
                            2,
                            null
                        )
                    )
                    activity.adapter.notifyItemInserted(size)
                }
                val ui = activity.bindingLazy.value
                // Clears the refreshing state for every result of this kind, whichever path ran
                // above.
                ui.refreshLayout.isRefreshing = false
            }

            8 -> {
                val basicModel = t as BasicModel
                // Failure is reported for a non-zero code or a missing thread, so the thread!!
                // below is reached only after the null check.
                if (basicModel.code != 0 || activity.thread == null) {
                    activity.toast(StringResourceIds.str_content_hidden_failed)
                } else {
                    // Posts position -1 with the thread's aid through FeedEvents before the
                    // success toast.
                    FeedEvents.getInstance().postFeedPosition(-1, activity.thread!!.aid)
                    activity.toast(StringResourceIds.str_content_hidden_success)
                }
            }

            9 -> {
                val basicModel = t as BasicModel
                // Kinds 9 and 10 are identical. On success the thread's aid is converted to Long
                // and that row is removed.
                if (basicModel.code == 0 && activity.thread != null) {
                    activity.adapter.removeByAid(activity.thread!!.aid.toLong())
                }
            }

            10 -> {
                val basicModel = t as BasicModel
                if (basicModel.code == 0 && activity.thread != null) {
                    activity.adapter.removeByAid(activity.thread!!.aid.toLong())
                }
            }

            else -> {
                // Any kind outside 0 to 10 handles a move result.
                val basicModel = t as BasicModel
                if (basicModel.code == 0 && activity.thread != null) {
                    // Tracking uses the fixed key "move", whereas kind 2 derives its key from the
                    // stamp.
                    TrackEvents.trackModifyAction(
                        PageConfig(
                            activity.getCurrentPage(),
                            activity.getSourceLocationPage()
                        ),
                        "move",
                        postId = activity.thread?.aid ?: 0,
                        authorId = activity.thread?.author?.author_id
                    )
                    // The board label is updated only when the activity holds a board. The moved
                    // toast still shows without one.
                    if (activity.board != null) {
                        activity.adapter.updateBoard(
                            activity.thread!!.aid.toLong(),
                            HeadlinesModel.Data.Thread.Board(
                                activity.board!!.board_id, activity.board!!.board_name
                            )
                        )
                    }
                    ToastUtils.postToast(
                        activity,
                        activity.getString(StringResourceIds.str_the_post_has_been_moved)
                    )
                } else {
                    ToastUtils.postToast(
                        activity,
                        activity.getString(StringResourceIds.str_request_failed_please_try_again_later)
                    )
                }
            }
        }
    }
}
