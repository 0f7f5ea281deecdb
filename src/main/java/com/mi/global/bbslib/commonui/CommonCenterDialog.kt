/*
 * A centred dialog whose texts, flags and click actions are set as properties before it is shown;
 * onViewCreated then copies them onto the views. Several properties are aliases that read and
 * write one backing field: content for description, primaryBtnText and secondaryBtnText for the
 * button texts, isCenterQuit for the close icon, onConfirmClick for contentModel. Button clicks
 * pass through onButtonClick, which dismisses when no action is set and otherwise hands the click
 * to CommonCenterDialogClickListener. onStart sizes the window after it is shown.
 */
package com.mi.global.bbslib.commonui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment

/**
 * A dialog in the middle of the screen, from cu_common_center_dialog: a title, a content text, an
 * optional input box with an error line, a close icon and up to two buttons. The primary button
 * runs contentModel (set through onConfirmClick or primaryClickListener), the secondary one
 * contentView (set through secondaryClickListener); without one it dismisses the dialog.
 */
open class CommonCenterDialog : DialogFragment() {

    var title: CharSequence? = null
    var description: CharSequence? = null
    var content: CharSequence?
        get() = description
        set(value) {
            description = value
        }
    var showEditBox = false
    var confirmText: CharSequence? = null
    var cancelText: CharSequence? = null
    var primaryBtnText: CharSequence?
        get() = confirmText
        set(value) {
            confirmText = value
        }
    var secondaryBtnText: CharSequence?
        get() = cancelText
        set(value) {
            cancelText = value
        }
    var closeIconVisible = true
    var isCenterQuit: Boolean
        get() = closeIconVisible
        set(value) {
            closeIconVisible = value
        }
    var buttonsVisible = true
    var primaryBtnLoadingEnable = false
    var secondaryBtnLoadingEnable = false
    var isEventBannerInit = false
    var isLeftMargin = false
    var buttonFlag: () -> Unit = {}
    var okCallback: (() -> Unit)? = null
    var contentModel: ((View) -> Unit)? = null
    var contentView: ((View) -> Unit)? = null
    var onConfirmClick: ((View) -> Unit)?
        get() = contentModel
        set(value) {
            contentModel = value
        }
    /**
     * The listener is wrapped into contentModel, so whichever of primaryClickListener and
     * onConfirmClick is set last decides the primary action. Setting null clears contentModel.
     */
    var primaryClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            contentModel = value?.let { l -> { v: View -> l.onClick(v) } }
        }
    var secondaryClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            contentView = value?.let { l -> { v: View -> l.onClick(v) } }
        }

    /**
     * Each read looks the view up again through CommonCenterDialogViews. The nullable casts let
     * the calls below use ?. and skip a view that is not found.
     */
    private val closeIcon get() = CommonCenterDialogViews(this, 0)() as ImageView?
    private val titleText get() = CommonCenterDialogViews(this, 3)() as CommonTextView?
    private val contentText get() = CommonCenterDialogViews(this, 4)() as CommonTextView?
    private val inputBox get() = CommonCenterDialogViews(this, 5)() as CommonEditText?
    private val errorTips get() = CommonCenterDialogViews(this, 6)() as CommonTextView?
    private val primaryButton get() = CommonCenterDialogViews(this, 8)() as CommonTextView?
    private val secondaryButton get() = CommonCenterDialogViews(this, 9)() as CommonTextView?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(LayoutResources.cu_common_center_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleText?.apply {
            text = title
            // An empty or null title hides the title row rather than leaving a blank gap.
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        contentText?.apply {
            text = description
            visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
            // isLeftMargin aligns the content to the start; otherwise it is centred.
            gravity = if (isLeftMargin) Gravity.START else Gravity.CENTER
        }
        inputBox?.visibility = if (showEditBox) View.VISIBLE else View.GONE
        errorTips?.visibility = View.GONE
        closeIcon?.apply {
            visibility = if (closeIconVisible) View.VISIBLE else View.GONE
            setOnClickListener(CommonCenterDialogClickListener(this@CommonCenterDialog, 0))
        }
        primaryButton?.apply {
            text = confirmText
            // A button shows only if buttonsVisible is set and it has text. For example, a null
            // confirmText keeps the primary button hidden even when buttonsVisible is true.
            visibility = if (buttonsVisible && !confirmText.isNullOrEmpty()) View.VISIBLE else View.GONE
            setOnClickListener { v -> onButtonClick(v, 1, primaryBtnLoadingEnable) }
        }
        secondaryButton?.apply {
            text = cancelText
            visibility = if (buttonsVisible && !cancelText.isNullOrEmpty()) View.VISIBLE else View.GONE
            setOnClickListener { v -> onButtonClick(v, 2, secondaryBtnLoadingEnable) }
        }
    }

    /** A button with loading enabled stays disabled after its click, so it cannot fire twice. */
    private fun onButtonClick(v: View, kind: Int, loadingEnable: Boolean) {
        // kind 1 is the primary button and kind 2 the secondary one.
        val action = if (kind == 1) contentModel else contentView
        if (action == null) {
            dismissAllowingStateLoss()
            return
        }
        // The button is disabled before its action runs. Nothing in this class enables it again.
        if (loadingEnable) v.isEnabled = false
        CommonCenterDialogClickListener(this, kind).onClick(v)
    }

    override fun onStart() {
        super.onStart()
        // The width is a Float from CommonCenterDialogViews, truncated (310.7f becomes 310), and
        // the height wraps the content. This runs after super.onStart, which shows the dialog.
        val width = (CommonCenterDialogViews(this, 1)() as Float).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun getInputView(): CommonEditText? = inputBox

    /**
     * The error line stays visible until hideError or clearInput runs. It is hidden again each
     * time the view is created.
     */
    fun showError(message: String) {
        errorTips?.apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    fun hideError() {
        errorTips?.visibility = View.GONE
    }

    /**
     * Clears the input box and also hides any error shown for it.
     */
    fun clearInput() {
        inputBox?.setText("")
        hideError()
    }
}
