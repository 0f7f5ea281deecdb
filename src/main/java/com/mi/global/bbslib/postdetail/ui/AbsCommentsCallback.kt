/*
 * Reacts to one result value, with the branch chosen by the mode fixed at construction. Modes 0,
 * 1, 3, 4 and 5 signal the comment list view model when the result code is 0, and mode 5 also
 * shows a success or failure toast. Mode 2 receives a token, adds it to the saved request JSON and
 * posts the comment again. Other modes handle a post result and, on error, pass the helper a new
 * mode-2 callback so that a retry comes back through this class.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ReportResultModel
import com.mi.global.bbslib.commonui.StringResourceIds
import org.json.JSONObject

class AbsCommentsCallback(
    private val activity: AbsCommentsActivity,
    private val mode: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                p1 as BasicModel
                if (p1.code == 0) {
                    if (p1.data == true) activity.commentListViewModel.onOperationSuccess.invoke()
                }
            }

            1 -> {
                p1 as ReportResultModel
                if (p1.code == 0) {
                    activity.commentListViewModel.onReportSuccess.invoke()
                }
            }

            2 -> {
                p1 as String
                val token = p1
                // Needs lastRequestData to still hold the JSON text of the previous request; the
                // token is added to it as one more field.
                val preData = JSONObject(activity.viewModel.lastRequestData).also {
                    it.put("token", token)
                }
                activity.viewModel.postComment(preData.toString())
            }

            3 -> {
                p1 as BasicModel
                if (p1.code == 0 && p1.data == true)
                    activity.commentListViewModel.onCommentUpdated.invoke()
            }
            4 -> {
                p1 as BasicModel
                if (p1.code == 0 && p1.data == true)
                    activity.commentListViewModel.onCommentUpdated.invoke()
            }
            5 -> {
                p1 as BasicModel
                if (p1.code == 0) {
                    activity.commentListViewModel.onCommentUpdated.invoke()
                    activity.toast(StringResourceIds.str_content_hidden_success)
                }
                else activity.toast(StringResourceIds.str_content_hidden_failed)
            }

            else -> {
                p1 as BasicModel
                if (p1.code == 0) {
                    // Clearing the saved request after success leaves nothing for a later mode-2
                    // resend.
                    activity.viewModel.lastRequestData = ""
                    activity.toast(
                        activity.getString(StringResourceIds.help_comment_on_success)
                    )
                } else {
                    activity.commentsHelper.handleErrorCode(p1.code, p1.msg, AbsCommentsCallback(activity, 2))
                }
            }

        }
    }
}
