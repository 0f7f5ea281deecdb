/*
 * Runs the screen for editing the user's email and two subscription options. Route extras are
 * injected into the fields first, and then the form, counter, links and accessibility roles are
 * set up from them. Text edits and the checkboxes drive the counter, the error state and whether
 * the save button is enabled. View-model LiveData is routed to separate EditEmailObserver
 * instances, each with its own index. The XP auth status is requested at the end of onCreate.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbs.homepage.HomepageHelpers
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DrawableSpan
import com.mi.global.bbslib.commonbiz.utils.TitleCacheKey
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.LoadUserData
import com.mi.global.bbslib.commonui.ClickableLinkSpan
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import com.mi.global.bbslib.postdetail.view.XfcEmailDialog
import com.tencent.mmkv.MMKV
import androidx.core.widget.addTextChangedListener
import analytics.EventParams
import app.databinding.FormEditBinding
import models.PageConfig
import app.talvozo.TrackEvents
import compat.ResourceColors
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/**
 * #Description: Edit email
 **/
@Route(path = "/me/editEmail")
class EditEmailActivity : Hilt_EditEmailActivity() {

    /**
     * Filled from the "email" extra during injection, so it becomes null when that extra is
     * absent. onCreate treats null as an empty string.
     */
    @JvmField
    @Autowired
    var email:String?="";
    /**
     * Initial checked state of checkBoxFirst. It keeps false when the extra is missing.
     */
    @JvmField
    @Autowired
    var isSubscribe:Boolean = false;

    /**
     * When true, onCreate loads user data behind the loading indicator and marks isXfcLoaded.
     */
    @JvmField
    @Autowired
    var isFromXfc:Boolean = false;

    /**
     * Initial checked state of checkBoxSecond.
     */
    @JvmField
    @Autowired
    var isXfcSubscribe:Boolean = false

