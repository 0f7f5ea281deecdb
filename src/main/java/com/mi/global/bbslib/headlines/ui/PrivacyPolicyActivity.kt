/*
 * Shows one of three web pages in a progress web view: a region-specific privacy policy, a fixed
 * support page, or the user agreement. The choice rests on two flags that ARouter injects from the
 * launch intent. onCreate inflates the layout and injects the flags, then sets the title and loads
 * the URL from those same flags, so the injection must come first. The web view is released on
 * destroy, and its dark mode follows theme changes.
 */
package com.mi.global.bbslib.headlines.ui

import android.os.Bundle
import binding.ActivityPrivacyPolicyBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.H5UrlBuilder
import com.mi.global.bbslib.commonbiz.utils.PrivacyLinks
import com.mi.global.bbslib.commonui.StringResourceIds

@Route(path = "/headlines/privacyPolicy")
class PrivacyPolicyActivity : Hilt_PrivacyPolicyActivity() {

    private val binding by lazy {
        ActivityPrivacyPolicyBinding.inflate(layoutInflater)
    }

    @JvmField
    @Autowired
    var isPolicyNotContent: Boolean? = false

    @JvmField
    @Autowired
    var isPrivacySupport: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before the title and URL are chosen below; until then both flags keep their
        // false defaults.
        ARouter.getInstance().inject(this)

        // isPolicyNotContent wins over isPrivacySupport when both are true, the same order the
        // when block below uses.
        binding.titleBar.setLeftTitle(
            if (isPolicyNotContent == true) {
                getString(StringResourceIds.str_privacy_policy_title)
            } else if (isPrivacySupport == true) {
                ""
            } else {
                getString(StringResourceIds.str_privacy_content_title_english)
            }
        )

        binding.progressWebview.apply {
            CommonUtils.setBaseCookies()
            setWebViewClient(ProgressWebViewClient(binding.progressWebview))
            when {
                isPolicyNotContent == true -> {
                    val privacyBaseUrl = PrivacyLinks.privacyBaseUrl
                    val regionCode = CommonUtils.regionFromLanguage(CommonUtils.region)

                    // The locale suffix is looked up by region code first, then by language in the
                    // extra table, and only then built by hand.
                    var part = PrivacyLinks.regionLocales[regionCode] as String?
                    if (part.isNullOrBlank()) {
                        val builder = StringBuilder()
                        val lang = if (!CommonUtils.region.isNullOrBlank()) CommonUtils.region else "en"
                        part = PrivacyLinks.regionLocalesExtra[lang] as String?
                        // No mapped locale: fall back to "language_REGION"
                        if (part.isNullOrBlank()) {
                            // For lang "PT" and regionCode "br" this builds "pt_BR".
                            part = builder.append(lang!!.lowercase()).append("_").append(regionCode!!.uppercase()).toString()
                        }
                    }

                    // No separator is inserted, so the base URL must already end where the locale
                    // part begins.
                    val currentPolicyUrl = privacyBaseUrl + part
                    
                    loadUrl(currentPolicyUrl)
                    LogUtil.d(TAG, "currentPolicyUrl:" + currentPolicyUrl)
                }
                isPrivacySupport == true -> {

                    loadUrl("https://privacy.example/support/?locale=en")

                }
                else -> {

                    val privacyBaseUrl = PrivacyLinks.privacyBaseUrl
                    val currentUserUrl = H5UrlBuilder.buildH5Url(4, "/about/userAgreement", CommonUtils.regionFromLanguage(CommonUtils.region))
                    LogUtil.d(TAG, "currentUserUrl:$currentUserUrl")
                    loadUrl(currentUserUrl)

                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the web view while the activity is still alive, before the base teardown runs.
        binding.progressWebview.release()
        super.onDestroy()
    }

    override fun onThemeChanged(isDarkMode: Boolean) {
        super.onThemeChanged(isDarkMode)

        binding.run {
            CommonUtils.updateWebViewDarkMode(progressWebview.webView)
        }
    }

    companion object {
        const val TAG = "PrivacyPolicyActivity"
    }
}
