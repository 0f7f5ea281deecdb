/*
 * Applies the result of an asynchronous call to one of several screens, chosen by kind. Each
 * branch casts target and result to the types it expects, so a mismatched pairing throws
 * ClassCastException. The branches show toasts, finish logout, set tab titles, dismiss a dialog,
 * enable a button, or load a URL into a WebView.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProposalCenterBinding
import app.binding.ReportPostBinding
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.DeletePostReasonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import java.util.Locale
import feed.FeedEvents

class PostActionCallback(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val model = result as BasicModel
                val activity = target as CommonFeedActivity
                // Success needs both code 0 and a selected record; if either condition fails, the
                // hidden-failed toast is shown.
                if (model.code == 0 && activity.selectedRecord != null) {
                    // Posts -1 together with the selected record's aid through FeedEvents before
                    // the success toast.
                    FeedEvents.getInstance().postFeedPosition(
                        -1,
                        activity.selectedRecord!!.aid
                    )
                    activity.toast(StringResourceIds.str_content_hidden_success)
                } else {
                    activity.toast(StringResourceIds.str_content_hidden_failed)
                }
            }
            1 -> {
                // result of removing the account while logging out
                val outcome = result as Result<Bundle>
                val activity = target as LoginMiddleActivity
                // Only a successful Result enters this block; a failed one skips it and is handled
                // by the exceptionOrNull check below.
                outcome.onSuccess { bundle ->
                    try {
                        val intent = bundle.getParcelable<Intent>("intent")
                        val errorMessage = bundle.getString("errorMessage", "")
                        // An intent in the bundle takes priority over booleanResult: the session
                        // is cleared and the screen is closed.
                        if (intent != null) {
                            LogUtil.d(
                                "LoginAccountActivity",
                                "\u9700\u8981\u8fdb\u5165\u9875\u9762\u9000\u51fa\u5e10\u53f7"
                            )
                            AccountSessionManager.logoutClear()
                            activity.finish()
                        } else if (!bundle.getBoolean("booleanResult")) {
                            // Lowercasing with Locale.ROOT makes the match case-insensitive, so
                            // "No Account" still clears the session; any other message closes the
                            // screen without clearing it.
                            val lowerMessage = errorMessage.lowercase(Locale.ROOT)
                            if (lowerMessage != "no account") {
                                LogUtil.d("LoginAccountActivity", "\u9000\u51fa\u5e10\u53f7\u5931\u8d25")
                                activity.finish()
                            } else {
                                LogUtil.d("LoginAccountActivity", "\u76f4\u63a5\u9000\u51fa\u6210\u529f")
                                AccountSessionManager.logoutClear()
                                activity.finish()
                            }
                        } else {
                            LogUtil.d("LoginAccountActivity", "\u76f4\u63a5\u9000\u51fa\u6210\u529f")
                            AccountSessionManager.logoutClear()
                            activity.finish()
                        }
                    } catch (e: Exception) {
                        LogUtil.e("LoginAccountActivity", "handleRemoveAccountResult error" + e.message)
                        activity.finish()
                    }
                    activity.hideLoadingDialog()
                }
                // On the failure path the code logs the error, hides the loading dialog and closes
                // the screen; the session is not cleared.
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    LogUtil.e("LoginAccountActivity", "logout error" + error.message)
                    activity.hideLoadingDialog()
                    activity.finish()
                }
            }
            2 -> {
                val count = result as Int
                val activity = target as CommonBaseActivity
                // A zero or negative count shows nothing; a positive count is combined with two
                // string resources into one toast.
                if (count > 0) {
                    activity.toast(
                        HomepageHelpers.buildGrowthFinishText(
                            count,
                            activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                            activity.resources.getString(StringResourceIds.str_growth_finish_text2)
                        )
                    )
                }
            }
            3 -> {
                // A result that is not a View throws ClassCastException before the dialog is
                // dismissed.
                result as View
                (target as DeletePostReasonDialog).dismiss()
            }
            4 -> {
                val board = result as Board?
                val activity = target as ProposalCenterActivity
                // A null board leaves the tabs untouched.
                if (board != null) {
                    activity.tabTitles =
                        if (board.board_id != 0 && board.board_name.orEmpty().length > 0) arrayOf(board.board_name.orEmpty())
                        else activity.tabTitles
                    val binding: ProposalCenterBinding = activity.binding.value
                    // getTabAt returns null for an index past the last tab, so titles beyond the
                    // existing tabs are skipped rather than failing.
                    activity.tabTitles.forEachIndexed { index, title ->
                        binding.tabLayout.getTabAt(index)?.setText(title)
                    }
                }
            }
            5 -> {
                result as RecyclerView
                (target as PublishActivityProvider).invoke()
            }
            6 -> {
                result as Int
                val binding: ReportPostBinding = (target as ReportPostActivity).binding
                binding.titleBar.rightSubmitButton.isEnabled = true
            }
            else -> return (result as String?)?.let { (target as WebView).loadUrl(it) }
        }
        // Every numbered kind returns Unit; only the WebView branch above can return null, which
        // happens when no URL string is given.
        return Unit
    }
}
