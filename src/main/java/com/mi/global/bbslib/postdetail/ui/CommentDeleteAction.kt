/*
 * Serves as a multipurpose callback whose kind, fixed at construction, decides how the untyped
 * target, extra and argument are cast and used: reporting a comment, stamping a post, applying a
 * feedback reason, binding proposal content, updating a video title, or passing text to a rich
 * editor. Each branch casts without checks, so a kind paired with the wrong objects throws
 * ClassCastException. Kinds 3 and 4 return their helper's result, and all other kinds return Unit.
 */
package com.mi.global.bbslib.postdetail.ui

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbs.NavigationClickListener
import com.mi.global.bbslib.commonbiz.model.ContentReason
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.utils.ClickDispatcher
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DeletePostReasonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.headlines.ui.HeadlinesActionFunction
import com.mi.global.bbslib.postdetail.view.RichEditor

class CommentDeleteAction(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val data = p1 as ContentReasonData
                val activity = target as AbsCommentsActivity
                val metadata = extra as Metadata
                val commentItem = activity.commentListViewModel.commentItem
                // When the view model holds no current comment item, the report reason is dropped
                // without any action.
                if (commentItem != null) {
                    activity.mustLogin {
                        // The action is built and invoked inside the mustLogin lambda, so it runs
                        // only if mustLogin calls that lambda; the final 4 selects its behavior.
                        HeadlinesActionFunction(
                            activity,
                            commentItem,
                            data,
                            metadata,
                            4
                        )()
                    }
                }
            }
            1 -> {
                val data = p1 as StampData
                val activity = target as PostDetailActivity
                val postData = extra as ShortContentDetailModel.Data
                // A null isReplace counts as false and takes the direct stamping path.
                if (data.isReplace == true) {
                    // Replacing a stamp asks for confirmation first. The confirm button dispatches
                    // this kind-0 callback, while cancel goes to NavigationClickListener(1).
                    val stampCallback = PostDetailStampCallback(
                        activity,
                        data,
                        postData,
                        0
                    )
                    CommonDialog(
                        activity,
                        StyleResources.cuShareDialogStyle
                    )
                        .showAlert(
                            SpannableStringBuilder(activity.getString(StringResourceIds.str_stamp_dialog_content)),
                            activity.getString(StringResourceIds.str_stamp_dialog_title),
                            true,
                            StringResourceIds.str_cancel,
                            StringResourceIds.str_stamp_dialog_stamp,
                            NavigationClickListener(1),
                            ClickDispatcher(0, stampCallback)
                        )
                } else {
                    // Without replacement, the stamp request goes out at once for the current aid,
                    // with a kind-1 callback.
                    val stampCallback = PostDetailStampCallback(
                        activity,
                        data,
                        postData,
                        1
                    )
                    activity.stampThread(
                        activity.aid,
                        data.stampId, stampCallback
                    )
                }
            }
            2 -> {
                val binder = p1 as View
                val activity = target as PostFeedbackActivity
                val dialog = extra as DeletePostReasonDialog
                // The cast allows null, so when no reason is selected the hint text and its color
                // stay unchanged.
                val reason = activity.feedbackViewModel.selectedReason.value as ContentReason?
                if (reason != null) {
                    activity.binding.hintText.setText(activity.getString(reason.labelRes))
                    activity.binding.hintText.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            CommonUiColors.edTextColor
                        )
                    )
                }
                // The dialog is dismissed whether or not a reason was chosen.
                dialog.dismiss()
            }
            3 -> {
                val item = extra as ProposalDetailActivity.ProposalContentItem
                val binder = p1 as ViewBinder
                return bindProposalContent(
                    target as ProposalDetailActivity,
                    item,
                    binder
                )
            }
            4 -> {
                val parsedText = p1 as String
                val textView = target as TextView
                val imageUrls = extra as List<String>
                return onVideoTitleChanged(textView, imageUrls, parsedText)
            }
            else -> {
                val textContent = p1 as String
                val editor = target as RichEditor
                val activity = extra as ThreadPublishActivity
                // The text is wrapped in a kind-1 ThreadPublishValueCallback, which is then handed
                // to editor.execute.
                editor.execute(ThreadPublishValueCallback(activity, textContent, 1))
            }
        }
        return Unit
    }
}