    /**
     * Inflated on first access, which happens at setContentView in onCreate.
     */
    val binding by lazy {
        FormEditBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<ForumViewModel>()
    // 记录 xfc 是否已加载过
    var isXfcLoaded = false

    /**
     * The dialog is only constructed when lazyInstance.value is first read.
     */
    @Suppress("UNCHECKED_CAST")
    val lazyInstance = lazy { XfcEmailDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // Must run before the lines below read email, isSubscribe and isXfcSubscribe. Otherwise
        // they would still see the field defaults.
        ARouter.getInstance().inject(this)
        binding.titleBar.apply {
            setLeftTitle(context.getString(R.string.str_edit_email))
        }
        binding.checkBoxFirst.isChecked = isSubscribe
        binding.checkBoxSecond.isChecked = isXfcSubscribe

        binding.titleBar.apply {
            setSubmitButton(R.string.str_edit_save) {
                EditEmailClickListener(this@EditEmailActivity, 0).onClick(it)
            }
        }
        binding.label1.text =
            CommonUtils.fromHtmlCompat(getString(R.string.str_sync_email_tips))

        binding.buttonRow.setOnClickListener(EmailCheckClickListener(binding,this,0))
        binding.textFirst.setOnClickListener(EmailCheckClickListener(binding,this,1))

        binding.checkBoxFirst.setOnCheckedChangeListener(EditEmailCheckListener(this,0))
        binding.imageView.setOnClickListener(EditEmailClickListener(this,1))
        val clipEmail: String = this.email ?:""
        binding.editText.setText(clipEmail)
        // The counter and save button are synced to the prefilled email before the text listener
        // exists. This way the first frame is already correct.
        updateEmailCount(this.email?.length ?: 0)
        updateSubmitState()
        // Every edit clears any shown error, then recounts and re-evaluates the save button.
        binding.editText.addTextChangedListener(onTextChanged = { text, _, _, _ -> hideEmailError(); updateEmailCount(text?.length ?: 0); updateSubmitState() })
        val linkString =getString(R.string.str_email_tips)
        val spannableString = SpannableString(linkString)
        val appName = getString(R.string.str_privacy_policy_title_english)
        // The search ignores case. If the title is missing, startPos is -1 while endPos can still
        // be non-negative, for example -1 + 14 = 13. So the startPos check is what actually skips
        // the span.
        val startPos = linkString.indexOf(appName,0,true)
        val endPos = startPos + appName.length
        if (startPos >= 0 && endPos >= 0) {
            spannableString.setSpan(
                ClickableLinkSpan(this) { ARouter.getInstance().build("/headlines/privacyPolicy").withBoolean("isPolicyNotContent", true).navigation() },
                startPos,
                endPos,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.label2.apply {
            text = spannableString
            // A transparent highlight means tapping the link leaves no coloured background.
            highlightColor = 0
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.textFirst.text = getString(R.string.str_email_check)
        val checkString: String = getString(R.string.str_email_check_new1)
        // In the dark theme the font colors are replaced with a light grey
        val spannableStringTwo: SpannableString = SpannableString(
            CommonUtils.fromHtmlCompat(
                if (MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == 2) {
                    // The pattern only matches opening tags written exactly as <font color =
                    // "#..."> with spaces around '='. Other spellings are left unchanged.
                    Regex("<font color = \"#[^\"]+\">").replace(checkString) { TitleCacheKey("#e6e6e6", 1)(it) as CharSequence }
                } else {
                    checkString
                }
            )
        )
        // "[icon]" is six characters, which matches lengthValue. The icon is added only when the
        // placeholder does not end the text. For example, in a 20-character string with [icon] at
        // 14, the end is 20, which is not < 20, so the icon is skipped.
        val startPosSelect = spannableStringTwo.indexOf("[icon]")
        val lengthValue = 6
        val endPositionSelect = startPosSelect + lengthValue
        if (startPosSelect >= 0 && endPositionSelect < spannableStringTwo.length) {
            val drawable = ContextCompat.getDrawable(this, com.mi.global.bbslib.me.R.drawable.me_sync_icon)
            if (drawable != null) {
                // The drawable is sized as a square whose side is the dp14 value.
                drawable.setBounds(0, 0, DpLazyHolder.dp14.value as Int, DpLazyHolder.dp14.value as Int)
                val imageSpan = DrawableSpan(ImageSpan.ALIGN_BASELINE, drawable)
                spannableStringTwo.setSpan(
                    imageSpan,
                    startPosSelect,
                    startPosSelect + lengthValue,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        binding.label5.text = spannableStringTwo
        // buttonRow is announced as a checkbox. Its checked state and label mirror checkBoxFirst
        // and textFirst whenever accessibility info is built.
        AccessibilityUtils.setRole(binding.buttonRow, CheckBox::class.java) { view, info ->
            HomepageHelpers.prepareCheckable(view, "<unused var>", info, "info", true)
            info.isChecked = binding.checkBoxFirst.isChecked
            info.text = binding.textFirst.text.toString()
        }
        ViewCompat.enableAccessibleClickableSpanSupport(binding.label2)
        binding.actionRow.setOnClickListener(EmailCheckClickListener(binding,this,2))
        binding.checkBoxSecond.setOnCheckedChangeListener(EditEmailCheckListener(this,1))
        // The observers are registered with this activity as lifecycle owner, so they only receive
        // updates while it is active.
        viewModel.loading.observe(this, FunctionObserver(15, EditEmailObserver(this,3)))
        viewModel.blockUserList.observe(this, FunctionObserver(15, EditEmailObserver(this,4)))
        viewModel.activityResult.observe(this, FunctionObserver(15, EditEmailObserver(this,0)))
        viewModel.detailResult.observe(this, FunctionObserver(15, EditEmailObserver(this,1)))
        commonViewModel.xpCheckAuthStatus.observe(this, FunctionObserver(15, EditEmailObserver(this,2)))
        // isXfcLoaded becomes true only on this path.
        if (isFromXfc) {
            viewModel.launchWithLoading { viewModel.LoadUserData() }
            isXfcLoaded = true
        }

        commonViewModel.getXpCheckAuthStatus()
    }

    /**
     * Kotlin callers use getBinding(). JVM callers see it as bindingOf.
     */
    @JvmName("bindingOf")
    fun getBinding(): FormEditBinding {
        return binding
    }

    /**
     * Cancels a running animator and resets isAnimating. Then label2's movement method is detached
     * before the activity is torn down.
     */
    override fun onDestroy() {
        animator?.run {
            if (isRunning) {
                cancel()
                isAnimating = false
            }
        }

        getBinding().label2.movementMethod = null

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Set before PageConfig is built on each resume.
        currentPage = "user_edit"
        val pageConfig = PageConfig(getCurrentPage(), getSourceLocationPage())
        // The exposure event is sent only when TrackEvents knows this page config. Each put takes
        // the value first and the parameter name second.
        if (TrackEvents.hasPageConfig(pageConfig)) {
            val params = EventParams(25)
            params.put(pageConfig.currentPage, "page_type")
            params.put(pageConfig.sourceLocation, "source_location")
            params.put(pageConfig.openPage, "open_page")
            params.put("email", "module_name")
            params.put("", "button_name")
            AnalyticsTracker.addTipParams(params, "1222.42.email.0.36329")
            AnalyticsTracker.trackEvent("expose", params.build())
        }
    }

    fun updateSubmitState() {
        // Despite its name, emailLength holds the field text, not a number.
        val emailLength = getBinding().editText.text.toString()
        val firstSubscribeState = getBinding().checkBoxFirst.isChecked
        val showDialog = getBinding().checkBoxSecond.isChecked

        // Save is enabled if there is any text or either box is checked. With an empty field and
        // both boxes unchecked, it is disabled.
        getBinding().titleBar.rightSubmitButton.isEnabled = emailLength.isNotEmpty() || firstSubscribeState || showDialog
    }

    fun updateEmailCount(length: Int) {
        // The counter is not capped. For example, 101 characters shows "101/100" in the error
        // colour, while 100 or fewer uses the tips colour.
        getBinding().label4.text = "$length/100"
        val color = if (length <= 100) R.color.etTipsColor else R.color.etErrorTextColor

        getBinding().label4.setTextColor(ResourceColors.getColor(resources, color))
    }

    /**
     * Shows label3 with the given message and swaps the form background to the error drawable.
     */
    fun showEmailError(text: String) {
        getBinding().label3.isVisible = true
        getBinding().label3.text = text
        getBinding().formLayout.setBackgroundResource(R.drawable.cu_common_center_et_error_bg)
    }

    /**
     * Reverses showEmailError: hides and empties label3 and restores the normal background.
     */
    fun hideEmailError() {
        getBinding().label3.isVisible = false
        getBinding().label3.text = ""
        getBinding().formLayout.setBackgroundResource(R.drawable.cu_common_center_et_bg)
    }

    /**
     * isAnimating and animator are only reset and cancelled in onDestroy here.
     */
    var isAnimating: Boolean = false
    var animator: ObjectAnimator? = null

    companion object {
    }
}
