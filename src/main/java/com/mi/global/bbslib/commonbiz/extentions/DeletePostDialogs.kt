/*
 * Shows the confirmation step for deleting a comment and picks one of three paths from ownership
 * and permission. The user's own comment gets a plain alert. With permission, the user must pick a
 * delete reason from a list. Otherwise the caller's onDeleteWithReason takes over.
 */
package com.mi.global.bbslib.commonbiz.extentions

import com.mi.global.bbslib.commonbiz.model.ContentReason
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.DeletePostReasonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources

fun CommonBaseActivity.showAdminDeleteCommentDialog(
    fragmentManager: androidx.fragment.app.FragmentManager,
    hasPermission: Boolean,
    isCurrentUserComment: Boolean,
    onDelete: (Boolean, com.mi.global.bbslib.commonbiz.model.ContentReasonData?) -> Unit,
    onDeleteWithReason: () -> Unit,
) {
    // Ownership is checked first, so a user with permission deleting their own comment still gets
    // the plain alert, not the reason list.
    if (isCurrentUserComment) {
        val contentText = getString(StringResourceIds.str_delete_comment_tips)

        CommonDialog(this, StyleResources.cuShareDialogStyle).showAlert(
            CommonUtils.fromHtmlCompat(contentText),
            getString(StringResourceIds.str_delete_comment_title),
            true,
            StringResourceIds.str_cancel,
            StringResourceIds.str_delete,
            null,
            {
                // True marks deleting one's own comment, so no reason is passed.
                onDelete.invoke(true, null)
            }
        )
    } else if (hasPermission) {
        val dialog = DeletePostReasonDialog()
        dialog.title = getString(StringResourceIds.str_select_delete_reason)
        dialog.cancelText = getString(StringResourceIds.str_cancel)
        dialog.confirmText = getString(StringResourceIds.str_delete)
        val reasons = ContentReason.postDeleteReasons
        // Labels keep the order of reasons, so a list index maps straight back: tapping item 2
        // selects reasons[2].
        val result = reasons.map { reason -> getString(reason.labelRes) }.toMutableList()
        dialog.setItems(result)
        var selectedReason: ContentReason? = null
        dialog.onItemSelected = {
            selectedReason = reasons[it]
            dialog.setSelectedIndex(it)
            dialog.setConfirmEnabled(true)
        }
        dialog.onCancel = {
            dialog.dismiss()
        }
        dialog.onConfirm = {
            selectedReason?.let {
                val reason =
                    ContentReasonData(it.code, getString(it.labelRes))
                onDelete.invoke(false, reason)
            }
            dialog.dismiss()
        }
        dialog.show(fragmentManager, "AdminDeleteCommentDialog")
    } else {
        onDeleteWithReason()
    }
}
