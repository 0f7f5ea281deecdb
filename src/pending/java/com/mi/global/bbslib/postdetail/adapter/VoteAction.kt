package com.mi.global.bbslib.postdetail.adapter

import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.extentions.PostActionLambda
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.postdetail.adapter.provider.VoteItemProvider
import com.mi.global.bbslib.postdetail.view.vote.VoteView
import kotlin.jvm.functions.Function2

class VoteAction(
    val owner: Any,
    val voteView: VoteView,
    val holder: BaseViewHolder,
    val record: DiscoverListModel.Data.Record,
    val kind: Int
) : Function2<Any, Any, Any> {

    override fun invoke(voteJsonString: Any, optionId: Any): Any {
        // Callers must pass a String and an Int; other types throw ClassCastException.
        val voteJson = voteJsonString as String
        val optionIdInt = optionId as Int
        // kind 0 treats the owner as a DiscoverListAdapter, any other kind as a VoteItemProvider.
        return when (kind) {
            0 -> {
                val adapter = owner as DiscoverListAdapter
                // An empty vote payload is dropped without a request.
                if (voteJson.length > 0) {
                    adapter.activity.submitVote(voteJson, optionIdInt, PostActionLambda(voteView, adapter, holder, record, 2))
                }
                Unit
            }
            else -> {
                val provider = owner as VoteItemProvider
                if (voteJson.length > 0) {
                    provider.activity.submitVote(voteJson, optionIdInt, PostActionLambda(voteView, provider, holder, record, 3))
                }
                Unit
            }
        }
    }
}
