/*
 * Launches the proposal detail screen for an id, using the fragment's context, and hands back the
 * returned intent's action as the result.
 */
package com.mi.global.bbslib.headlines.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity

class ProposalDetailContract(
    private val fragment: ProposalListFragment
) : ActivityResultContract<Any, Any?>() {
    override fun createIntent(context: Context, input: Any): Intent {
        // Any Number is accepted; for example, an Int 42 becomes 42L for the extra.
        val postId = (input as Number).toLong()
        return Intent(
            fragment.requireContext(),
            ProposalDetailActivity::class.java
        ).apply {
            putExtra("proposal_id", postId)
        }
    }

    override fun parseResult(resultCode: Int, data: Intent?): Any? {
        // Null for cancelled or data-less results; otherwise the action, which may itself be null.
        return if (resultCode == Activity.RESULT_OK && data != null) data.action else null
    }
}
