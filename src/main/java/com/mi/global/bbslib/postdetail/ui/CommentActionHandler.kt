/*
 * Runs one comment action on an AbsCommentsActivity, chosen by the kind set at construction. Kind
 * 0 hands mustLogin a new kind-2 handler for the same metadata. Kind 2 shows the hide-comment
 * confirmation alert. Kinds 1 and 3, and any other value, remove the item at metadata.position.
 */
package com.mi.global.bbslib.postdetail.ui

import android.text.SpannableStringBuilder
import com.idanatz.oneadapter.internal.holders.Metadata
import com.mi.global.bbslib.commonui.StringResourceIds

class CommentActionHandler(
    private val activity: AbsCommentsActivity,
    private val metadata: Metadata,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.mustLogin(
                    CommentActionHandler(activity, metadata, 2))
            }
            1 -> {
                activity.removeCommentItem(metadata.position)
            }
            2 -> {
                val txtComment = activity.getString(StringResourceIds.str_txt_comment)
                // The title and the message both take the localized comment label as their format
                // argument.
                val title = activity.getString(StringResourceIds.str_hide_title, txtComment)
                val msg = activity.getString(StringResourceIds.str_hide_content, txtComment)
                // Cancel goes to ClickListener with kind 0, and the hide button goes to
                // ActionClickListener with kind 2, which receives the same metadata.
                activity.inputLazy.value
                    .showAlert(
                        SpannableStringBuilder(msg),
                        title,
                        true,
                        StringResourceIds.str_dialog_cancel,
                        StringResourceIds.str_hide,
                        ClickListener(activity, 0),
                        ActionClickListener(2, activity, metadata)
                    )
            }
            3 -> {
                activity.removeCommentItem(metadata.position)
            }
            else -> {
                activity.removeCommentItem(metadata.position)
            }
        }
    }
}
