package com.mi.global.bbslib.commonui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The title bar of the screens, from cu_common_title_bar: a back button that leaves the screen, a
 * left and a middle title, up to four right icons and a right submit button. The icon and
 * background ids set through it are kept so the skin (ThemeAttr) can reapply them.
 */
class CommonTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val statusBarView: View by lazy { TitleBarViewProvider(this, 0)() as View }
    val rightBtn4: ImageView by lazy { TitleBarViewProvider(this, 1)() as ImageView }
    val backBtn: ImageView by lazy { TitleBarViewProvider(this, 2)() as ImageView }
    val leftTitle: CommonTextView by lazy { TitleBarViewProvider(this, 3)() as CommonTextView }
    val middleTitle: CommonTextView by lazy { TitleBarViewProvider(this, 4)() as CommonTextView }
    val rightBtn2: ImageView by lazy { TitleBarViewProvider(this, 5)() as ImageView }
    val rightBtn1: ImageView by lazy { TitleBarViewProvider(this, 6)() as ImageView }
    val rightSubmitButton: CommonTextView by lazy { TitleBarViewProvider(this, 7)() as CommonTextView }
    val rightTxt3: CommonTextView by lazy { TitleBarViewProvider(this, 8)() as CommonTextView }
    val rightBtn3: ImageView by lazy { TitleBarViewProvider(this, 9)() as ImageView }

    var rightBtn1IconRes = 0
    var rightBtn2IconRes = 0
    var rightBtn3IconRes = 0
    var rightBtn4IconRes = 0
    var rightSubmitBgRes = 0

    init {
        LayoutInflater.from(context).inflate(LayoutResources.cu_common_title_bar, this, true)
        backBtn.setOnClickListener { findActivity(getContext())?.onBackPressed() }
        // Built in code (no attributes) it is full width from the start: the screens that build it set its
        // height from its layout params before adding it (EventSignUpActivity.setSubmitButton).
        if (attrs == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    fun setLeftTitle(title: CharSequence?) {
        leftTitle.text = title
        leftTitle.visibility = View.VISIBLE
    }

    fun setLeftTitle(titleRes: Int) {
        setLeftTitle(context.getString(titleRes))
    }

    /** Shows the right submit button with the given text and click listener. */
    fun setSubmitButton(strResId: Int, listener: View.OnClickListener? = null) {
        rightSubmitButton.setText(strResId)
        rightSubmitButton.visibility = View.VISIBLE
        rightSubmitButton.setOnClickListener(listener)
    }

    /**
     * The submit button with a drawable at its start. Guess: the middle value is that drawable
     * (its one caller passes 0 = none).
     */
    fun setSubmitButton(strResId: Int, iconRes: Int, listener: View.OnClickListener?) {
        setSubmitButton(strResId, listener)
        rightSubmitButton.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    fun setSubmitButtonEnable(enable: Boolean) {
        rightSubmitButton.isEnabled = enable
    }

    fun setSubmitEnabled(enable: Boolean) = setSubmitButtonEnable(enable)

    fun setPublishEnabled(enable: Boolean) = setSubmitButtonEnable(enable)

    fun setSubmitButtonVisible(visible: Boolean) {
        rightSubmitButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightButton1(iconRes: Int, listener: View.OnClickListener?) {
        rightBtn1IconRes = iconRes
        showRightButton(rightBtn1, iconRes, listener)
    }

    fun setRightButton2(iconRes: Int, listener: View.OnClickListener?) {
        rightBtn2IconRes = iconRes
        showRightButton(rightBtn2, iconRes, listener)
    }

    /** The third right slot as an icon (rightTxt3 is its text form). */
    fun setRightButton3WithIcon(iconRes: Int, listener: View.OnClickListener?) {
        rightBtn3IconRes = iconRes
        showRightButton(rightBtn3, iconRes, listener)
    }

    fun setRightButton4(iconRes: Int, listener: View.OnClickListener?) {
        rightBtn4IconRes = iconRes
        showRightButton(rightBtn4, iconRes, listener)
    }

    private fun showRightButton(button: ImageView, iconRes: Int, listener: View.OnClickListener?) {
        button.setImageResource(iconRes)
        button.visibility = View.VISIBLE
        button.setOnClickListener(listener)
    }
}
