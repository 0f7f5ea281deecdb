/*
 * A centred, non-cancelable dialog with a list of selectable items, a title and OK and cancel
 * buttons. Its views are resolved lazily through CommonAlertDialogViews, so none may be read
 * before init sets the content view. Callers fill the list with setItems, which hands the current
 * single-select flag to the shared LabelAdapter. showWithButtons then picks a button layout, wires
 * the buttons through DialogButtonClickListener and shows the dialog.
 */
package com.mi.global.bbslib.commonui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import viewholder.LabelAdapter
import viewholder.SelectableItem
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * 列表选择弹窗
 */
class CommonAlertDialog(context: Context) : Dialog(context, StyleResources.cuShareDialogStyle) {

    val adapter: LabelAdapter by lazy { LabelAdapter() }
    private val titleView: CommonTextView by lazy(CommonAlertDialogViews(this, 0) as () -> CommonTextView)
    private val okButtonLayout: LinearLayout by lazy(CommonAlertDialogViews(this, 2) as () -> LinearLayout)
    private val cancelButtonLayout: LinearLayout by lazy(CommonAlertDialogViews(this, 3) as () -> LinearLayout)

    /** One choice only (the chat report's reasons); the country picker takes several. */
    var singleSelect = false

    /**
     * The primary constructor's init has already run by the time of this assignment, so the flag
     * reaches the adapter only on the next setItems call.
     */
    constructor(context: Context, singleSelect: Boolean) : this(context) {
        this.singleSelect = singleSelect
    }

    init {
        // This lookup is lazy, so it runs at its first use below, after setContentView has
        // inflated the layout.
        val listView: RecyclerView by lazy(CommonAlertDialogViews(this, 1) as () -> RecyclerView)
        this.setContentView(LayoutResources.cu_common_alert_dialog_list_layout)
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Back presses and outside taps do not close the dialog, so only the buttons dismiss it.
        setCancelable(false)
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = adapter
    }

    fun setItems(list: List<SelectableItem>) {
        // The select mode is set on every call, before the items are handed over.
        adapter.isSingleSelect = singleSelect
        adapter.setItems(list)
    }

    /**
     * 正/反button弹窗
     */
    fun showWithButtons(
        title: String?,
        confirmListener: View.OnClickListener?,
    ) {
        val cancelBtn = StringResourceIds.str_dialog_cancel
        val okBtn = StringResourceIds.str_dialog_ok

        if (title.isNullOrBlank()) {
            titleView.visibility = View.GONE
        } else {
            titleView.text = title
            titleView.visibility = View.VISIBLE
        }

        val okText = context.getString(okBtn)
        val cancelText = context.getString(cancelBtn)

        // If either label is longer than 10 characters, the vertical layout held in
        // cancelButtonLayout is used; otherwise the horizontal one in okButtonLayout is used. For
        // example, a 12-character cancel label picks the vertical layout even when the OK label is
        // short.
        val activeBtnLayout = if (okText.length > 10 || cancelText.length > 10) {
            cancelButtonLayout.visibility = View.VISIBLE
            okButtonLayout.visibility = View.GONE
            cancelButtonLayout
        } else {
            cancelButtonLayout.visibility = View.GONE
            okButtonLayout.visibility = View.VISIBLE
            okButtonLayout
        }

        // Both buttons are looked up inside whichever layout was made visible, so each layout is
        // expected to hold views with these ids.
        val okButton = activeBtnLayout.findViewById<CommonTextView>(IdResources.alertOk)
        val cancelButton = activeBtnLayout.findViewById<CommonTextView>(IdResources.alertCancel)

        okButton.text = okText
        okButton.visibility = View.VISIBLE
        AccessibilityUtils.setButtonRole(okButton)
        // The confirm listener runs first, and the dialog is dismissed after it.
        okButton.setOnClickListener(DialogButtonClickListener(confirmListener, this@CommonAlertDialog))

        cancelButton.text = cancelText
        AccessibilityUtils.setButtonRole(cancelButton)
        cancelButton.visibility = View.VISIBLE
        // No listener is passed, so this button only dismisses the dialog.
        cancelButton.setOnClickListener(DialogButtonClickListener(this@CommonAlertDialog, null))

        val chooseOkButton = activeBtnLayout.findViewById<CommonTextView>(IdResources.alertChoose)

        super.show()
    }

    /** The list's selection as a choice reads it (its rows, the selected row, whether one choice is kept). */
    fun getSelectionState(): LabelAdapter = adapter
}
