/*
 * Opens the event sign-up screen for the current post and turns that screen's reply into an
 * optional join-result string. The intent's extras are read from the post detail view model at the
 * moment of launch, not from the contract's input.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.postdetail.event.EventSignUpActivity

class EventSignUpContract(val activity: PostDetailActivity) : ActivityResultContract<Long, String?>() {

    /**
     * The Long input is never read; with no detail model loaded, the intent goes out with no
     * extras.
     */
    override fun createIntent(context: Context, input: Long): Intent {
        val intent = Intent(activity, EventSignUpActivity::class.java)
        val model = activity.getViewModel().shortContentDetail.value as ShortContentDetailModel?
        if (model != null) {
            // Once a model exists, its data must be non-null or these lines throw. A missing
            // author id is sent as an empty string.
            intent.putExtra("event", model.data!!.event)
            intent.putExtra("aid", model.data!!.aid)
            intent.putExtra("authorId", model.data?.author?.author_id ?: "")
            intent.putExtra("sourceLocation", activity.getCurrentPage())
        }
        return intent
    }

    override fun parseResult(resultCode: Int, data: Intent?): String? {
        // A cancelled result or a missing intent yields null.
        return if (resultCode == Activity.RESULT_OK && data != null) data.getStringExtra("joinResult") else null
    }
}
