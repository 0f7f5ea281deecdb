/*
 * Bottom-sheet dialog that collects an email and a nickname under an agreement checkbox, and loads
 * an explanatory web page below them. onCreate sets the style, onCreateView inflates and binds the
 * layout, and onViewCreated does the rest: it registers the keyboard layout listener, sizes and
 * expands the sheet, wires the click and touch listeners, builds the link spans, fills the fields
 * from cache and sets up the web view. onDestroyView undoes the listener registration and resets
 * state. The binding is shared with the listeners built from it and is non-null only between
 * onCreateView and onDestroyView.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.binding.PollDialogBinding
import app.res3.LayoutIds
import app.resources2.DesignResourceIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.me.ui.ViewObjectFactory
import com.mi.global.bbslib.postdetail.adapter.ClickActionListener
import com.mi.global.bbslib.postdetail.adapter.provider.DispatchClickListener
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ImageryAwardsTCDialog: BottomSheetDialogFragment() {

    /**
     * Resolved on first access through ActivityFactoryProvider with code 0; baseActivity casts the
     * result, so it throws ClassCastException if the value is not a CommonBaseActivity.
     */
    val activityLazy = lazy(ActivityFactoryProvider(this, 0))

    val baseActivity: CommonBaseActivity
        get() = activityLazy.value as CommonBaseActivity

    val secondLazy = lazy(ViewObjectFactory(29))

    /**
     * The `!!` uses below assume this is set, which holds only while the view exists.
     */
    var binding: PollDialogBinding? = null
    /**
     * The same instance is kept so that onDestroyView can remove exactly what onViewCreated
     * registered on the decor view's tree observer.
     */
    var layoutListener: ImageryAwardsTCKeyboardLayoutListener? = null
    /**
     * agreeChecked and viewState go back to false and 0 in onDestroyView, so a re-created view
     * starts from the initial state.
     */
    var agreeChecked: Boolean = false
    var viewState: Int = 0
    /**
     * Captured right after the sheet is expanded in onViewCreated.
     */
    var sheetTranslationY: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE drops the dialog title bar, and the custom style supplies the sheet's
        // look.
        setStyle(STYLE_NO_TITLE, StyleResources.CustomBottomSheetDelStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflateView = inflater.inflate(LayoutIds.pd_dialog_imagery_awards_tc, container, false)
        this.binding = PollDialogBinding.bind(inflateView)
        return inflateView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If the dialog or its window is already gone the removal is skipped, but the reference is
        // still cleared below.
        layoutListener?.let { listener ->
            dialog?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        layoutListener = null
        agreeChecked = false
        viewState = 0

        // The web view is released before the binding that reaches it is dropped.
        binding!!.webView.release()
        binding = null
    }

    /**
     * Opens the URL in an external app through ACTION_VIEW. The resolveActivity check means
     * nothing happens when no app can handle it, and parse or start failures are logged instead of
     * thrown.
     */
    fun openInBrowser(url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            LogUtil.e("ImageryAwardsTCDialog", "open by browser error,msg is " + e.message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 键盘监听注册
        val listener = ImageryAwardsTCKeyboardLayoutListener(this)
        layoutListener = listener
        // Registered on the decor view's tree, so it runs on every layout pass, including when the
        // soft keyboard resizes the window.
        dialog?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)

        // 设置 BottomSheet 高度
        (dialog as? BottomSheetDialog)
            ?.findViewById<View>(
                DesignResourceIds.design_bottom_sheet
            )?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                val params = sheet.layoutParams
                // Sets the sheet to 92% of the display height; for example 2400 px becomes 2208
                // px, and toInt truncates any fraction.
                params.height = (
                        DimensionUtilsKt.getDisplayMetrics2(requireContext())
                            .heightPixels * 0.92
                        ).toInt()
                sheet.layoutParams = params
                // Expanding at once shows the full-height sheet instead of its peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetTranslationY = sheet.translationY
            }

        // this.binding 用来访问所有绑定视图
        val vb = binding!!

        vb.close.setOnClickListener(DispatchClickListener(this, 12))
        AccessibilityUtils.setButtonRole(vb.close)

        /* ---------- ① 协议 TextView & 自定义触摸 ---------- */
        vb.agreeTextView.setOnTouchListener(AgreeTextTouchListener(this, vb))


        /* ---------- ② CheckBox 点击区域扩容 ---------- */
        val expandSize = DpLazyHolder.getDp10()
        // post defers the work until after layout, because getHitRect gives an empty rect before
        // the checkbox is measured. The rect then grows by expandSize on each side, and the parent
        // holds only one TouchDelegate, so any earlier one is replaced.
        with(vb.checkAgreeEmail) {
            (parent as? ViewGroup)?.let { parentView ->
                parentView.post {
                    val rect = Rect()
                    getHitRect(rect)
                    rect.top -= expandSize
                    rect.left -= expandSize
                    rect.bottom += expandSize
                    rect.right += expandSize
                    parentView.touchDelegate =
                        TouchDelegate(rect, this)
                }
            }
        }

        /* ---------- ③ 设置协议文本 ---------- */
        val agreeContent = getString(StringResourceIds.str_agree_imager_awards)

        val agreeComponents = listOf(
            getString(StringResourceIds.str_agree_one),
            getString(StringResourceIds.str_agree_two)
        )

        // Built in the same order as agreeComponents, so each phrase goes with the action at its
        // index; the Unit keeps both lambdas the same type.
        val agreeActions = listOf(
            { ActivityFactoryProvider(this, 1)(); Unit },
            { ActivityFactoryProvider(this, 2)(); Unit }
        )

        val rawSpan = SpannableString(agreeContent)

        CommonUtils.setLinkSpans(
            requireContext(),
            rawSpan,
            agreeComponents,
            agreeActions
        )

        vb.agreeTextView.apply {
            setText(rawSpan)
            // LinkMovementMethod lets the clickable spans receive taps, and the transparent
            // highlight hides the tap background.
            highlightColor = android.graphics.Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
        }

        /* ---------- ④ 读取本地缓存 ---------- */
        val cache = UserCache.getImagerySubmitInfo()

        /* 邮箱输入框 ---------- */
        with(vb.editEmail) {
            setLineSpacing(0f, 0.8f)
            // The watcher is added before setText, so prefilled cached text also passes through
            // it.
            addTextChangedListener(ImageryHintWatcher(vb, this@ImageryAwardsTCDialog,0))
            cache?.email?.let { setText(it) }
        }

        /* 昵称输入框 ---------- */
        with(vb.editName) {
            setLineSpacing(0f, 0.8f)
            addTextChangedListener(ImageryHintWatcher(vb, this@ImageryAwardsTCDialog,1))
            cache?.nickName?.let { setText(it) }
        }

        (vb.checkAgreeEmail as CheckBox).apply {
            // The initial checked state is taken from the host PublishActivity; any other host
            // activity gives false.
            isChecked = (baseActivity as? PublishActivity)?.switchStatus ?: false
            contentDescription = getString(StringResourceIds.str_agree_imager_awards)
        }

        vb.submitBtn.setOnClickListener(ClickActionListener(18, this, vb))
        AccessibilityUtils.setButtonRole(vb.submitBtn)

        // 加载说明页面
        with(vb.webView) {
            requireContext()
            CommonUtils.setBaseCookies()
            // Cookies are set before loadUrl so that the page request carries them.
            CommonUtils.syncLoginCookies(requireContext())
            setWebViewClient(ProgressWebViewClient(this))
            var userAgent = this.getWebSettings()?.userAgentString
            userAgent += "XiaoMi/MiuiBrowser/4.3"
            this.getWebSettings()?.let {
                it.userAgentString = userAgent
                it.useWideViewPort = true
                it.builtInZoomControls = true
                // JavaScript must be on for the page to reach the bridge registered below.
                it.javaScriptEnabled = true
            }

            val webViewAsView = getWebView()

            // The page's scripts see this bridge as a global object named "Android".
            webViewAsView?.addJavascriptInterface(
                ImageryWebBridge(this@ImageryAwardsTCDialog),
                "Android"
            )
            getWebView()?.isVerticalScrollBarEnabled = false

            val switchInfo = UserCache.getImageryAwardsSwitchInfo()
            // The URL comes from cached switch info and is null when that cache is absent.
            loadUrl(switchInfo?.learn_text)
        }
    }

}
