/*
 * Activity result contract that opens SearchTopicActivity with the publish screen's currently
 * selected topics and, on RESULT_OK, returns the topic list from the "data" extra.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract

class SearchTopicResultContract(
    val activity: ThreadPublishActivity,
) : ActivityResultContract<String, ArrayList<Parcelable>?>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(
            activity,
            SearchTopicActivity::class.java
        ).also {
            // A new ArrayList is built from selectedTopics, so the extra receives its own list.
            it.putParcelableArrayListExtra(
                "selectTopics",
                ArrayList(activity.pollViewModel.selectedTopics)
            )
        }

    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<Parcelable>? =
        if (resultCode == RESULT_OK) {
            intent?.getParcelableArrayListExtra("data")
        } else {
            null
        }
}
