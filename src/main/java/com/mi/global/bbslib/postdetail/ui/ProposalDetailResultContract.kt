package com.mi.global.bbslib.postdetail.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens a post from a proposal and hands back the result intent only on success.
 */
class ProposalDetailResultContract(private val proposal: ProposalDetailActivity) : ActivityResultContract<Long, Intent?>() {
    override fun createIntent(context: Context, input: Long): Intent {
        val aid = input
        val proposalDetailActivity = this.proposal
        val intent2 = Intent(proposalDetailActivity, PostDetailActivity::class.java)
        intent2.putExtra("aid", aid)
        intent2.putExtra("sourceLocation", "proposal_detail")
        intent2.putExtra("position", proposalDetailActivity.clickedPosition)
        // The aid is recorded at launch so the result can be matched to the post that was opened.
        proposalDetailActivity.currentAid = aid
        return intent2
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        // -1 is RESULT_OK; any other code, including cancel, yields null.
        val choseData = if (resultCode == -1) intent else null
        return choseData
    }
}
