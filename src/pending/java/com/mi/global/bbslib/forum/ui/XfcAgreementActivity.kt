package com.mi.global.bbslib.forum.ui

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.H5UrlBuilder
import com.mi.global.bbslib.commonui.R
import app.ui.binding.PostDetailSettingsBinding
import forum.adapter.DeferredInvoker
import forum.adapter.ClickDispatcher
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Guidelines screen. The user reviews three agreement items and a web page before going to the
 * next step. xfcId stays -1 when the intent has no such extra.
 */
@Route(path = "/forum/xfcAgreement")
class XfcAgreementActivity : Hilt_XfcAgreementActivity() {

    val binding = lazy(DeferredInvoker(this, 24))

    var xfcId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView((binding.value as PostDetailSettingsBinding).root)
        xfcId = intent.getIntExtra("xfcId", -1)
        (binding.value as PostDetailSettingsBinding).apply {
            titleBar.leftTitle.text = getString(R.string.str_xfc_guidelines)
            // Each row gets a click listener for its own index (0, 1, 2) and a checkbox text bound
            // to its agreement string.
            firstLayout.setOnClickListener(XfcAgreementClickListener(this, 0))
            val firstAgreement = getString(R.string.str_xfc_agreement_one)
            AccessibilityUtils.setRole(firstLayout, CheckBox::class.java) { _, info ->
                info.isCheckable = true
                info.isChecked = firstCheckBox.isChecked
                info.text = firstAgreement
            }

            secondLayout.setOnClickListener(XfcAgreementClickListener(this, 1))
            val secondAgreement = getString(R.string.str_xfc_agreement_two)
            AccessibilityUtils.setRole(secondLayout, CheckBox::class.java) { _, info ->
                info.isCheckable = true
                info.isChecked = secondCheckBox.isChecked
                info.text = secondAgreement
            }

            thirdLayout.setOnClickListener(XfcAgreementClickListener(this, 2))
            val thirdAgreement = getString(R.string.str_xfc_agreement_three)
            AccessibilityUtils.setRole(thirdLayout, CheckBox::class.java) { _, info ->
                info.isCheckable = true
                info.isChecked = thirdCheckBox.isChecked
                info.text = thirdAgreement
            }

            // The "next" button in the title bar is handled by ForumClickListener, action 13.
            titleBar.setSubmitButton(
                R.string.str_next,
                listener = ClickDispatcher(13, this, this@XfcAgreementActivity)
            )

            webView.apply {
                CommonUtils.getInstance()
                CommonUtils.setTabBarTextColor(this@XfcAgreementActivity)
                setWebViewClient(ProgressWebViewClient(this))
                getWebSettings()?.apply {
                    // The suffix is added to the existing user agent, not put in its place.
                    // JavaScript is on because the page calls back through the "Android" bridge.
                    userAgentString += "XiaoMi/MiuiBrowser/4.3"
                    useWideViewPort = true
                    builtInZoomControls = true
                    javaScriptEnabled = true
                }
                // The bridge is exposed to page scripts under the name "Android".
                webView?.addJavascriptInterface(AgreementJsBridge(this@XfcAgreementActivity), "Android")
                val scrollView: View? = webView
                scrollView?.isVerticalScrollBarEnabled = false
            }
        }

        // The agreement URL is built from XFC_AGREEMENT_PATH. It is loaded only after the web view
        // has been configured, so the settings and the bridge apply to the first load.
        val newUrl = H5UrlBuilder.buildH5Url(6, XFC_AGREEMENT_PATH, null)
        (binding.value as PostDetailSettingsBinding).webView.loadUrl(newUrl)
    }

    override fun onDestroy() {
        // The web view is torn down after super.onDestroy.
        super.onDestroy()
        (binding.value as PostDetailSettingsBinding).webView.release()
    }

    override fun onThemeChanged(isDarkTheme: Boolean) {
        super.onThemeChanged(isDarkTheme)
        // The web page is restyled when the app theme changes, so it matches the native dark or
        // light mode.
        CommonUtils.updateWebViewDarkMode((binding.value as PostDetailSettingsBinding).webView.webView)
    }

    companion object {
        const val XFC_AGREEMENT_PATH = "/about/xfcTc"
    }
}
