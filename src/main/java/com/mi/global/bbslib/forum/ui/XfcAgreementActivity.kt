/*
 * Shows the event guidelines in a web view above three agreement rows, each with its own click
 * listener and checkbox accessibility role. The Next button opens the join-info editor and
 * finishes this screen only when all three boxes are checked and an xfcId arrived. With a box
 * unchecked it shows a toast instead, and with no xfcId it does nothing. The lazily built binding
 * is read through casts everywhere. The web view runs JavaScript with a bridge named Android,
 * loads an H5 URL, is released on destroy and follows theme changes.
 */
package com.mi.global.bbslib.forum.ui

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.H5UrlBuilder
import com.mi.global.bbslib.commonui.R
import app.ui.binding.PostDetailSettingsBinding
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.resources4.IdRes
import app.resources4.LayoutRes
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@Route(path = "/forum/xfcAgreement")
class XfcAgreementActivity : Hilt_XfcAgreementActivity() {

    /**
     * The layout is inflated with no parent, so its root stands alone. The cast to
     * ConstraintLayout below fails if the layout root changes type.
     */
    val binding = lazy {
        val view = layoutInflater.inflate(LayoutRes.frm_activity_xfc_agreement, null, false)
        // Each required view is looked up in turn; a missing one is named in the exception. The
        // tips and the outer row are checked but not kept.
        fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        required<CommonTextView>(IdRes.checkAgreeTips)
        required<CommonTextView>(IdRes.checkAgreeTips1)
        required<CommonTextView>(IdRes.checkAgreeTips2)
        val firstCheckBox = required<CheckBox>(IdRes.checkAgreeXFC)
        val secondCheckBox = required<CheckBox>(IdRes.checkAgreeXFC1)
        val thirdCheckBox = required<CheckBox>(IdRes.checkAgreeXFC2)
        required<LinearLayout>(IdRes.linea)
        val firstLayout = required<LinearLayout>(IdRes.lineaAgreeCheck)
        val secondLayout = required<LinearLayout>(IdRes.lineaAgreeCheck1)
        val thirdLayout = required<LinearLayout>(IdRes.lineaAgreeCheck2)
        PostDetailSettingsBinding(
            view as ConstraintLayout,
            firstCheckBox,
            secondCheckBox,
            thirdCheckBox,
            firstLayout,
            secondLayout,
            thirdLayout,
            required<CommonTitleBar>(IdRes.titleBar),
            required<ProgressBarWebView>(IdRes.webView)
        )
    }

    /**
     * -1 marks a missing xfcId extra; with it, Next neither navigates nor finishes.
     */
    var xfcId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first binding access inflates the layout; every later cast reuses that same
        // instance.
        setContentView((binding.value as PostDetailSettingsBinding).root)
        xfcId = intent.getIntExtra("xfcId", -1)
        (binding.value as PostDetailSettingsBinding).apply {
            titleBar.leftTitle.text = getString(R.string.str_xfc_guidelines)
            // The rows pass index 0, 1 and 2 to XfcAgreementClickListener, so the whole row, not
            // only the checkbox, is the click target.
            firstLayout.setOnClickListener(XfcAgreementClickListener(this, 0))
            val firstAgreement = getString(R.string.str_xfc_agreement_one)
            // Each row is announced as a checkable checkbox. Its checked state is read from the
            // matching box each time accessibility info is built, while the label is the string
            // fetched once here.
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

            // The binding is kept in a local so the submit lambda reads the same three boxes.
            val agreementBinding = this
            // For example, boxes checked, checked and unchecked show the required-items toast.
            // With all three checked and xfcId 5, Next opens /forum/xfcEditJoinInfo with xfcId 5
            // and finishes, so Back does not return to this screen.
            titleBar.setSubmitButton(R.string.str_next) {
                if (agreementBinding.firstCheckBox.isChecked && agreementBinding.secondCheckBox.isChecked && agreementBinding.thirdCheckBox.isChecked) {
                    if (xfcId != -1) {
                        buildPostcard("/forum/xfcEditJoinInfo")
                            .withInt("xfcId", xfcId)
                            .navigation()
                        finish()
                    }
                } else {
                    ToastUtils.postToast(this@XfcAgreementActivity, getString(StringResourceIds.str_check_the_required_items))
                }
            }

            // Inside apply, this refers to the ProgressBarWebView wrapper; its inner webView gets
            // the JavaScript bridge and loses its vertical scroll bar.
            webView.apply {
                CommonUtils.getInstance()
                CommonUtils.setTabBarTextColor(this@XfcAgreementActivity)
                setWebViewClient(ProgressWebViewClient(this))
                getWebSettings()?.apply {
                    // A fixed suffix is appended to the user agent. Wide viewport, zoom controls
                    // and JavaScript are turned on, and JavaScript is required for the Android
                    // bridge added below to be callable.
                    userAgentString += "XiaoMi/MiuiBrowser/4.3"
                    useWideViewPort = true
                    builtInZoomControls = true
                    javaScriptEnabled = true
                }
                webView?.addJavascriptInterface(AgreementJsBridge(this@XfcAgreementActivity), "Android")
                val scrollView: View? = webView
                scrollView?.isVerticalScrollBarEnabled = false
            }
        }

        // The page URL is built from XFC_AGREEMENT_PATH by H5UrlBuilder and loaded after the web
        // view is configured.
        val newUrl = H5UrlBuilder.buildH5Url(6, XFC_AGREEMENT_PATH, null)
        (binding.value as PostDetailSettingsBinding).webView.loadUrl(newUrl)
    }

    override fun onDestroy() {
        // The wrapper's release runs after super.onDestroy and reuses the binding built in
        // onCreate.
        super.onDestroy()
        (binding.value as PostDetailSettingsBinding).webView.release()
    }

    override fun onThemeChanged(isDarkTheme: Boolean) {
        // Dark mode is reapplied to the inner WebView on every theme change.
        super.onThemeChanged(isDarkTheme)
        CommonUtils.updateWebViewDarkMode((binding.value as PostDetailSettingsBinding).webView.webView)
    }

    companion object {
        const val XFC_AGREEMENT_PATH = "/about/xfcTc"
    }
}
