package com.mi.global.bbslib.commonbiz.view

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity

/**
 * The options of one comment row as a dialog, on the rows of the comment menu layout: delete,
 * report, edit and hide each run their callback and close the dialog. The copy row is hidden,
 * as the dialog is not given the comment's text.
 */
class CommentOptionsDialog(
    context: CommonBaseActivity,
    onDelete: () -> Unit,
    onReport: () -> Unit,
    onEdit: () -> Unit,
    onHide: () -> Unit,
    val currentPage: String,
    val sourceLocation: String
) : Dialog(context) {
    init {
        val view = LayoutInflater.from(context).inflate(LayoutIds.discover_list_pop_menu, null)
        setContentView(view)
        view.findViewById<View>(ViewIds.copyGroup).visibility = View.GONE
        onRowClick(view, ViewIds.deleteText, onDelete)
        onRowClick(view, ViewIds.reportText, onReport)
        onRowClick(view, ViewIds.editText, onEdit)
        onRowClick(view, ViewIds.hideText, onHide)
    }

    private fun onRowClick(view: View, id: Int, action: () -> Unit) {
        view.findViewById<View>(id).setOnClickListener {
            action()
            dismiss()
        }
    }
}
