/*
 * Runs one share-sheet action, picked by an integer code fixed at construction, using the state,
 * callbacks and host activity held by the given ShareDialog. Most codes start a flow. Some route
 * to publish, edit or report screens through ARouter. Some open confirmation, reason, move, stamp
 * or pin dialogs, whose confirm handlers call back into the host activity or into ShareDialog
 * callbacks. The rest forward a boolean to a ShareDialog handler. Delete and edit first send
 * analytics, which branch on whether the user id stored in MMKV equals the post author's id.
 */
package com.mi.global.bbslib.postdetail.view

import analytics.EventParams
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import app.lambdas.ThreadMoveCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper
import com.mi.global.bbslib.commonbiz.model.ContentReason
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.fromHtmlCompat
import com.mi.global.bbslib.commonbiz.utils.lifecycleScopeOf
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.DeletePostReasonDialog
import com.mi.global.bbslib.commonui.R
import com.tencent.mmkv.MMKV
import forum.adapter.DeferredInvoker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 各类分享行为的处理器
 * actionType 决定执行的操作；9、10、11 返回创建的对象，其余返回 Unit
 */
class ShareDialogAction(private val shareDialog: ShareDialog, private val actionType: Int) : () -> Any {

    /**
     * The when is used as a statement: branches that return leave early, and every other branch
     * falls through to the Unit at the end.
     */
    override fun invoke(): Any {
        when (actionType) {
            0 -> {
                // 分享到Discovery
                if (!TextUtils.isEmpty(shareDialog.shareLink)) {
                    // An empty or null share link makes this whole action a no-op, with no
                    // reporting and no navigation. The task-finish call is made only for a
                    // CommonBaseActivity host, while reporting and navigation run for any host.
                    if (shareDialog.hostActivity is CommonBaseActivity) {
                        val handler = ShareDialogActionHandler(shareDialog, 3)
                        (shareDialog.hostActivity as CommonBaseActivity).taskFinish(5, handler)
                    }

                    shareDialog.reportShareChannel("Discover")

                    // 跳转到分享页面
                    val shareUrl = shareDialog.shareLink
                    // startTime is what this code passes on as the post id, here and in the
                    // delete, move, edit-click and report flows below.
                    val shareTid = shareDialog.startTime
                    val shareTitle = shareDialog.shareTitle
                    val location = shareDialog.currentPage
                    val bundle = Bundle()
                    bundle.putString("share_discover", shareUrl.trim())
                    bundle.putLong("share_discover_aid", shareTid)
                    bundle.putString("share_discover_title", shareTitle)
                    // Opens the short-content publisher as a non-first page, with the trimmed URL,
                    // the post id and the title as extras.
                    ARouter.getInstance().build("/post/publishShortContent")
                        .withBoolean("isFirstPage", false)
                        .withString("sourceLocation", location)
                        .withString("shareUrl", shareUrl.trim())
                        .withLong("shareDiscoverTid", shareTid)
                        .withString("shareDiscoverTitle", shareTitle)
                        .navigation()
                }
            }
            1 -> {
                // 删帖
                val userId = MMKV.defaultMMKV().getString("key_user_id", "0")
                // The stored user id defaults to "0". If the post model, its data or its author is
                // missing, the right side is null, so isAuthor is false and control goes on to the
                // manager branch.
                val isAuthor = userId == shareDialog.postModel?.data?.author?.author_id
                // Analytics fire only when post data exists.
                shareDialog.postModel?.data?.let {

                    // Authors log ClickDeletePost. Anyone else is counted as a moderator action
                    // and logs click_modifyPost with the delete/Mod_type pair added.
                    if (isAuthor) {
                        val mEventParams: EventParams = EventParams(25)
                        AnalyticsTracker.addShortContentDataParams(
                            mEventParams,
                            shareDialog.postModel?.data!!
                        )
                        AnalyticsTracker.trackEvent("ClickDeletePost", mEventParams.build())
                    } else {
                        val mEventParams: EventParams = EventParams(25)
                        AnalyticsTracker.addShortContentDataParams(
                            mEventParams,
                            shareDialog.postModel?.data!!
                        )
                        mEventParams.put("delete", "Mod_type")
                        AnalyticsTracker.trackEvent(
                            "click_modifyPost",
                            mEventParams.build()
                        )
                    }
                }

                var activity: Context? = null
                // Dialogs are offered only from a CommonBaseActivity host; with any other host
                // nothing more happens after the analytics.
                if (shareDialog.hostActivity is CommonBaseActivity)
                    activity = shareDialog.hostActivity as CommonBaseActivity
                activity?.let { act ->
                    val refer = shareDialog.hostActivity.supportFragmentManager

                    // A user who may delete or may manage gets the reason picker.
                    val showListDialog =
                        shareDialog.canDelete || shareDialog.canManage

                    // Shared final step for both confirmation paths: anim goes to reportDelete and
                    // to the callbacks, and info carries the reason chosen in the manager path.
                    val deleteCallback =
                        { anim: Boolean, info: ContentReasonData? ->
                            // canDelete and canManage go on positionally as delete and offline.
                            val host = shareDialog.hostActivity
                            // Inside a post detail screen the thread is deleted or taken offline
                            // directly; elsewhere the deletion is reported and handed to the callback
                            // that matches how the dialog was opened.
                            if (host is com.mi.global.bbslib.postdetail.ui.PostDetailActivity) {
                                // Here reportDelete runs only once deleteOrOfflineThread calls its
                                // completion lambda, whereas the other branch reports at once.
                                host.deleteOrOfflineThread(
                                    shareDialog.startTime,
                                    shareDialog.canDelete,
                                    shareDialog.canManage,
                                    info
                                ) { shareDialog.reportDelete(anim) }
                            } else {
                                shareDialog.reportDelete(anim)
                                // A ShareDialog tagged moreDialog hands off to onShareCallback.
                                // Otherwise only the two adapter origins get onDeleteClick, and
                                // any other fromLocation stops after reporting.
                                if ("moreDialog" == shareDialog.dialogTag) {
                                    shareDialog.onShareCallback?.invoke(anim, info)
                                } else {
                                    val fromLocation = shareDialog.fromLocation
                                    if (fromLocation == "PostListAdapter" || fromLocation == "PostDetailListAdapter") {
                                        shareDialog.onDeleteClick.invoke(anim, info)
                                    }
                                }
                            }
                        }
                    // Authorship is checked first, so an author who can also manage still sees the
                    // plain confirmation, not the reason picker.
                    if (isAuthor) {
                        //普通删帖, 二次确认
                        val unit = DeferredInvoker(
                            deleteCallback,
                            7
                        )
                        // The delete button runs the DeferredInvoker that wraps deleteCallback.
                        val callback = android.view.View.OnClickListener { unit.invoke() }

                        // The tip resource holds HTML and is turned into styled text for the alert
                        // body.
                        val firstText = act.getString(R.string.str_delete_post_tips).fromHtmlCompat()
                        val title = act.getString(R.string.str_delete_post_title)

                        // A new dialog is built on each tap, unlike the hide flow, which reuses
                        // tagLazy.
                        val commonDialog =
                            CommonDialog(act, R.style.cuShareDialogStyle)
                        commonDialog.showAlert(
                            firstText, title, true,
                            R.string.str_cancel, R.string.str_delete, null, callback
                        )
                    } else if (showListDialog) {
                        // 管理员二次确认
                        val callback = { data: ContentReasonData -> deleteCallback(false, data) }
                        // On the manager path the callback always passes false for anim.
                        val dialog = DeletePostReasonDialog()

                        dialog.title = act.getString(R.string.str_delete_post_title)
                        dialog.cancelText = act.getString(R.string.str_cancel)
                        dialog.confirmText = act.getString(R.string.str_delete)
                        val reasons = ContentReason.getPostDeleteReasons()
                        // map keeps list order, so an index reported by the dialog points at the
                        // same entry in reasons.
                        val originReasons = reasons.map { act.getString(it.labelRes) }.toList()
                        dialog.setItems(originReasons)
                        // Holds the picked reason across the lambdas. If confirm is pressed before
                        // any item is tapped, the element is still null and confirm only
                        // dismisses.
                        val reason = Ref.ObjectRef<ContentReason>()
                        // Example: a tap on the third label stores reasons[2], highlights it and
                        // enables confirm.
                        dialog.onItemSelected = { index ->
                            reason.element = reasons[index]
                            dialog.setSelectedIndex(index)
                            dialog.setConfirmEnabled(true)
                        }//原因选择
                        dialog.onCancel = { dialog.dismiss() }
                        // Confirm builds ContentReasonData from the reason code and its localized
                        // label, runs the delete callback, and then dismisses.
                        dialog.onConfirm = {
                            reason.element?.let { callback(ContentReasonData(it.code, act.getString(it.labelRes))) }
                            dialog.dismiss()
                        }///选择原因后
                        dialog.show(refer, "AdminDeletePostDialog")
                    }
                }
            }
            2 -> {
                //跳转到编辑页面
                shareDialog.postModel?.data?.let { data ->
                    val userId = MMKV.defaultMMKV().getString("key_user_id", "0")
                    // If the author is missing, the check fails and the edit is logged as a
                    // moderator edit.
                    if (userId == data.author?.author_id) {
                        val mEventParams: EventParams =
                            EventParams(25)
                        AnalyticsTracker.addShortContentDataParams(
                            mEventParams,
                            data
                        )
                        AnalyticsTracker.trackEvent(
                            "click_editPost",
                            mEventParams.build()
                        )

                    } else {
                        val mEventParams: EventParams =
                            EventParams(25)
                        AnalyticsTracker.addShortContentDataParams(
                            mEventParams,
                            data
                        )

                        mEventParams.put("edit", "Mod_type")
                        AnalyticsTracker.trackEvent(
                            "click_modifyPost",
                            mEventParams.build()
                        )
                    }

                    // The post JSON is saved on the IO dispatcher in the context's lifecycle
                    // scope. launch does not wait, so the editor below opens alongside the save.
                    // If there is no context or no scope, nothing is saved.
                    shareDialog.context?.let { ct ->
                        lifecycleScopeOf(ct)?.let { scope ->
                            scope.launch(Dispatchers.IO) { ImageSaveHelper.savePostDetail(MMKV.defaultMMKV(), CommonBaseApplication.gson.toJson(data)) }
                        }
                    }
                    // PC rich-text posts open the full thread editor with aid and the vote flag.
                    // All other posts open the short-content editor, marked as a video post when
                    // announce_type is 1.
                    if (data.isPCRichText()) {
                        //PC富文本的编辑
                        val location = shareDialog.currentPage
                        ARouter.getInstance().build("/thread/publishContent")
                            .withBoolean("isFirstPage", false)
                            .withString("sourceLocation", location)
                            .withBoolean("isPollThread", data.isVote())
                            .withBoolean("isEdit", true)
                            .withLong("aid", data.aid)
                            .navigation()
                    } else {
                        //IOS/Android内容的编辑
                        val location = shareDialog.currentPage
                        ARouter.getInstance()
                            .build("/post/publishShortContent")
                            .withBoolean("isFirstPage", false)
                            .withString("sourceLocation", location)
                            .withBoolean("isEdit", true)
                            .withBoolean("isVideoPost", data.announce_type == 1)
                            .navigation()
                    }
                }
            }

            3 -> {
                // 隐藏帖子，二次确认
                val title = shareDialog.getString(
                    R.string.str_hide_title,
                    shareDialog.getString(R.string.str_txt_post)
                )
                // Both title and body are format strings that get the localized word for post.
                val content = shareDialog.getString(
                    R.string.str_hide_content,
                    shareDialog.getString(R.string.str_txt_post)
                )
                // tagLazy.value reuses one lazily built dialog. The listeners coded 1 and 2 fill
                // the two listener slots in the same order as the cancel and hide labels.
                shareDialog.tagLazy.value.showAlert(
                    SpannableStringBuilder(content), title, true,
                    R.string.str_dialog_cancel, R.string.str_hide,
                    ShareDialogClickListener(
                        shareDialog,
                        1
                    ), ShareDialogClickListener(shareDialog, 2)
                )
            }
            // Codes 4 and 5 only forward false or true to resultHandler; if it is unset, nothing
            // happens.
            4 -> {
                shareDialog.resultHandler?.invoke(false)
            }
            5 -> {
                shareDialog.resultHandler?.invoke(true)
            }
            6 -> {
                // Opens the board-move picker, preloaded with the post model.
                val moreDialog = MoveThreadDialog()
                moreDialog.detailModel = shareDialog.postModel
                moreDialog.show(shareDialog.hostActivity.supportFragmentManager, "MoveThreadDialog")//打开板块转移页面
                // The result callback is set after show and is read only when a board is picked. A
                // null boardId or a host that is not a CommonBaseActivity drops the result. Topic
                // ids become a LongArray for moveThread.
                moreDialog.resultCallback = ThreadMoveCallback { boardId, topics ->
                    val host = shareDialog.hostActivity
                    if (host is CommonBaseActivity && boardId != null) {
                        // onActionCallback runs only from moveThread's completion lambda, with the
                        // boardId and topics as received.
                        host.moveThread(shareDialog.startTime, boardId.toLong(), topics.map { it.topic_id.toLong() }.toLongArray()) {
                            shareDialog.onActionCallback?.invoke(boardId, topics)
                        }
                    }
                }
            }
            7 -> {
                // 压制帖子二次确认
                val builder = CommonDialog(
                    shareDialog.requireActivity(),
                    R.style.cuShareDialogStyle
                )
                // The listener coded 3 takes the last listener slot, with null in the slot before
                // it, as in the delete alert.
                val content = shareDialog.getString(R.string.str_suppress_content)
                builder.showAlert(
                    SpannedString.valueOf(content),
                    shareDialog.getString(R.string.str_suppress_this_post),
                    true,
                    R.string.str_dialog_cancel,
                    R.string.str_suppress,
                    null,
                    ShareDialogClickListener(shareDialog, 3)
                )
            }
            8 -> {
                // Passes the post id to onEditClick; if it is null, nothing happens.
                shareDialog.onEditClick?.invoke(shareDialog.startTime)
            }
            9 -> {
                // Codes 9 to 11 return early and skip the Unit return. requireActivity and
                // requireContext throw if the dialog is not attached.
                return shareDialog.requireActivity()
            }
            10 -> {
                return ShareDialogAdapter(shareDialog)
            }
            11 -> {
                return CommonDialog(shareDialog.requireContext(), R.style.cuShareDialogStyle)
            }
            12 -> {
                // 举报
                val onReport = shareDialog.onSuccessCallback
                // A caller-supplied onSuccessCallback replaces the default report screen entirely.
                if (onReport != null) {
                    onReport.invoke()
                } else {
                    val refer = shareDialog.currentPage
                    ARouter.getInstance().build("/post/newReport")
                        .withBoolean("isFirstPage", false)
                        .withString("sourceLocation", refer)
                        .withLong("aid", shareDialog.startTime)
                        .navigation()
                }
            }
            13 -> {
                // 打图章
                val callback = ShareDialogActionHandler(
                    shareDialog,
                    2
                )
                // Names and ids come from two parallel resource arrays and are matched by index.
                val useless: Array<String> =
                    shareDialog.resources.getStringArray(R.array.stampItems)
                val stampIds: IntArray = shareDialog.resources.getIntArray(
                    R.array.stampItemIds
                )
                val title = shareDialog.getString(R.string.str_stamp_post_title)
                val cancel = shareDialog.getString(R.string.str_dialog_cancel)
                val confirm = shareDialog.getString(R.string.str_stamp_up)
                val dialog = DeletePostReasonDialog()
                // This is the current seal id, or -1 when the post has no seal info. It is also
                // the initial pending choice in stampId.
                val id = shareDialog.modelData?.data?.seal_info?.id ?: -1
                val stampId = Ref.IntRef().apply { element = id }
                dialog.run {
                    cancelText = cancel
                    confirmText = confirm
                    this.title = title
                    onCancel = { dismiss() }
                    // StampSelectListener gets the original id and the mutable stampId, along with
                    // the names and the handler coded 2, and reads the pick when confirm is
                    // pressed.
                    onConfirm = StampSelectListener(
                        this, id, stampId, dialog, shareDialog, useless, callback
                    )
                }
                dialog.show(
                    shareDialog.hostActivity.supportFragmentManager,
                    "DeletePostReasonDialog"
                )
                // The items and the initial selection are applied after show has been called.
                dialog.setItems(useless.toList())
                // 选中当前图章，没有则为 -1
                val selectedIndex = stampIds.indexOfFirst { it == id }
                // Example: with ids [3, 5, 8] and a seal id of 5, the index is 1. A later tap on
                // index 2 sets stampId to 8.
                dialog.setSelectedIndex(selectedIndex)
                dialog.onItemSelected = { index ->
                    stampId.element = stampIds[index]
                    dialog.setSelectedIndex(index)
                }
            }
            14 -> {
                // 置顶
                val current = shareDialog.currentPage
                val refer = shareDialog.sourceLocation
                val dialog = PinThreadDialog()
                dialog.run {
                    // contentId gets currentPage and title gets sourceLocation, as the fields
                    // stand.
                    contentId = current
                    this.title = refer
                    shortContentDetail = shareDialog.postModel
                }
                dialog.show(
                    shareDialog.hostActivity.supportFragmentManager,
                    "PinThreadDialog"
                )
                // The pin result listener, coded 1, is attached after show.
                dialog.forumListener = ShareDialogActionHandler(
                    shareDialog,
                    1
                )
            }
            15 -> {
                // Codes 15 to 17 and every unmatched code pass a boolean to moreAdapter or
                // shareAdapter; a null handler has no effect.
                shareDialog.moreAdapter?.invoke(true)
            }
            16 -> {
                shareDialog.moreAdapter?.invoke(false)
            }
            17 -> {
                shareDialog.shareAdapter?.invoke(true)
            }
            else -> {
                // Catches 18 and any other unlisted value, including negative ones.
                shareDialog.shareAdapter?.invoke(false)
            }
        }
        return Unit
    }
}
