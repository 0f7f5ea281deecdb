package com.mi.global.bbslib.postdetail.adapter

import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.BasicModel
import org.json.JSONObject
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.postdetail.adapter.provider.VoteItemProvider
import com.mi.global.bbslib.postdetail.view.vote.VoteView

class VoteAction(
    val owner: Any,
    val voteView: VoteView,
    val holder: BaseViewHolder,
    val record: DiscoverListModel.Data.Record?,
    val kind: Int
) : Function2<String, Int, Unit> {

    /**
     * After a vote the server accepted (code 0), the record's vote counts the picked options of
     * voteJson and the vote view shows the result.
     */
    private fun onVoted(voteJson: String): (Any?) -> Unit = { result ->
        val info = record?.vote_info
        if ((result as? BasicModel)?.code == 0 && info != null) {
            val picked = JSONObject(voteJson).optJSONArray("vote_option_id")
            info.info.vote_status = true
            info.info.vote_cnt += 1
            info.option?.forEach { option ->
                for (i in 0 until (picked?.length() ?: 0)) {
                    if (picked!!.optLong(i) == option.option_id) {
                        option.option_cnt += 1
                        option.vote_status = true
                    }
                }
            }
            voteView.setData(info)
        }
    }

    override fun invoke(voteJson: String, optionId: Int) {
        // Callers must pass a String and an Int; other types throw ClassCastException.
        // kind 0 treats the owner as a DiscoverListAdapter, any other kind as a VoteItemProvider.
        return when (kind) {
            0 -> {
                val adapter = owner as DiscoverListAdapter
                // An empty vote payload is dropped without a request.
                if (voteJson.length > 0) {
                    adapter.activity.submitVote(voteJson, optionId, onVoted(voteJson))
                }
                Unit
            }
            else -> {
                val provider = owner as VoteItemProvider
                if (voteJson.length > 0) {
                    provider.activity.submitVote(voteJson, optionId, onVoted(voteJson))
                }
                Unit
            }
        }
    }
}
