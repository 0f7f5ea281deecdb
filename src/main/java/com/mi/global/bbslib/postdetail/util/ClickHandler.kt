/*
 * Handles a click in one of two ways, chosen by which secondary constructor built it; because the
 * primary constructor is private, mode is only ever 0 or 1. Each constructor stores its typed
 * arguments in shared Any? fields, and onClick casts them back according to mode. Mode 0 saves the
 * post's short-content model in the background and routes to the reply detail page, the same
 * navigation as CommentBinder.replyDetailClick. Mode 1 stores the share URL, records the clicked
 * row on the draft adapter and starts the activity launcher with an edit-draft MeUiState.
 */
package com.mi.global.bbslib.postdetail.util

import app.adapter.DraftListAdapter
import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.extentions.savePostDetail
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.me.ui.MeUiState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.mi.global.bbslib.commonbiz.utils.lifecycleScopeOf

// mode 0: opens the reply detail page of a comment; mode 1: launches from a list item
internal class ClickHandler private constructor(
    private val mode: Int,
    private val target: Any?,
    private val host: Any?,
    private val shareUrl: String,
    private val payload: Any?,
    private val isXfcPost: Boolean,
    private val isXfcMember: Boolean,
) : View.OnClickListener {
    /**
     * Mode 0 constructor: target is the post row wrapper, host is the activity and payload is the
     * comment whose replies are opened.
     */
    constructor(target: PostDetailListItemWrapper, host: CommonBaseActivity, shareUrl: String, payload: CommentListModel.Data.CommentItem, isXfcPost: Boolean, isXfcMember: Boolean) :
        this(0, target, host, shareUrl, payload, isXfcPost, isXfcMember)

    /**
     * Mode 1 constructor, with shareUrl first: target is the draft adapter, host is the clicked
     * row's holder and payload is the comment id string.
     */
    constructor(shareUrl: String, target: DraftListAdapter, host: BaseViewHolder, isXfcPost: Boolean, payload: String, isXfcMember: Boolean) :
        this(1, target, host, shareUrl, payload, isXfcPost, isXfcMember)
    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                // These casts hold only because each constructor fixes the types for its mode; a
                // mismatch would throw ClassCastException.
                val item = this.target as PostDetailListItemWrapper
                val activity = this.host as CommonBaseActivity
                val commentItem = this.payload as CommentListModel.Data.CommentItem
                // The short-content model is saved off the main thread before navigation; if the
                // model is null or lifecycleScopeOf returns null, nothing is saved and navigation still
                // happens.
                item.shortContentDetailModel?.let { model ->
                    lifecycleScopeOf(activity)?.let { delegate ->
                        delegate.launch(Dispatchers.IO) { SaveShortContentSuspend(model) }
                    }
                }
                // curPage is read at click time and sent both as currentPage and as
                // sourceLocation.
                val curPage = activity.curPage
                val startNavigation = HomepageHelpers.buildBooleanPostcard(curPage, "currentPage", "/post/replyDetail", "isFirstPage", false).withString("sourceLocation", curPage)
                startNavigation.withInt("tidType", 0).withString("shareUrl", shareUrl).withParcelable("commentItem", commentItem).withBoolean("isXfcPost", isXfcPost).withBoolean("isXfcMember", isXfcMember).navigation()

            }
            else -> {
                val adapter = this.target as DraftListAdapter
                val holder = this.host as BaseViewHolder
                val commentId = this.payload as String
                MMKV.defaultMMKV().savePostDetail(shareUrl)
                // Records the holder's current adapter position before launching; a holder that is
                // not bound gives RecyclerView.NO_POSITION, which is -1.
                adapter.lastPosition = holder.getBindingAdapterPosition()
                val launcher = adapter.activity.startActivityLauncher
                // The MeUiState fields carry the launch arguments: isPollThread holds isXfcPost,
                // isVideoPost holds isXfcMember and className holds the comment id.
                val uiState = MeUiState()
                uiState.isEdit = true
                uiState.isEditDraft = true
                uiState.isPollThread = isXfcPost
                uiState.isVideoPost = isXfcMember
                uiState.className = commentId
                launcher.launch(uiState)
         }
        }
    }
}
