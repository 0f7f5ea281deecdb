/*
 * Launches the forum selection screen by class name and turns its result into a Board, or null
 * when the result is not OK or carries no intent.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.mi.global.bbslib.commonbiz.model.ForumListModel

class SelectForumContract(private val activity: ThreadPublishActivity):ActivityResultContract<String,ForumListModel.Data.ForumListItem.Board?>(){
    override fun createIntent(context: Context, input: String): Intent = Intent()
        .setClassName(activity, "com.mi.global.bbslib.forum.ui.SelectForumActivity")
        .putExtra("isShowXfcForum", true)
        .putExtra("boardId", activity.pollViewModel.selectedBoard.value?.board_id ?: -1)

    override fun parseResult(resultCode: Int, intent: Intent?): ForumListModel.Data.ForumListItem.Board? {
        if (resultCode == AppCompatActivity.RESULT_OK && intent != null) {
            // Still null if the result intent has no "data" extra.
            return intent.getParcelableExtra("data")
        }
        return null
    }
}
