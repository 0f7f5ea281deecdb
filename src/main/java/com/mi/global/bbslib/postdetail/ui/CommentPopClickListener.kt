/*
 * Handles taps on the comment pop-up's actions, and actionIndex picks the action. Index 0 copies
 * the comment's text to the clipboard as plain text, 1 opens the report page for the comment, 2
 * runs the fragment's comment action for a logged-in user, and any other index runs the account
 * action, or asks for device permissions first when nobody is logged in. Every branch reads the
 * comment from the fragment at click time, so a comment that is gone by then only closes the
 * pop-up in branches 1, 2 and the last.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.network.util.ProviderLambda
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import router.RouteNavigator
import text.TextConverter

class CommentPopClickListener(
    val fragment: CommentPopFragment,
    val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val frag = fragment
        when (actionIndex) {
            0 -> {
                val comment = frag.comment
                val text = comment?.comment_text
                val data = ClipData.newPlainText("comment_copy", TextConverter.instance.toPlainText(text))
                (frag.clipboard.value as ClipboardManager).setPrimaryClip(data)
                frag.toast(StringResourceIds.str_copy_successful)
                frag.dismiss()
            }
            1 -> {
                val comment = frag.comment
                if (comment != null) {
                    val aid = comment.aid
                    val commentId = comment.comment_id
                    // The returned instance is discarded; only the static build call below uses
                    // the navigator.
                    RouteNavigator.getInstance()
                    // The report page gets where the pop-up was opened from, plus the comment's
                    // article id and comment id.
                    val postcard: Postcard = RouteNavigator.build("/post/newReport")
                        .withString("sourceLocation", frag.sourceLocation)
                    postcard.withLong("aid", aid).withString("commentId", commentId).navigation()
                }
                // The pop-up closes whether or not a comment was present.
                frag.dismiss()
            }
            2 -> {
                // Both a comment and a login are required. When they are present this branch never
                // dismisses the pop-up itself; otherwise it only closes the pop-up.
                if (frag.comment != null && AccountSessionManager.isLoggedIn()) {
                    val comment = frag.comment
                    frag.handleCommentAction(comment!!)
                } else {
                    frag.dismiss()
                }
            }
            else -> {
                if (!AccountSessionManager.isLoggedIn()) {
                    // Login needs device info permissions; older systems also need accounts access
                    val permissions = arrayOf("android.permission.READ_PHONE_STATE")
                    // For example, SDK 25 requests two permissions and SDK 26 requests only
                    // READ_PHONE_STATE.
                    val requested = if (Build.VERSION.SDK_INT < 26) {
                        arrayOf("android.permission.GET_ACCOUNTS", "android.permission.READ_PHONE_STATE")
                    } else {
                        permissions
                    }
                    val message = frag.getString(StringResourceIds.str_permission_device_info)
                    // Special regions get a different OK label on the rationale dialog.
                    val okText = if (LocaleHelper.isSpecialRegion()) {
                        StringResourceIds.str_dialog_ok_show
                    } else {
                        StringResourceIds.str_dialog_ok
                    }
                    val activity: FragmentActivity = frag.requireActivity()
                    // When the permissions are granted, ProviderLambda(1) is invoked; the spread
                    // operator passes the chosen array as the varargs.
                    MimeTypeUtils.requestPermissionsWithDialog(ok = okText, context = activity, rationaleTip = message, onGranted = { ProviderLambda(1).invoke() }, permissions = *requested)
                } else {
                    val comment = frag.comment
                    if (comment != null) {
                        frag.handleAccountAction(comment)
                    } else {
                        frag.dismiss()
                    }
                }
                // This dismiss runs after both paths, even right after the permission dialog is
                // requested, so the pop-up does not wait for the permission result.
                frag.dismiss()
            }
        }
    }
}
