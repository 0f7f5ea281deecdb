package com.mi.global.bbslib.me.view

import android.view.View
import androidx.lifecycle.l_2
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
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfo

// 按kind区分的多个回调
class MeActionLambda(
    val owner: Any?,
    val kind: Int,
    val holder: Any?,
    val payload: Any?
) : (Any?, Any?) -> Unit {

    /**
     * Argument order differs from the primary constructor; holder must be a BaseViewHolder here.
     */
    constructor(owner: Any?, payload: Any?, holder: BaseViewHolder, kind: Int) : this(owner, kind, holder, payload)

    /**
     * Each kind expects its own types for owner, holder, payload and both arguments. A mismatch
     * throws ClassCastException at the cast.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val host = first as View
                val info = second as NodeInfo
                val adapter = owner as PopupAdapter
                val viewHolder = holder as BaseViewHolder
                val item = payload as XfcClubInfoModel.Data.Item
                HomepageHelpers.applyViewFlag(host, "host", info, "info", true)
                // Checked only when this row's adapter position equals the adapter's
                // selectedPosition, so at most one radio is checked.
                info.setChecked(adapter.selectedPosition == viewHolder.bindingAdapterPosition)
                info.setText(item.xfc_name)
            }
            1 -> {
                val voteJsonString = first as String
                val count = second as Int
                val provider = owner as VoteInfoProvider
                val voteView = holder as VoteView
                val item = payload as PostDetailListItemWrapper
                provider.activity.submitVote(voteJsonString, count, l_2(voteView, 3, provider, item))
            }
            2 -> {
                val voteJsonString = first as String
                val count = second as Int
                val adapter = owner as DiscoverListAdapter
                val argueView = payload as ArgueView
                val viewHolder = holder as BaseViewHolder
                // An empty vote string sends nothing, as in kind 4. Kind 1 submits without this
                // check.
                if (voteJsonString.isNotEmpty()) {
                    adapter.activity.submitVote(voteJsonString, count, l_2(argueView, 5, adapter, viewHolder))
                }
            }
            3 -> {
                first as Boolean
                val data = second as ContentReasonData?
                val adapter = payload as DiscoverListAdapter
                val viewHolder = holder as BaseViewHolder
                // A null record makes this callback do nothing.
                val record = owner as DiscoverListModel.Data.Record?
                if (record != null) {
                    // A record without auth counts as having neither delete nor manage rights.
                    val canDel = record.auth?.can_del ?: false
                    val canManage = record.auth?.can_manage ?: false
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
                    provider.activity.submitVote(voteJsonString, count, l_2(argueView, 6, provider, viewHolder))
                }
            }
            else -> {
                // Covers every kind other than 0 to 4, so payload must be a
                // PostDetailItemProvider.
                first as Boolean
                val data = second as ContentReasonData?
                val provider = payload as PostDetailItemProvider
                val viewHolder = holder as BaseViewHolder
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
