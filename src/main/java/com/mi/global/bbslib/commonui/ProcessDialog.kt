/*
 * A centred, non-cancelable dialog showing a scrollable message with OK and cancel buttons,
 * resolved lazily through ProcessDialogViews after the layout is set. The cancel handler is set
 * once in init and reads the confirmListener property at click time. showMessage changes that
 * handler's behaviour by assigning the property, while it replaces the OK handler on every call.
 */
package com.mi.global.bbslib.commonui

import android.app.Dialog
import android.content.Context
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar

import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ProcessDialog(context: Context) : Dialog(context, StyleResources.cuShareDialogStyle) {

    private val progressBar: ProgressBar by lazy(ProcessDialogViews(this, 0) as () -> ProgressBar)
    private val messageView: CommonTextView by lazy(ProcessDialogViews(this, 1) as () -> CommonTextView)
    private val okButton: CommonTextView by lazy(ProcessDialogViews(this, 2) as () -> CommonTextView)
    private val cancelButton: CommonTextView by lazy(ProcessDialogViews(this, 3) as () -> CommonTextView)
    var confirmListener: View.OnClickListener? = null

    init {
        setContentView(LayoutResources.cu_process_dialog_layout)
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        setCancelable(false)

        cancelButton.setOnClickListener {
            confirmListener?.onClick(it)
            dismiss()
        }

        messageView.movementMethod = ScrollingMovementMethod.getInstance()
        AccessibilityUtils.setButtonRole(cancelButton)
    }

    fun showMessage(
        message: Spanned,
        cancelBtn: Int,
        okBtn: Int,
        cancelListener: View.OnClickListener?,
        confirmListener: View.OnClickListener?,
    ) {
        // The parameter of the same name shadows the property, so the property receives
        // cancelListener, which the cancel handler then runs.
        this.confirmListener = cancelListener

        messageView.text = message
        messageView.gravity = Gravity.CENTER
        okButton.text = context.getString(okBtn)
        // Uses the confirmListener parameter, not the property, and then dismisses the dialog.
        okButton.setOnClickListener {
            confirmListener?.onClick(it)
            dismiss()
        }
        cancelButton.text = context.getString(cancelBtn)
        okButton.visibility = View.GONE
        cancelButton.visibility = View.GONE

        super.show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes the movement method set in init and stops any progress animation once the window
        // is gone.
        messageView.movementMethod = null
        progressBar.clearAnimation()
    }
}
