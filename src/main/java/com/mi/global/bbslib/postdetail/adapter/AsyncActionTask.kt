/*
 * Runs the local follow-up once a like or follow action has finished, as a no-argument function
 * object. The three constructors pack different objects into the shared target, host and extra
 * slots, and actionType tells invoke how to cast them back. Types 0 and 1 flip a comment's like
 * state and count and refresh its row. Types 2 and 3 toggle a follow by id, and any other type,
 * which the headline constructor fixes at 4, reports a headline like. For a new like or follow
 * (wasSupported false), the branch reports the action and calls the activity's taskFinish with a
 * callback.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.RecordConverter
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.ui.CommonActivityCallback
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsEvents
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.adapter.provider.ProviderCallback
import com.mi.global.bbslib.postdetail.adapter.provider.ResourceHost
import headlines.adapter.HeadlineListAdapter
import models.PageConfig
import app.talvozo.TrackEvents

class AsyncActionTask : () -> Unit {
    /**
     * Chooses the branch in invoke. It must match the objects the constructor stored, because
     * invoke casts them unchecked and a mismatch throws ClassCastException.
     */
    val actionType: Int
    val target: Any?
    val wasSupported: Boolean
    val host: Any?
    val holder: BaseViewHolder
    val extra: Any?

    // Comment or reply like: target is the liked item, host the adapter, extra the comment id
    constructor(
        item: Any?,
        wasSupported: Boolean,
        adapter: ReplyDetailAdapter,
        holder: BaseViewHolder,
        commentId: String,
        actionType: Int
    ) {
        this.actionType = actionType
        this.target = item
        this.wasSupported = wasSupported
        this.host = adapter
        this.holder = holder
        this.extra = commentId
    }

    // Headline like: target is the adapter, host the thread, extra the activity
    constructor(
        wasSupported: Boolean,
        adapter: HeadlineListAdapter,
        thread: HeadlinesModel.Data.Thread,
        holder: BaseViewHolder,
        activity: CommonBaseActivity
    ) {
        this.actionType = 4
        this.wasSupported = wasSupported
        this.target = adapter
        this.host = thread
        this.holder = holder
        this.extra = activity
    }

    // Follow toggle: target is the provider, host the record, extra the id passed to the toggle
    constructor(
        wasSupported: Boolean,
        provider: Any?,
        record: DiscoverListModel.Data.Record,
        commentId: String,
        holder: BaseViewHolder,
        actionType: Int
    ) {
        this.actionType = actionType
        this.wasSupported = wasSupported
        this.target = provider
        this.host = record
        this.extra = commentId
        this.holder = holder
    }

    override fun invoke() {
        when (actionType) {
            0 -> {
                val item = target as CommentListModel.Data.CommentItem
                val candidate = host as ReplyDetailAdapter
                val commentId = extra as String
                item.support_status = !wasSupported
                // Worked example: with a count of 10 and wasSupported false, the status becomes
                // true and the count becomes 11. With wasSupported true, the count becomes 9.
                item.support_cnt += if (wasSupported) -1 else 1
                candidate.notifyItemChanged(holder.layoutPosition)
                // Stamps the comment id on the shared short content so the tracking call below
                // carries it. If shortContent or its data is null, nothing is written.
                candidate.shortContent?.data?.comment_id = commentId
                val sourceLocation: String? = candidate.activity.sourcePage
                val currentPage: String? = candidate.activity.curPage
                if (!wasSupported) {
                    // A null current page is sent as an empty string. The source page is passed
                    // through as it is.
                    TrackEvents.trackShortContentAction(PageConfig(currentPage ?: "", sourceLocation), "comment-like", candidate.shortContent)
                    // Code 7 with a GrowthToastCallback tagged 0. The return keeps the unlike
                    // event below from also being sent.
                    candidate.activity.taskFinish(7, GrowthToastCallback(candidate, 0))
                    return
                }
                TrackEvents.trackShortContentAction(PageConfig(currentPage ?: "", sourceLocation), "comment-cllike", candidate.shortContent)
            }
            1 -> {
                // Same steps as branch 0, but for ReplyDetailModel items, and the callback is
                // tagged 1.
                val item = target as ReplyDetailModel.Data.CommentItem
                val candidate = host as ReplyDetailAdapter
                val commentId = extra as String
                item.support_status = !wasSupported
                item.support_cnt += if (wasSupported) -1 else 1
                candidate.notifyItemChanged(holder.layoutPosition)
                candidate.shortContent?.data?.comment_id = commentId
                val sourceLocation: String? = candidate.activity.sourcePage
                val currentPage: String? = candidate.activity.curPage
                if (!wasSupported) {
                    TrackEvents.trackShortContentAction(PageConfig(currentPage ?: "", sourceLocation), "comment-like", candidate.shortContent)
                    candidate.activity.taskFinish(7, GrowthToastCallback(candidate, 1))
                    return
                }
                TrackEvents.trackShortContentAction(PageConfig(currentPage ?: "", sourceLocation), "comment-cllike", candidate.shortContent)
            }
            2 -> {
                // The constructor parameter is named provider and typed Any?, but this branch
                // needs a ResourceHost and toggles the follow through its listAdapter.
                val resourceHost = target as ResourceHost
                val provider = resourceHost.listAdapter
                if (!wasSupported) {
                    // Only a new follow is reported. An unfollow skips straight to the toggle.
                    PostDetailItemProvider.reportFollowUser(host as DiscoverListModel.Data.Record)
                }
                holder.bindingAdapterPosition
                // extra holds the id that the follow constructor received as commentId.
                provider.toggleFollowByUserId(extra as String)
                if (!wasSupported) {
                    // Code 11 with a ProviderCallback tagged 0. Branch 3 tags its callback 1.
                    resourceHost.activity.taskFinish(11, ProviderCallback(resourceHost, 0))
                }
            }
            3 -> {
                val provider = target as PostDetailItemProvider
                if (!wasSupported) {
                    PostDetailItemProvider.reportFollowUser(host as DiscoverListModel.Data.Record)
                }
                holder.bindingAdapterPosition
                provider.toggleFollowByUserId(extra as String)
                if (!wasSupported) {
                    // The event label depends on wasSupported: false sends follow and true sends
                    // unfollow. A null current page becomes an empty string.
                    TrackEvents.trackFollowAction(PageConfig(provider.curPage ?: "", provider.sourcePage), "follow")
                    provider.activity.taskFinish(11, ProviderCallback(provider, 1))
                } else {
                    TrackEvents.trackFollowAction(PageConfig(provider.curPage ?: "", provider.sourcePage), "unfollow")
                }
            }
            else -> {
                // Reached by the headline constructor's type 4 and by any other value outside 0 to
                // 3.
                val candidate = target as HeadlineListAdapter
                val thread = host as HeadlinesModel.Data.Thread
                if (!wasSupported) {
                    // The like event uses the row's layoutPosition, while the unlike event at the
                    // end of this branch uses bindingAdapterPosition.
                    TrackEvents.trackInteraction(PageConfig(candidate.currentPage, candidate.sourceLocation), "post-like", thread.aid, thread.author.author_id, holder.layoutPosition)
                    AnalyticsEvents.trackLikePost(RecordConverter.threadToRecord(thread))
                    val activity = extra as CommonBaseActivity
                    // Code 4 with a CommonActivityCallback built from the same activity and 19.
                    // The return skips the unlike event.
                    activity.taskFinish(4, CommonActivityCallback(activity, 19))
                    return
                }
                TrackEvents.trackInteraction(PageConfig(candidate.currentPage, candidate.sourceLocation), "post-cllike", thread.aid, thread.author.author_id, holder.bindingAdapterPosition)
            }
        }
    }
}
