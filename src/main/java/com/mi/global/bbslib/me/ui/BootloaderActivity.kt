/*
 * Shows the bootloader-unlock screen: an embedded web page in a WebView, plus a native status area
 * that updateUnlockView and showUnlockGranted fill in. onCreate wires the action button, cookies,
 * WebView settings and a JavaScript bridge. It then observes three LiveData streams of
 * DraftViewModel through BootloaderCallback and starts the first load with loadFirstSuspend. The
 * unlockGranted flag is set only by showUnlockGranted and decides what the action button does:
 * show a tip, or ask the view model to fetch again.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.H5UrlBuilder
import com.mi.global.bbslib.commonbiz.viewmodel.DraftViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import com.mi.global.bbslib.commonbiz.viewmodel.fetch
import models.PageConfig
import app.talvozo.TrackEvents
import app.databinding.WebPageBinding
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.content.ContextCompat

@Route(path = "/me/bootloader")
class BootloaderActivity : Hilt_BootloaderActivity() {


    /**
     * Page name returned by getCurrentPage, and so used in the PageConfig sent with every tracking
     * event on this screen.
     */
    override fun initCurrentPage(): String {
        return "user_unlockbl"
    }

    val binding by lazy { WebPageBinding.inflate(layoutInflater) }
    val viewModel: DraftViewModel by viewModels()

    /**
     * Passed unchanged to viewModel.fetch on every apply click; nothing in this class changes it.
     */
    var shouldLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Made visible up front, before the page or any status data has arrived.
        binding.loadingView.isVisible = true

        binding.titleBar.leftTitle.text = getString(StringResourceIds.str_bootloader)

        binding.label4.setOnClickListener {
            val pageConfig = PageConfig(getCurrentPage(), getSourceLocationPage())
            // Once granted, a click only shows the granted tip and records an "unlock" event.
            // Otherwise it requests a fetch, shows the loading dialog and records "apply".
            if (unlockGranted) {
                toast(getString(StringResourceIds.str_bl_granted_tips))
                TrackEvents.trackUnlock(pageConfig, "unlock")
            } else {
                viewModel.fetch(shouldLoad)
                showLoadingDialog()
                TrackEvents.trackUnlock(pageConfig, "apply")
            }
        }
        AccessibilityUtils.setButtonRole(binding.label4)

        // Cookies are set and login cookies synced before loadUrl below, so the first page request
        // already carries them.
        CommonUtils.setBaseCookies()
        CommonUtils.syncLoginCookies(this)

        binding.webView.setWebViewClient(BootloaderWebViewClient(this, binding.webView))

        val settings = binding.webView.getWebSettings()
        // getWebSettings can return null, and then the user agent, zoom and JavaScript settings
        // are all skipped.
        if (null != settings) {
            settings.apply {
                userAgentString = userAgentString + "XiaoMi/MiuiBrowser/4.3"
                useWideViewPort = true
                setBuiltInZoomControls(true)
                // JavaScript must be on for page scripts to reach the "Android" bridge object
                // registered next.
                javaScriptEnabled = true
            }
        }

        // Exposes BootloaderJsInterface to page scripts as window.Android; when the inner webView
        // is null no bridge is added.
        binding.webView.webView?.addJavascriptInterface(
            BootloaderJsInterface(this), "Android"
        )

        binding.webView.webView?.isVerticalScrollBarEnabled = false

        // The region is CommonUtils.region, or "global" when that is null, mapped through
        // regionFromLanguage before the URL is built with BL_H5_PATH.
        val link: String =
            H5UrlBuilder.buildH5Url(
                4,
                BL_H5_PATH,
                CommonUtils.regionFromLanguage(CommonUtils.region ?: "global")
            )

        binding.webView.loadUrl(link)

        WebView.setWebContentsDebuggingEnabled(false)

        // The three observers share one FunctionObserver kind; the second argument to
        // BootloaderCallback picks which handler runs (0 status, 1 drafts, 2 submit result).
        viewModel.statusLive.observe(this@BootloaderActivity, FunctionObserver(8, BootloaderCallback(this, 0)))
        viewModel.draftsLive.observe(this@BootloaderActivity, FunctionObserver(8, BootloaderCallback(this, 1)))
        viewModel.submitResultLive.observe(this@BootloaderActivity, FunctionObserver(8, BootloaderCallback(this, 2)))

        // Runs after all three observers are registered, so the first results already reach their
        // callbacks.
        viewModel.loadFirstSuspend()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The WebView is released together with the activity.
        binding.webView.release()
    }

    override fun onThemeChanged(isDay: Boolean) {
        super.onThemeChanged(isDay)
        // Re-applies the web content dark mode on every day/night theme change.
        CommonUtils.updateWebViewDarkMode(binding.webView.webView)
    }

    /**
     * Fills the native status area. label3 is hidden when its text is null or empty, label4
     * becomes the visible action button with the given enabled state, and label2 is always hidden.
     * label1 gets an end drawable only when leftIconResId is non-null; otherwise its compound
     * drawables are cleared. Example: (null, "x", "y", false, null) shows label1 "x" without an
     * icon and a disabled button "y".
     */
    fun updateUnlockView(
        label3Text: String?,
        label1Text: String,
        label4Text: String,
        label4Enabled: Boolean,
        leftIconResId: Int?,
    ) {
        binding.label1.text = label1Text
        binding.label3.isVisible = !label3Text.isNullOrEmpty()
        binding.label3.text = label3Text ?: ""
        binding.label4.text = label4Text
        binding.label4.isEnabled = label4Enabled
        binding.label4.isVisible = true
        binding.label2.isVisible = false
        if (null != leftIconResId) {
            val drawable = ContextCompat.getDrawable(this, leftIconResId)
            // The icon is squared to DpLazyHolder.drawableSize on both sides; a null drawable
            // leaves label1 without an icon.
            drawable?.setBounds(0, 0, DpLazyHolder.drawableSize, DpLazyHolder.drawableSize)
            binding.label1.setCompoundDrawablesRelative(null, null, drawable, null)
            binding.label1.compoundDrawablePadding = DpLazyHolder.drawablePadding
        } else {
            binding.label1.setCompoundDrawablesRelative(null, null, null, null)
        }
    }

    /**
     * Reuses updateUnlockView, then reverses two of its defaults: label2 is shown and the label4
     * button hidden. Setting unlockGranted sends later clicks down the granted branch.
     */
    fun showUnlockGranted(deviceId: String) {
        val label1Text = getString(StringResourceIds.str_bl_granted, deviceId)
        val label4Text = getString(StringResourceIds.str_bl_unlock)
        updateUnlockView(null, label1Text, label4Text, true, null)
        binding.label2.isVisible = true
        binding.label4.isVisible = false
        unlockGranted = true
    }

    /**
     * Starts false; only showUnlockGranted sets it, and nothing in this class resets it.
     */
    var unlockGranted = false

    companion object {
        const val BL_H5_PATH = "/embedded/app/bl/lock"
    }
}
