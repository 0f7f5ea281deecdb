/*
 * Builds and shows a centred modal dialog from settings collected in the nested Builder. build()
 * passes the Builder to the private constructor, whose init inflates the root layout, fills in the
 * title, content and buttons, and wraps them in a Dialog that is 86% of the screen width. Content
 * comes either from a plain text layout inflated into a ViewStub or from a caller's view handed to
 * InitContentViewCallback. Each button that is set up sends its clicks to onClick, which dismisses
 * the dialog and then forwards the click to the Builder's matching listener.
 */
package com.mi.global.shopcomponents.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import com.mi.global.shopcomponents.util.ActivityUtils

import pricing.PriceFormatter

import res.R
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * The constructor is private, so instances come from Builder.build(). The Builder is kept as
 * mParams and read both while the views are built and later in onClick.
 */
open class CommonSimpleDialog private constructor(private val mActivity: Activity, private var mParams: Builder) :
    View.OnClickListener {
    /**
     * Assigned once in init and never cleared afterwards.
     */
    private var mDialog: Dialog? = null
    private var mSingleBtn: TextView? = null
    private var mLeftBtn: TextView? = null
    private var mRightBtn: TextView? = null
    private var mContentView: View? = null

    /**
     * Holds the view onContentCreated attached: the inflated text view, ll_dialog_content or the
     * custom layout. It is null when none of those branches ran.
     */
    val contentView: View?
        get() = mContentView

    init {
        mDialog = createDialog()
    }

    /**
     * 创建弹窗
     */
    private fun createDialog(): Dialog {
        val root = LayoutInflater.from(mActivity).inflate(mParams.mRootLayoutId, null) as ViewGroup
        val contentViewStub = root.findViewById<ViewStub>(R.id.vs_dialog_content)

        // Title, content and buttons are filled before the Dialog exists, so every lookup runs
        // against the detached root.
        initTitleView(root)
        onContentCreated(root, contentViewStub)

        initButtons(root)

        val dialog = Dialog(mActivity, R.style.CommonDialog)
        dialog.setContentView(root)
        dialog.setCancelable(mParams.mCancelable)
        dialog.setCanceledOnTouchOutside(mParams.mCanceledOnTouchOutside)

        // This is a fresh LayoutParams that copies the window's current attributes below, so only
        // width and height differ when it is assigned back.
        val layoutParams = WindowManager.LayoutParams()
        dialog.window?.let {
            layoutParams.copyFrom(it.attributes)
            // accessibility title, resolved in the app's chosen locale when one is set
            val titleRes = R.string.mistore_accessibility_pop_up_window
            // When PriceFormatter uses a custom locale, a copy of the configuration set to that
            // locale gives a context whose resources resolve the string in it. The activity's own
            // configuration is left unchanged.
            val title = if (PriceFormatter.useCustomLocale) {
                val locale = PriceFormatter.getLocale()
                val configuration = Configuration(mActivity.resources.configuration)
                configuration.setLocale(locale)
                mActivity.createConfigurationContext(configuration).resources.getString(titleRes)
            } else {
                mActivity.resources.getString(titleRes)
            }
            dialog.setTitle(title)
        }
        val width = mActivity.resources.displayMetrics.widthPixels
        // Example: on a 1080 px wide display the window is (1080 * 0.86).toInt() = 928 px wide.
        // The fraction is truncated, not rounded.
        layoutParams.width = (width * 0.86).toInt()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams

        return dialog
    }

    /**
     * 根据3个按钮的文本是否为空来设置按钮的情况，如果单按钮和双按钮的文本都有填写，则只显示单按钮
     */
    private fun initButtons(root: ViewGroup) {
        // This divider above the buttons is shown whenever either button layout is shown.
        val viewUpBt = root.findViewById<View>(R.id.divider)
        mSingleBtn = root.findViewById(R.id.tv_dialog_single_button)
        if (mSingleBtn != null) {
            mSingleBtn!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mParams.mButtonSize)
            mSingleBtn!!.accessibilityDelegate = AccessibilityUtils.roleDelegate(Button::class.java.name)
        }
        val viewBottomBt = root.findViewById<View>(R.id.ll_dialog_bottom_buttons)
        // The left and right buttons are looked up only when the root layout has the two-button
        // container. A custom root without it leaves both null.
        if (viewBottomBt != null) {
            mLeftBtn = root.findViewById(R.id.tv_dialog_left_button)
            mLeftBtn!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mParams.mButtonSize)
            mRightBtn = root.findViewById(R.id.tv_dialog_right_button)
            mRightBtn!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mParams.mButtonSize)
            mLeftBtn?.accessibilityDelegate = AccessibilityUtils.roleDelegate(Button::class.java.name)
            mRightBtn?.accessibilityDelegate = AccessibilityUtils.roleDelegate(Button::class.java.name)
        }
        // Precedence: single-button text wins, and the pair needs both texts non-empty. For
        // example, left text "Cancel" with no right text falls to the else branch and hides every
        // button area.
        if (!TextUtils.isEmpty(mParams.mSingleButtonText)) {
            viewUpBt?.setVisibility(View.VISIBLE)
            mSingleBtn?.setVisibility(View.VISIBLE)
            mSingleBtn?.setText(mParams.mSingleButtonText)
            mSingleBtn?.setOnClickListener(this)
        } else if (!TextUtils.isEmpty(mParams.mLeftButtonText) && !TextUtils.isEmpty(mParams.mRightButtonText)) {
            viewUpBt?.setVisibility(View.VISIBLE)
            if (null != viewBottomBt) {
                viewBottomBt.setVisibility(View.VISIBLE)
                mLeftBtn!!.text = mParams.mLeftButtonText
                mLeftBtn!!.setTypeface(null, mParams.mLeftButtonTypeface)
                mLeftBtn!!.setOnClickListener(this)
                mRightBtn!!.text = mParams.mRightButtonText
                mLeftBtn!!.setTypeface(null, mParams.mRightButtonTypeface)
                mRightBtn!!.setOnClickListener(this)
            }
        } else {
            // No button is clickable here, so closing relies on the cancel settings or a call to
            // dismiss().
            viewUpBt?.setVisibility(View.GONE)
            mSingleBtn?.setVisibility(View.GONE)
            viewBottomBt?.setVisibility(View.GONE)
        }
    }

    private fun initTitleView(root: ViewGroup) {
        // The root layout must contain tv_dialog_title, because a null result throws on the
        // visibility assignment.
        val title = root.findViewById<TextView>(R.id.tv_dialog_title)
        if (!TextUtils.isEmpty(mParams.mTitle)) {
            title.visibility = View.VISIBLE
            title.text = mParams.mTitle
        } else {
            title.visibility = View.GONE
        }
    }

    private fun onContentCreated(root: ViewGroup, contentViewStub: ViewStub) {
        // With no custom layout id, non-empty text goes into a stubbed TextView; otherwise a
        // callback receives the root's ll_dialog_content. With a layout id, the stub inflates that
        // layout only when a callback is set. Any other combination leaves mContentView null.
        if (mParams.mLayoutId == 0) {
            if (!TextUtils.isEmpty(mParams.mContent)) {
                contentViewStub.setLayoutResource(R.layout.common_simple_dialog_content)
                // ViewStub.inflate swaps the stub for the layout and works only once. The cast
                // needs the content layout's root to be a TextView.
                val contentView = contentViewStub.inflate() as TextView
                mContentView = contentView
                mContentView?.let {
                    contentView.gravity = mParams.mContentGravity
                    contentView.text = mParams.mContent
                }
            } else if (null != mParams.mInitContentViewCallback) {
                val contentView = root.findViewById<View>(R.id.ll_dialog_content)
                mContentView = contentView
                mParams.mInitContentViewCallback?.initContentView(contentView)
            }
        } else if (null != mParams.mInitContentViewCallback) {
            contentViewStub.setLayoutResource(mParams.mLayoutId)
            val contentView = contentViewStub.inflate()
            mContentView = contentView
            mParams.mInitContentViewCallback?.initContentView(contentView)
        }
    }

    fun dismiss() {
        try {
            // Dismisses only while the activity is alive and the dialog is showing.
            if (ActivityUtils.isActivityAlive(mActivity) && isShowing) {
                mDialog?.dismiss()
            }
        } catch (e: WindowManager.BadTokenException) {
            // the activity's window is already gone
        }
    }

    val isShowing: Boolean
        get() = mDialog != null && mDialog!!.isShowing

    override fun onClick(v: View) {
        // The dialog is dismissed before the listener runs, so listeners already see isShowing as
        // false.
        dismiss()
        // Buttons are told apart by view id, so a custom root layout must reuse the ids that
        // initButtons looked up.
        val id = v.id
        if (id == R.id.tv_dialog_single_button) {
            mParams.mSingleButtonClickListener?.onClick(v)
        } else if (id == R.id.tv_dialog_left_button) {
            mParams.mLeftButtonClickListener?.onClick(v)
        } else if (id == R.id.tv_dialog_right_button) {
            if (null != mParams.mRightButtonClickListener) {
                mParams.mRightButtonClickListener?.onClick(v)
            }
        }
    }

    /**
     * 重新指定DialogParams
     */
    fun setParams(params: Builder?): CommonSimpleDialog {
        // Throws for null. Only the reference changes: views built in init keep their old text,
        // while onClick reads its listeners from the new Builder.
        if (null == params) {
            throw IllegalArgumentException("DialogParams is NULL!")
        }
        mParams = params
        return this
    }

    fun show() {
        try {
            // Shows only when ActivityUtils reports the activity alive.
            if (ActivityUtils.isActivityAlive(mActivity)) {
                mDialog?.show()
            }
        } catch (e: WindowManager.BadTokenException) {
            // the activity's window is already gone
        }
    }

    /**
     * Receives the caller-owned content view once it sits in the root, before the Dialog is
     * created.
     */
    interface InitContentViewCallback {
        fun initContentView(contentView: View)
    }

    /**
     * Each chained setter returns this. Every build() call creates a new dialog that shares this
     * Builder, so later setter calls change the listeners those dialogs use on click.
     */
    open class Builder(private val mActivity: Activity) {
        internal var mTitle: String? = null
        internal var mContent: String? = null
        internal var mLeftButtonText: String? = null
        internal var mRightButtonText: String? = null
        internal var mSingleButtonText: String? = null
        internal var mSingleButtonClickListener: View.OnClickListener? = null
        internal var mLeftButtonClickListener: View.OnClickListener? = null
        internal var mRightButtonClickListener: View.OnClickListener? = null
        /**
         * Defaults: start-aligned text, no custom layout, the standard root layout, cancelable
         * both ways, typeface style 0 and button text of 12.
         */
        internal var mContentGravity = Gravity.START
        internal var mInitContentViewCallback: InitContentViewCallback? = null
        /**
         * The value 0 means no custom content layout, and onContentCreated branches on it.
         */
        internal var mLayoutId = 0
        internal var mRootLayoutId = R.layout.common_simple_dialog
        internal var mCanceledOnTouchOutside: Boolean = true
        internal var mCancelable: Boolean = true
        internal var mLeftButtonTypeface = 0
        internal var mRightButtonTypeface = 0
        internal var mButtonSize: Float = 12f

        fun build(): CommonSimpleDialog {
            return CommonSimpleDialog(mActivity, this)
        }

        /**
         * The size is applied in dip units, so the user's font scale does not change it.
         */
        fun setButtonSize(BtSize: Float): Builder {
            this.mButtonSize = BtSize
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.mCancelable = cancelable
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.mCanceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun setContent(content: String?): Builder {
            this.mContent = content
            return this
        }

        fun setContentGravity(contentGravity: Int): Builder {
            this.mContentGravity = contentGravity
            return this
        }

        fun setInitContentViewCallback(callback: InitContentViewCallback?): Builder {
            this.mInitContentViewCallback = callback
            return this
        }

        fun setLayoutId(layoutId: Int): Builder {
            this.mLayoutId = layoutId
            return this
        }

        fun setLeftButtonClickListener(leftButtonClickListener: View.OnClickListener?): Builder {
            this.mLeftButtonClickListener = leftButtonClickListener
            return this
        }

        fun setLeftButtonText(leftButtonText: String?): Builder {
            this.mLeftButtonText = leftButtonText
            return this
        }

        fun setRightButtonClickListener(rightButtonClickListener: View.OnClickListener?): Builder {
            this.mRightButtonClickListener = rightButtonClickListener
            return this
        }

        fun setRightButtonText(rightButtonText: String?): Builder {
            this.mRightButtonText = rightButtonText
            return this
        }

        fun setRootLayoutId(rootLayoutId: Int): Builder {
            this.mRootLayoutId = rootLayoutId
            return this
        }

        fun setSingleButtonClickListener(singleButtonClickListener: View.OnClickListener?): Builder {
            this.mSingleButtonClickListener = singleButtonClickListener
            return this
        }

        fun setSingleButtonText(singleButtonText: String?): Builder {
            this.mSingleButtonText = singleButtonText
            return this
        }

        fun setTitle(title: String?): Builder {
            this.mTitle = title
            return this
        }
    }
}
