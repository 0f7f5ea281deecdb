/*
 * Handles two buttons of the topic relation screen chosen by kind: kind 0 puts the activity into
 * its empty state, any other kind returns the current topic selection and closes.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import java.util.ArrayList

class RelationTopicClickListener(private val activity: RelationTopicActivity,private val kind:Int):View.OnClickListener{
    override fun onClick(view: View){
            when(kind){
                 0 -> activity.setEmptyState(true)
                 else -> {
                     // No selection yields an empty result list rather than a missing extra.
                     val selectTopicList = activity.viewModel.selectedTopic.value ?: arrayListOf()
                     activity.setResult(RESULT_OK, Intent().apply {
                         putParcelableArrayListExtra("data", ArrayList(selectTopicList))
                     })
                     activity.finish()
                 }
             }
     }
}
