package com.mi.global.bbslib.postdetail.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.SubmitAidCoroutine

/**
 * One listener class for several buttons; actionIndex picks the action, and every index above 3
 * clears the selected forum.
 */
class ThreadPublishClickListener(
    val activity: ThreadPublishActivity,
    val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val act = activity
        when (actionIndex) {
            0 -> {
                // The editor keeps its caret (selection) so that what the tool inserts lands there.
                act.editor.begin()
            }
            1 -> {
                act.onBackPressed()
            }
            2 -> {
                act.topicSearchLauncher.launch("")
            }
            3 -> {
                val value = act.discoverViewModelLazy.value as DiscoverViewModel2
                val aid = act.pollViewModel.articleId
                // Submits the current aid through the discover view model's request launcher.
                value.launch { SubmitAidCoroutine(aid, value).invoke() }
            }
            else -> {
                act.pollViewModel.selectedBoard.setValue(null)
            }
        }
    }
}
