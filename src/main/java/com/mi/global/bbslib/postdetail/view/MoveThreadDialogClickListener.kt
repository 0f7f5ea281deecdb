/*
 * Dispatches clicks in the move-thread dialog by action code: 0 closes, 1 confirms the move, 2
 * clears the chosen board, 3 opens board selection, and any other code goes to the dialog's topic
 * handler.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Intent
import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.alibaba.android.arouter.core.LogisticsCenter

class MoveThreadDialogClickListener(private val moveThreadDialog: MoveThreadDialog, private val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            1 -> {
                // The confirm callback gets the post id, the selected board and the list adapter's
                // current data, any of which may be null, before the dialog closes.
                moveThreadDialog.onMoveConfirm?.invoke(moveThreadDialog.shortContentDetail?.data?.aid, moveThreadDialog.selectedBoard,  moveThreadDialog.getListAdapter().data)
                moveThreadDialog.dismissAllowingStateLoss()
            }
            2 -> {
                moveThreadDialog.selectedBoard = null
                moveThreadDialog.updateBoardView()
            }
            3 -> {
                val currentPage = (moveThreadDialog.requireActivity() as? CommonBaseActivity)?.curPage ?: ""
                val postcard = HomepageHelpers.buildPostcard(
                    "/forum/selectForum",
                    "isFirstPage", false,
                    "sourceLocation", currentPage
                )
                // With no board chosen, -1 is sent as boardId.
                postcard.withInt("boardId", moveThreadDialog.selectedBoard?.board_id ?: -1)
                // Resolves the route's destination class so an explicit Intent can be built and
                // its result returned to the dialog under request code 1002.
                LogisticsCenter.completion(postcard)
                val intent = Intent(moveThreadDialog.requireActivity(), postcard.getDestination())
                intent.putExtras(postcard.getExtras())
                moveThreadDialog.startActivityForResult(intent, 1002)
            }
            0 -> moveThreadDialog.dismissAllowingStateLoss()
            else -> moveThreadDialog.onTopicClick()
        }
    }

}
