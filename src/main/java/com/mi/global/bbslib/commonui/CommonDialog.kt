/*
 * Builds a non-cancelable alert on a shared layout with a title, a scrollable message, ok and
 * cancel buttons and an optional third button. Each show or fill method sets the message and title
 * and then calls setupButtons. setupButtons picks a side-by-side or a stacked button row by label
 * length, hides the other row and wires the listeners. Only the show variants then call show();
 * setDialogContent fills the dialog without showing it. The view fields are resolved lazily, so
 * none may be read before the init block has set the content view. okButton and cancelButton read
 * from whichever row setupButtons left visible.
 */
package com.mi.global.bbslib.commonui

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class CommonDialog(context: Context, style: Int) : Dialog(
    context, style
) {
    /**
     * Falls back to StyleResources.cuShareDialogStyle when no theme is passed.
     */
    constructor(context: Context) : this(context, StyleResources.cuShareDialogStyle)

    private val unusedView by lazy { findViewById<CommonTextView>(IdResources.alertOk)!! }
    /**
     * Each lookup runs on first access, which comes after setContentView in init; the !! throws if
     * the layout lacks the id.
     */
    private val titleText: CommonTextView by lazy { findViewById(IdResources.alertTitle)!! }
    private val contentText: CommonTextView by lazy { findViewById(IdResources.alertContent)!! }
    private val primaryLayout: LinearLayout by lazy { findViewById(IdResources.alertBtnHorizontalLayout)!! }
    private val alternateLayout: LinearLayout by lazy { findViewById(IdResources.alertBtnVerticalLayout)!! }

    init {
        setContentView(LayoutResources.cu_common_alert_dialog_layout)
        // Centers the window at full width with the height wrapping its content; assigning the
        // attributes back makes the window apply the changed values.
        window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = this
        }
        // Back presses and taps outside do nothing, so only the buttons close the dialog.
        setCancelable(false)
        // Lets a message longer than its view be scrolled inside the text view itself.
        contentText.movementMethod = ScrollingMovementMethod.getInstance()
        // Each showing opens the content at its top.
        setOnShowListener { contentText.scrollTo(0, 0) }
    }

    fun primaryButtonLayout(): LinearLayout = primaryLayout

    fun contentView(): CommonTextView = contentText

    fun titleView(): CommonTextView {
        return titleText
    }

    /**
     * Looks in the row that setupButtons left visible, so after a stacked setup it returns the
     * stacked row's cancel view, not the hidden one.
     */
    fun cancelButton(): CommonTextView {

        return if (primaryButtonLayout().visibility == View.VISIBLE)
            primaryButtonLayout().findViewById(IdResources.alertCancel)!!
        else
            alternateLayout.findViewById(IdResources.alertCancel)!!
    }

    fun okButton(): CommonTextView {

        return if (primaryButtonLayout().visibility == View.VISIBLE)
            primaryButtonLayout().findViewById(IdResources.alertOk)!!
        else
            alternateLayout.findViewById(IdResources.alertOk)!!
    }

    /**
     * Labels, visibility and listeners are set anew on every call, so a reused dialog keeps only
     * the latest listeners. Example: showCancel with "OK" and "Cancel" (2 and 6 chars) gives the
     * side-by-side row. An 11-char label, or showCancel false, gives the stacked row. With showOk
     * false the ok label's length is not checked.
     */
    fun setupButtons(okText: String, cancelText: String, showOk: Boolean, showCancel: Boolean, okListener: View.OnClickListener, cancelListener: View.OnClickListener?, chooseText: String?, chooseListener: View.OnClickListener?) {
        // short labels fit side by side, otherwise the buttons are stacked
        val mView =
            if (showCancel && (!showOk || okText.length <= 10) && cancelText.length <= 10) {
                alternateLayout.visibility = View.GONE
                // apply returns the layout itself, so the side-by-side row becomes mView.
                primaryButtonLayout().apply { visibility = View.VISIBLE }
            } else {
                alternateLayout.visibility = View.VISIBLE
                primaryButtonLayout().visibility = View.GONE
                alternateLayout
            }


        val ok = mView.findViewById<CommonTextView>(IdResources.alertOk)!!
        val cancel = mView.findViewById<CommonTextView>(IdResources.alertCancel)!!
        ok.text = okText
        AccessibilityUtils.setButtonRole(ok)
        ok.visibility = if (showOk) View.VISIBLE else View.GONE
        ok.run {
            // Runs the caller's listener first and dismisses afterwards; the cancel and choose
            // buttons dismiss before calling theirs.
            setOnClickListener {
                okListener.onClick(this)
                dismiss()
            }
        }
        cancel.text = cancelText
        AccessibilityUtils.setButtonRole(cancel)
        cancel.visibility =
            if (showCancel) View.VISIBLE else View.GONE
        cancel.setOnClickListener {
            dismiss()
            cancelListener?.onClick(it);
        }
        // The lookup is nullable. If the row has no such view, or chooseText is null or blank, the
        // view's visibility and listener stay as they were.
        val choose = mView.findViewById<CommonTextView>(IdResources.alertChoose)
        if (choose != null && chooseText != null && !chooseText.isBlank()) {
            choose.visibility = View.VISIBLE
            AccessibilityUtils.setButtonRole(choose)
            choose.text = chooseText

            choose.setOnClickListener {
                dismiss()
                chooseListener?.onClick(it)
            }
        }
    }

    /**
     * okRes and cancelRes both go through getString, so each must be a valid string id; 0 makes
     * getString throw Resources.NotFoundException.
     */
    fun showAlert(content: Spanned, title: String?, showCancel: Boolean, cancelRes: Int, okRes: Int, cancelListener: View.OnClickListener?, okListener: View.OnClickListener) {
        contentView().text = content
        // A null, empty or whitespace-only title hides the title view.
        if (title != null && !title.isBlank()) {
            titleView().text = title
            titleView().visibility = View.VISIBLE
        } else {
            titleView().visibility = View.GONE
        }
        val ok = context.getString(okRes)
        val cancel = context.getString(cancelRes)
        setupButtons(ok, cancel, true, showCancel, okListener, cancelListener, null, null)
        show()
    }

    /**
     * Text alert whose ok button runs [onConfirm]; both buttons close the dialog.
     */
    fun showMessage(content: String, title: String?, showCancel: Boolean, cancelRes: Int, okRes: Int, onConfirm: () -> Unit) {
        // The lambda is turned into the OnClickListener and ignores the clicked view; no cancel
        // listener is passed, so cancel only dismisses.
        showAlert(SpannableStringBuilder(content), title, showCancel, cancelRes, okRes, null) { onConfirm() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the scrolling movement method set in init once the dialog's window is removed.
        contentView().movementMethod = null
    }

    /**
     * okListener comes last so callers can pass it as a trailing lambda and leave the defaulted
     * middle arguments out or name them.
     */
    fun showTextAlert(content: String, title: String? = null, showCancel: Boolean = true, cancelRes: Int = StringResourceIds.str_dialog_cancel, okRes: Int = StringResourceIds.str_dialog_ok, cancelListener: View.OnClickListener? = null, okListener: View.OnClickListener) {
        showAlert(SpannableStringBuilder(content), title, showCancel, cancelRes, okRes, cancelListener, okListener)
    }

    /**
     * Fills the dialog (content, optional title, ok and optional cancel buttons) without showing it; a cancelRes of 0
     * leaves the cancel button without text.
     */
    fun setDialogContent(content: String, title: String?, showCancel: Boolean, cancelRes: Int, okRes: Int, cancelListener: View.OnClickListener?, okListener: View.OnClickListener) {
        contentView().text = content
        if (title != null && !title.isBlank()) {
            titleView().text = title
            titleView().visibility = View.VISIBLE
        } else {
            titleView().visibility = View.GONE
        }
        // Only the cancel id is guarded; okRes still goes straight to getString.
        val cancel = if (cancelRes != 0) context.getString(cancelRes) else ""
        setupButtons(context.getString(okRes), cancel, true, showCancel, okListener, cancelListener, null, null)
    }

    /** Fills the dialog as setDialogContent does and shows it. */
    fun showDialog(content: String, title: String?, showCancel: Boolean, cancelRes: Int, okRes: Int, cancelListener: View.OnClickListener?, okListener: View.OnClickListener) {
        setDialogContent(content, title, showCancel, cancelRes, okRes, cancelListener, okListener)
        show()
    }

    /**
     * A confirmation: text and title, the positive button and, with extraButton, the negative
     * one; as showDialog.
     */
    fun showConfirmDialog(
        text: CharSequence,
        title: String?,
        extraButton: Boolean,
        negativeStringRes: Int,
        positiveStringRes: Int,
        negativeBtnClickListener: View.OnClickListener?,
        positiveBtnClickListener: View.OnClickListener
    ) = showDialog(text.toString(), title, extraButton, negativeStringRes, positiveStringRes, negativeBtnClickListener, positiveBtnClickListener)

}
