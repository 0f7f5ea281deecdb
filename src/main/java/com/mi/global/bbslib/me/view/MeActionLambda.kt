/*
 * Bundles several row callbacks into one two-argument function and picks the behaviour from kind
 * each time it is invoked. Kind 0 fills the accessibility info of a row in the sort popup. Kinds
 * 1, 2 and 4 send a vote through the host activity and then update the vote or argue view. Kind 3
 * and every other kind start a post delete through the activity. Each branch casts owner, holder,
 * payload and the two call arguments to its own types, so the caller must put the right object in
 * each slot for its kind, or the cast throws a ClassCastException.
 */
package com.mi.global.bbslib.me.view

import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import org.json.JSONObject
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.argueview.ArgueView
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.XfcClubInfoModel
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.PostActionLambda
import com.mi.global.bbslib.postdetail.adapter.VoteInfoProvider
import com.mi.global.bbslib.postdetail.adapter.provider.ArgueListProvider
import com.mi.global.bbslib.postdetail.adapter.provider.DeletePostAction
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.view.vote.VoteView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

// 按kind区分的多个回调
class MeActionLambda(
    val owner: Any?,
    val kind: Int,
    val holder: Any?,
    val payload: Any?
) : (Any?, Any?) -> Unit {

    /**
     * Takes the same four values in another order (owner, payload, holder, kind) and passes them
     * to the primary constructor, so here the holder slot is typed as a view holder.
     */
    constructor(owner: Any?, payload: Any?, holder: BaseViewHolder, kind: Int) : this(owner, kind, holder, payload)

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val host = first as View
                val info = second as AccessibilityNodeInfoCompat
                val adapter = owner as PopupAdapter
                val viewHolder = holder as BaseViewHolder
                val item = payload as XfcClubInfoModel.Data.Item
                HomepageHelpers.applyViewFlag(host, "host", info, "info", true)
                // Matches the checked rule in PopupAdapter.convert: only the row whose binding
                // position equals selectedPosition is announced as checked, so with the default -1
                // no row is.
                info.setChecked(adapter.selectedPosition == viewHolder.bindingAdapterPosition)
                info.setText(item.xfc_name)
            }
            1 -> {
                val voteJsonString = first as String
                val count = second as Int
                val provider = owner as VoteInfoProvider
                val voteView = holder as VoteView
                val item = payload as PostDetailListItemWrapper
                provider.activity.submitVote(voteJsonString, count) { result ->
                    // As the vote row does: once the server accepts the vote (code 0), the vote
                    // counts the picked options and the view shows the result.
                    val voteInfo = item.itemData?.vote_info
                    if ((result as? BasicModel)?.code == 0 && voteInfo != null) {
                        // The vote string must parse as a JSON object; picked is null when it has
                        // no vote_option_id array, and then no option count changes.
                        val picked = JSONObject(voteJsonString).optJSONArray("vote_option_id")
                        voteInfo.info.vote_status = true
                        // vote_cnt grows by one per submission, while each matching option grows
                        // by one on its own: picking options 7 and 9 out of 7, 8 and 9 adds 1 to
                        // vote_cnt and 1 each to options 7 and 9.
                        voteInfo.info.vote_cnt += 1
                        voteInfo.option?.forEach { option ->
                            for (i in 0 until (picked?.length() ?: 0)) {
                                if (picked!!.optLong(i) == option.option_id) {
                                    option.option_cnt += 1
                                    option.vote_status = true
                                }
                            }
                        }
                        voteView.setData(voteInfo)
                    }
                }
            }
            2 -> {
                val voteJsonString = first as String
                val count = second as Int
                val adapter = owner as DiscoverListAdapter
                val argueView = payload as ArgueView
                val viewHolder = holder as BaseViewHolder
                // An empty vote string sends nothing and leaves the argue view as it was.
                if (voteJsonString.isNotEmpty()) {
                    adapter.activity.submitVote(voteJsonString, count) { argueView.recordVote() }
                }
            }
            3 -> {
                first as Boolean
                val data = second as ContentReasonData?
                val adapter = payload as DiscoverListAdapter
                val viewHolder = holder as BaseViewHolder
                // In this branch the record is in owner and the adapter is in payload; a null
                // record makes the tap do nothing.
                val record = owner as DiscoverListModel.Data.Record?
                if (record != null) {
                    // A record without auth is treated as having neither delete nor manage rights.
                    val canDel = record.auth?.can_del ?: false
                    val canManage = record.auth?.can_manage ?: false
                    // The callback builds a PostActionLambda for this record and row and runs it
                    // at once.
                    adapter.activity.postListItemDelete(record, canDel, canManage, data, { PostActionLambda(record, adapter, viewHolder)() })
                }
            }
            4 -> {
                val voteJsonString = first as String
                val count = second as Int
                val provider = owner as ArgueListProvider
                val argueView = payload as ArgueView
                val viewHolder = holder as BaseViewHolder
                if (voteJsonString.isNotEmpty()) {
                    provider.activity.submitVote(voteJsonString, count) { argueView.recordVote() }
                }
            }
            else -> {
                first as Boolean
                val data = second as ContentReasonData?
                val provider = payload as PostDetailItemProvider
                val viewHolder = holder as BaseViewHolder
                // Same flow as kind 3 but for the post detail page: the provider supplies the
                // activity, and a DeletePostAction is handed over as the callback.
                val record = owner as DiscoverListModel.Data.Record?
                if (record != null) {
                    val canDel = record.auth?.can_del ?: false
                    val canManage = record.auth?.can_manage ?: false
                    provider.activity.postListItemDelete(record, canDel, canManage, data, DeletePostAction(record, provider, viewHolder))
                }
            }
        }
    }
}
