/*
 * One shared View.OnClickListener serves several screens. clickCase picks the branch, and target
 * is cast to the type that branch expects, so a mismatched pair throws ClassCastException on
 * click. The branches dismiss dialogs, open a user center page, run a publish provider, or open
 * report and feedback pages through RouteNavigator. Only the report branch uses the local reason,
 * which starts empty and is filled from the selected report reason.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import router.RouteNavigator

class ClickListener(
    val target: Any,
    val clickCase: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        var reason = ""
        when (clickCase) {
            0 -> {
                val activity = target as AbsCommentsActivity
                // Reading inputLazy.value creates the dialog if it does not exist yet, only so it
                // can be dismissed.
                val dialog = activity.inputLazy.value
                dialog.dismiss()
            }
            1 -> {
                val item = target as CommentListModel.Data.CommentItem
                // The stored user id, empty when absent, is compared with the commenter. Another
                // user's comment opens the user center with userId, while one's own comment opens
                // it without.
                if (MMKV.defaultMMKV().decodeString("key_user_id", "") != item.comment_user_id) {
                    RouteNavigator.getInstance()
                    RouteNavigator
                        .build("/me/userCenter")
                        .withString("userId", item.comment_user_id)
                        .navigation()
                } else {
                    RouteNavigator.getInstance()
                    RouteNavigator
                        .build("/me/userCenter")
                        .navigation()
                }
            }
            2 -> (target as ShareDialog2).dismiss()
            3 -> (target as PollDialogFragment).dismiss()
            4 -> {
                val record = target as DiscoverListModel.Data.Record
                // Same rule as case 1, applied to the record's author.
                if (MMKV.defaultMMKV().decodeString("key_user_id", "") != record.user_id) {
                    RouteNavigator.getInstance()
                    RouteNavigator
                        .build("/me/userCenter")
                        .withString("userId", record.user_id)
                        .navigation()
                } else {
                    RouteNavigator.getInstance()
                    RouteNavigator
                        .build("/me/userCenter")
                        .navigation()
                }
            }
            5 -> (target as PublishActivityProvider).invoke()
            6 -> {
                val activity = target as ReplyDetailActivity
                val dialog = activity.shareLazy
                dialog.dismiss()
            }
            else -> {
                // Every other clickCase value lands here and expects a ReportPostActivity target.
                val activity = target as ReportPostActivity
                val fromUserSetup = "user_setup" == activity.isFrom
                val requestCode = activity.REQUEST_CODE_REPORT
                if (fromUserSetup) {
                    val adapter = activity.adapter
                    val selectedIndex = adapter.selectedPosition
                    // With no selection (-1), an empty title is compared instead of indexing
                    // items. A match on the reporting title opens the feedback introduction page.
                    if ((if (selectedIndex < 0) "" else adapter.items[selectedIndex].title) ==
                        activity.getString(StringResourceIds.str_posts_reporting_title)
                    ) {
                        activity
                            .buildPostcard("/me/feedbackIntroduce")
                            .navigation()
                    } else {
                        val postcard = activity.buildPostcard("/me/feedback")
                        val currentAdapter = activity.adapter
                        val currentIndex = currentAdapter.selectedPosition
                        // The reason is the selected title, falling back to the still-empty
                        // reason. Passing the activity and request code sends the result back to
                        // it.
                        postcard
                            .withString(
                                "reason",
                                if (currentIndex >= 0) currentAdapter.items[currentIndex].title else reason
                            )
                            .navigation(activity, requestCode)
                    }
                } else {
                    val adapter = activity.adapter
                    val selectedIndex = adapter.selectedPosition
                    val realCode: Int
                    // The index must fall inside reportReasons; for example, selection 2 with
                    // three reasons reads that entry's label and code. Otherwise reason stays
                    // empty and the code is 0.
                    if (selectedIndex >= 0 && selectedIndex < activity.reportReasons.size) {
                        reason = activity.getString(activity.reportReasons[selectedIndex].labelRes)
                        realCode = activity.reportReasons[selectedIndex].code
                    } else {
                        realCode = 0
                    }
                    // The report is sent with actionType REPORT, and a null aid is sent as 0L.
                    activity
                        .buildPostcard("/post/feedBack")
                        .withString("actionType", "REPORT")
                        .withString("reason", reason)
                        .withInt("reasonCode", realCode)
                        .withLong("aid", activity.aid ?: 0L)
                        .withString("commentId", activity.commentId)
                        .navigation(activity, requestCode)
                }
            }
        }
    }
}
