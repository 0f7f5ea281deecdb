/*
 * Handles taps on support and follow buttons in comment, reply, feed and recommendation rows, and
 * chooses the action by kind. The constructors fill the same five fields (holder, target, owner,
 * flag, kind) with values in different orders. onClick then casts each field to the type its kind
 * expects, so a constructor call with a mismatched kind fails at the cast. Support taps build a
 * JSON body and hand it to an adapter or activity, and follow taps go through the activity's
 * followUser with a task for the row. Kind 5 goes through mustLogin first.
 */
package com.mi.global.bbslib.postdetail.adapter

import analytics.EventParams
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.idanatz.oneadapter.internal.holders.Metadata
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendUserListModel
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.headlines.ui.HeadlinesActionLambda
import com.mi.global.bbslib.postdetail.ui.AbsCommentsActivity
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity
import com.mi.global.bbslib.postdetail.ui.SupportCommentAction
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.adapter.provider.ResourceHost
import app.discover.list.RecommendUserAdapter
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CommentSupportClickListener private constructor() : View.OnClickListener {
    private var holder: Any? = null
    private var target: Any? = null
    private var owner: Any? = null
    private var flag: Boolean = false
    private var kind: Int = 0

    /**
     * The general form: the caller chooses the kind and supplies the owner and target that kind
     * expects.
     */
    constructor(kind: Int, helper: BaseViewHolder, owner: Any?, target: Any?, flag: Boolean) : this() {
        this.kind = kind
        this.owner = owner
        this.target = target
        this.flag = flag
        this.holder = helper
    }

    constructor(model: DiscoverListModel.Data.Record?, flag: Boolean, target: Any?, helper: BaseViewHolder, kind: Int) : this() {
        this.kind = kind
        this.holder = helper
        this.owner = model
        this.target = target
        this.flag = flag
    }

    constructor(comment: CommentListModel.Data.CommentItem, provider: BaseItemProvider<*>, helper: BaseViewHolder, flag: Boolean, kind: Int) : this() {
        this.kind = kind
        this.holder = helper
        this.owner = comment
        this.target = provider
        this.flag = flag
    }

    /**
     * Always sets kind 5 and stores the list library's metadata where the other constructors store
     * a view holder.
     */
    constructor(activity: AbsCommentsActivity, item: CommentListModel.Data.CommentItem, flag: Boolean, metadata: Metadata) : this() {
        this.kind = 5
        this.holder = metadata
        this.owner = item
        this.target = activity
        this.flag = flag
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val item = owner as CommentListModel.Data.CommentItem
                val provider = target as CommentItemProvider
                val helper = holder as BaseViewHolder
                val commentId = item.comment_id
                val aid = item.aid
                // Toggles the support: a comment not yet supported sends 1, and an already
                // supported one sends 0.
                val action = if (!item.support_status) 1 else 0
                val body = JSONObject().put("aid", aid)
                    .put("comment_id", commentId).put("operation_action", action).toString().toRequestBody(
                    MediaTypes.jsonMediaType
                )
                (provider.adapter as CommentActionCallback).sendComment(body, item, helper.bindingAdapterPosition, flag)
            }
            1 -> {
                val item = owner as CommentListModel.Data.CommentItem
                // Builds the same request as kind 0; only the provider type differs.
                val provider = target as CommentItemProvider2
                val helper = holder as BaseViewHolder
                val commentId = item.comment_id
                val aid = item.aid
                val action = if (!item.support_status) 1 else 0
                val body = JSONObject().put("aid", aid)
                    .put("comment_id", commentId).put("operation_action", action).toString().toRequestBody(
                    MediaTypes.jsonMediaType
                )
                (provider.adapter as CommentActionCallback).sendComment(body, item, helper.bindingAdapterPosition, flag)
            }
            2 -> {
                val replyData = owner as ReplyDetailModel.Data.CommentItem
                val adapter = target as ReplyDetailAdapter
                val helper = holder as BaseViewHolder
                val commentId = replyData.comment_id
                val aid = replyData.aid
                val action = if (!replyData.support_status) 1 else 0
                val body = JSONObject().put("aid", aid)
                    .put("comment_id", commentId).put("operation_action", action).toString().toRequestBody(
                    MediaTypes.jsonMediaType
                )
                (adapter.activity as ReplyDetailActivity).thumbComment(
                    body, replyData.comment_user_name, replyData.support_cnt,
                    AsyncActionTask(replyData, flag, adapter, helper, commentId, 1)
                )
            }
            3 -> {
                val provider = target as ResourceHost
                val helper = holder as BaseViewHolder
                val item = owner as DiscoverListModel.Data.Record?
                val userId = item?.user_id
                // TextUtils.isEmpty is also true for null, so the non-null assertions below run
                // only when a user id is present; a missing or empty id makes the tap do nothing.
                if (!TextUtils.isEmpty(userId)) {
                    val task = AsyncActionTask(flag, provider, item!!, userId!!, helper, 2)
                    // A true flag sends follow type 0 and a false flag sends 1; the last branch
                    // shows that 1 is the type tracked as a follow.
                    provider.activity.followUser(userId, if (flag) 0 else 1, task)
                }
            }
            4 -> {
                val provider = target as PostDetailItemProvider
                val helper = holder as BaseViewHolder
                val item = owner as DiscoverListModel.Data.Record?
                val userId = item?.user_id
                if (!TextUtils.isEmpty(userId)) {
                    // Same as kind 3 but for the post detail provider, with task kind 3.
                    val task = AsyncActionTask(flag, provider, item!!, userId!!, helper, 3)
                    provider.activity.followUser(userId, if (flag) 0 else 1, task)
                }
            }
            5 -> {
                AbsCommentsActivity.DEFAULT_MODE
                val activity = target as AbsCommentsActivity
                val item = owner as CommentListModel.Data.CommentItem
                val metadata = holder as Metadata
                // The support action is wrapped in mustLogin rather than run directly.
                activity.mustLogin(SupportCommentAction(activity, item, flag, metadata))
            }
            else -> {
                val adapter = owner as RecommendUserAdapter
                val item = target as MIUIRecommendUserListModel.Data
                val helper = holder as BaseViewHolder
                val context = adapter.activity
                // If the adapter's activity is not a CommonBaseActivity, the tap does nothing.
                if (context is CommonBaseActivity) {
                    val authorId = item.author_id
                    val followType = if (flag) 0 else 1
                    // Only a follow (type 1) is tracked, with the author's name sent as user_name.
                    if (followType == 1) {
                        val eventParams = EventParams(25)
                        eventParams.put(item.author_name, "user_name")
                        AnalyticsTracker.trackEvent("FollowUser", eventParams.build())
                    }
                    // A missing author id is sent as an empty string.
                    context.followUser(authorId.orEmpty(), followType, HeadlinesActionLambda(4, helper, item, adapter, flag))
                }
            }
        }
    }
}
