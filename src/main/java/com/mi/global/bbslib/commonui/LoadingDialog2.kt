/*
 * Shows a styled alert, non-cancelable by default, on an event-dialog layout. It has a top
 * background and an optional icon, a title, a scrollable message, and ok and cancel buttons in a
 * side-by-side row, a stacked row or a sign layout. Every show variant ends in showAlert, which
 * looks the style up by key and applies its padding, backgrounds, icon and maximum height.
 * showAlert then wires the buttons and calls show(). It also copies the style's scroll flag into
 * scrollerToBottom, which the show listener from init reads to scroll the message to its end.
 */
package com.mi.global.bbslib.commonui

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.utils.DialogStyle
import com.mi.global.bbslib.commonui.utils.DialogStyles
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class LoadingDialog2(context: Context) : Dialog(
    context, StyleResources.cuShareDialogStyle
) {
    /**
     * Lookups run on first access, after setContentView in init; the !! throws if the layout lacks
     * the id.
     */
    private val dialogContainer by lazy { findViewById<ViewGroup>(IdResources.dialogContainer)!! }
    private val dialogMain by lazy { findViewById<ViewGroup>(IdResources.dialogMain)!! }
    private val alertCard by lazy { findViewById<ConstraintLayout>(IdResources.alertCard)!! }
    private val bottomContainer by lazy { findViewById<ConstraintLayout>(IdResources.bottomContainer)!! }

    private val topBg by lazy { findViewById<View>(IdResources.topBg)!! }
    private val topIcon by lazy { findViewById<ImageView>(IdResources.topIcon)!! }
    private val topIconText by lazy { findViewById<CommonTextView>(IdResources.topIconText)!! }

    private val alertTitle by lazy { findViewById<CommonTextView>(IdResources.alertTitle)!! }
    private val alertContent by lazy { findViewById<CommonTextView>(IdResources.alertContent)!! }

    private val alertBtnHorizontalLayout by lazy { findViewById<LinearLayout>(IdResources.alertBtnHorizontalLayout)!! }
    private val alertBtnVerticalLayout by lazy { findViewById<LinearLayout>(IdResources.alertBtnVerticalLayout)!! }
    /**
     * Screen height in pixels, used for the card's maximum height.
     */
    private val screenHeight by lazy { context.resources.displayMetrics.heightPixels }
    /**
     * Replaced by the looked-up style on each showAlert call.
     */
    var style: DialogStyle = DialogStyles.getStyle("")
    private val alertSignLayout: FrameLayout by lazy { findViewById(IdResources.alertSignLayout)!! }
    /**
     * showAlert copies this from the style and the show listener reads it, so a value set directly
     * is overwritten by the next showAlert.
     */
    var scrollerToBottom = false

    init {
        setContentView(LayoutResources.common_event_dialog)
        window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = this
        }
        // Keeps back presses and outside taps from closing the dialog until show(...) is called
        // with cancelable true.
        setCancelable(false)
        alertContent.movementMethod = ScrollingMovementMethod.getInstance()
        // A style that asks for it opens a long content at its end.
        setOnShowListener {
            if (scrollerToBottom) {
                // layout is null until the text has been laid out, and then no scroll happens. The
                // offset is the text height minus the view's inner height. A 900 px text in a 400
                // px view with 20 px top and bottom padding scrolls to 900 - 400 + 40 = 540;
                // shorter text clamps to 0.
                alertContent.layout?.let {
                    alertContent.scrollTo(0, maxOf(0, it.height - alertContent.height + alertContent.totalPaddingTop + alertContent.totalPaddingBottom))
                }
            }
        }
    }

    /**
     * styleKey has no default, so callers who skip the defaulted arguments before it must name it
     * and the listeners.
     */
    fun showTextAlert(content: String, title: String? = null, showCancel: Boolean = true, cancelRes: Int = StringResourceIds.str_dialog_cancel,
            okRes: Int = StringResourceIds.str_dialog_ok, styleKey: String,
            cancelListener: View.OnClickListener? = null, okListener: View.OnClickListener) {
        showAlert(SpannableStringBuilder(content), title, showCancel, cancelRes, okRes, styleKey, cancelListener, okListener)
    }

    fun showDialog(content: String, title: String?, showCancel: Boolean, positiveTextRes: Int, tag: String,
            onPositiveClick: View.OnClickListener) {
        // Keeps the default cancel label; tag becomes the style key.
        showTextAlert(content, title, showCancel, okRes = positiveTextRes, styleKey = tag, okListener = onPositiveClick)
    }

    /** The sign page's form of showDialog, with the style key before the ok text. */
    fun showDialog(content: String, title: String?, showCancel: Boolean, styleKey: String, okRes: Int,
            okListener: View.OnClickListener) {
        // This overload has the same parameter types as the one above in another order, so the
        // call resolves by position to that one.
        showDialog(content, title, showCancel, okRes, styleKey, okListener)
    }

    /** showAlert with a styled message. */
    fun showSpannableDialog(content: Spanned, title: String?, showCancel: Boolean, cancelRes: Int, styleKey: String, okRes: Int,
            cancelListener: View.OnClickListener?, okListener: View.OnClickListener) {
        showAlert(content, title, showCancel, cancelRes, okRes, styleKey, cancelListener, okListener)
    }

    /**
     * A confirm with cancel and confirm buttons, as the chat settings screen asks it: message as the
     * content, the confirm label from confirmButtonTextRes, tag picks the style. cancelButtonText
     * replaces the cancel label when given; showConfirmButton false leaves only the cancel button.
     */
    fun showDialog(message: String, cancelButtonText: CharSequence? = null, showConfirmButton: Boolean, confirmButtonTextRes: Int,
            tag: String, listener: View.OnClickListener) {
        // showTextAlert has already shown the dialog, so these changes land on the visible dialog.
        // The row is chosen by the visibility showAlert left, and a new cancel label does not
        // change the layout already chosen.
        showTextAlert(message, null, true, okRes = confirmButtonTextRes, styleKey = tag, okListener = listener)
        val buttons = if (alertBtnVerticalLayout.visibility == View.VISIBLE) alertBtnVerticalLayout else alertBtnHorizontalLayout
        if (cancelButtonText != null) {
            buttons.findViewById<CommonTextView>(IdResources.alertCancel)?.text = cancelButtonText
        }
        if (!showConfirmButton) {
            // Hides only the ok view; the cancel button stays, and its listener only dismisses.
            buttons.findViewById<CommonTextView>(IdResources.alertOk)?.visibility = View.GONE
        }
    }

    /**
     * Shows a one-button notice; cancelable says whether back or a tap outside may close it.
     */
    fun show(content: String, title: String?, cancelable: Boolean, confirmText: Int, tag: String,
            dismissAction: View.OnClickListener) {
        // Stays in effect for later calls on the same dialog.
        setCancelable(cancelable)
        // showCancel false leads showAlert to the stacked or sign layout.
        showDialog(content, title, false, confirmText, tag, dismissAction)
    }

    /**
     * The update notice: versionContent as the message, updateDate (when given) as the title, the
     * left button (leftBtnTextId) only when an update is due (not isNoNeedUpdate), the right one
     * (rightBtnTextId) runs clickDispatcher; updateVersion is the style key.
     */
    fun showUpdateDialog(versionContent: String, updateDate: String?, isNoNeedUpdate: Boolean, leftBtnTextId: Int,
            rightBtnTextId: Int, updateVersion: String, clickDispatcher: View.OnClickListener) {
        // The arguments go by position: leftBtnTextId becomes the cancel label, rightBtnTextId the
        // ok label and updateVersion the style key. The cancel button only dismisses.
        showTextAlert(versionContent, updateDate, !isNoNeedUpdate, leftBtnTextId, rightBtnTextId, updateVersion,
            okListener = clickDispatcher)
    }

    fun contentView(): CommonTextView = alertContent
    fun signLayout(): FrameLayout = alertSignLayout

    fun alertCardView(): ConstraintLayout = alertCard

    fun mainView(): ViewGroup = dialogMain

    fun showAlert(content: Spanned, title: String?, showCancel: Boolean, cancelRes: Int, okRes: Int, styleKey: String,
          cancelListener: View.OnClickListener?, okListener: View.OnClickListener) {
        contentView().text = content
        contentView().visibility = View.VISIBLE
        if (title != null && !title.isBlank()) {
            alertTitle.text = title
            alertTitle.visibility = View.VISIBLE
        } else {
            alertTitle.visibility = View.GONE
        }
        // Both ids go through getString, so each must be a valid string id.
        val okText = context.getString(okRes)
        val cancelText = context.getString(cancelRes)
        // long labels or a single button use the stacked layout
        val stacked = if (showCancel && okText.length <= 10 && cancelText.length <= 10) 0 else 1
        // The style is fetched before show() so that the show listener sees this call's scroll
        // flag.
        style = DialogStyles.getStyle(styleKey)
        scrollerToBottom = style.scrollerToBottom
        // In either case a sign style hides both rows and uses the sign layout, so the ok and
        // cancel views are then looked up inside it. Example: showCancel with labels of 2 and 6
        // chars gives case 0; an 11-char label, or no cancel, gives case 1.
        val mView: View =
            if (stacked != 0) {
                alertBtnHorizontalLayout.visibility = View.GONE
                if (DialogStyles.isSignStyle(style.styleType)) {
                    alertBtnVerticalLayout.visibility = View.GONE
                    signLayout().visibility = View.VISIBLE
                    signLayout()
                } else {
                    alertBtnVerticalLayout.visibility = View.VISIBLE
                    signLayout().visibility = View.GONE
                    alertBtnVerticalLayout
                }
            } else {
                alertBtnVerticalLayout.visibility = View.GONE
                if (DialogStyles.isSignStyle(style.styleType)) {
                    alertBtnHorizontalLayout.visibility = View.GONE
                    signLayout().visibility = View.VISIBLE
                    signLayout()
                } else {
                    alertBtnHorizontalLayout.visibility = View.VISIBLE
                    signLayout().visibility = View.GONE
                    alertBtnHorizontalLayout
                }
            }
        // Style sizes are passed through CommonUtils.g before use as pixel padding and heights.
        val paddingTopPx = CommonUtils.dpToPx(context, style.paddingTop)
        // Only the card's top padding comes from the style; start, end and bottom keep their
        // current values.
        alertCardView().setPaddingRelative(alertCardView().paddingStart, paddingTopPx, alertCardView().paddingEnd, alertCardView().paddingBottom)

        topBg.layoutParams.height = CommonUtils.dpToPx(context, style.topBgResHeight)
        topBg.setBackgroundResource(style.topBgRes)
        // A topIconRes of 0 means no icon. The icon is hidden and the main view's top padding is
        // reset to 0, which undoes the padding set by an earlier icon style.
        if (style.topIconRes != 0) {
            topIcon.visibility = View.VISIBLE
            topIcon.setImageResource(style.topIconRes)
            val iconPaddingTop = CommonUtils.dpToPx(context, 40.0f)
            mainView().setPaddingRelative(mainView().paddingStart, iconPaddingTop,
                mainView().paddingEnd, mainView().paddingBottom)
        } else {
            mainView().setPaddingRelative(mainView().paddingStart, 0,
                mainView().paddingEnd, mainView().paddingBottom)
            topIcon.visibility = View.GONE
        }

        // Caps the card at 80% of the screen left below the top background. With a 2000 px screen
        // and a 200 px background this is (2000 - 200) * 0.8 = 1440 px.
        alertCardView().setMaxHeight(((screenHeight - CommonUtils.dpToPx(context, style.topBgResHeight)) * 0.8).toInt())

        val ok = mView.findViewById<CommonTextView>(IdResources.alertOk)!!
        val cancel = mView.findViewById<CommonTextView>(IdResources.alertCancel)!!
        // Sign styles drop the ok background; the cancel background always comes from the style.
        if (DialogStyles.isSignStyle(style.styleType)) {
            ok.setBackgroundResource(0)
        } else {
            ok.setBackgroundResource(style.okBgRes)
        }
        AccessibilityUtils.setButtonRole(ok)
        ok.text = okText
        ok.visibility = View.VISIBLE
        // Ok runs its listener before dismissing; cancel dismisses first, then calls its listener
        // if there is one.
        ok.setOnClickListener {
            okListener.onClick(it)
            dismiss()
        }
        cancel.setBackgroundResource(style.cancelBgRes)
        cancel.text = cancelText
        AccessibilityUtils.setButtonRole(cancel)
        cancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        cancel.setOnClickListener {
            dismiss()
            cancelListener?.onClick(it)
        }
        val choose = mView.findViewById<CommonTextView>(IdResources.alertChoose)
        // show() comes last so the show listener runs with this call's style and content.
        show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the scrolling movement method set in init once the window is removed.
        contentView().movementMethod = null
    }
}
