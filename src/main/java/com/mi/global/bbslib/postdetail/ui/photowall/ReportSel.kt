package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.fragment.app.FragmentActivity
import com.mi.global.bbslib.commonbiz.model.ContentReason
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonui.DeletePostReasonDialog
import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * Picks a report reason (the app's report reasons, ContentReason.getReportReasons, in the reason
 * list dialog the delete-reason choice uses); the chosen reason goes to the callback on confirm.
 */
class ReportSel {

    fun show(activity: FragmentActivity, onSelected: (ContentReasonData) -> Unit) {
        val dialog = DeletePostReasonDialog()
        dialog.title = activity.getString(StringResourceIds.str_report)
        dialog.cancelText = activity.getString(StringResourceIds.str_cancel)
        dialog.confirmText = activity.getString(StringResourceIds.str_report)
        val reasons = ContentReason.getReportReasons()
        dialog.setItems(reasons.map { activity.getString(it.labelRes) })
        var selected: ContentReason? = null
        dialog.onItemSelected = {
            selected = reasons[it]
            dialog.setSelectedIndex(it)
            dialog.setConfirmEnabled(true)
        }
        dialog.onCancel = { dialog.dismiss() }
        // With no reason chosen, confirm only closes the dialog.
        dialog.onConfirm = {
            selected?.let { onSelected(ContentReasonData(it.code, activity.getString(it.labelRes))) }
            dialog.dismiss()
        }
        dialog.show(activity.supportFragmentManager, "ReportSel")
    }
}
