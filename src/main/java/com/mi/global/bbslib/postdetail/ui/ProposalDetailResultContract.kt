/*
 * Activity result contract that opens the post detail screen for a post id from the proposal
 * detail screen, passing the activity's clicked position, and returns the result intent only on
 * RESULT_OK. createIntent also writes the id into the activity's currentAid, so launching has that
 * side effect before any result arrives.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ProposalDetailResultContract(private val proposal: ProposalDetailActivity) : ActivityResultContract<Long, Intent?>() {
    override fun createIntent(context: Context, input: Long): Intent {
        val aid = input
        val proposalDetailActivity = this.proposal
        val intent = Intent(proposalDetailActivity, PostDetailActivity::class.java)
        intent.putExtra("aid", aid)
        intent.putExtra("sourceLocation", "proposal_detail")
        intent.putExtra("position", proposalDetailActivity.clickedPosition)
        // Set during createIntent, so it changes as soon as a launch is made, even if the result
        // is later canceled.
        proposalDetailActivity.currentAid = aid
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        // Any code but RESULT_OK, including cancel, yields null.
        val choseData = if (resultCode == Activity.RESULT_OK) intent else null
        return choseData
    }
}
