/*
 * Handles splash-screen results, with the constructor's kind choosing the branch. Kind 0 takes the
 * app config and either shows a cached, in-window start page image with a countdown or opens the
 * next page after a delay. Kind 1 takes pending dynamic link data and routes on the launching
 * intent's host and path. Kind 2 takes a link string and routes to the main page. Any other kind
 * launches startup with a non-null URL. Each branch casts the argument to the type it expects, so
 * a kind paired with a non-null argument of another type throws.
 */
package com.mi.global.bbslib.headlines.ui

import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import android.net.Uri
import android.util.Log
import android.view.View
import coil.load
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.mi.global.bbslib.commonbiz.model.AppConfigModel
import com.mi.global.bbslib.commonbiz.utils.addTip
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.reportEvent
import com.mi.global.bbslib.commonbiz.viewmodel.preloadStartPage
import com.mi.global.bbslib.commonui.R
import parser.QueryParser
import analytics.EventParams

/** Splash screen callbacks; [kind] selects which of them this instance runs. */
class ClickActionHandler(private val activity: SplashActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val appConfig = p0 as AppConfigModel?
                val viewModel = activity.splashViewModel.value
                var cachedPage: AppConfigModel.Data.StartPage? = null
                // The !! makes a null config throw; a config with no data or no start page goes
                // straight to the delayed next-page path below.
                val startPage = appConfig!!.data?.start_page
                if (startPage != null) {
                    val startTime = startPage.from_time
                    val deadTime = startPage.dead_time
                    // Config times are compared in seconds, so the milliseconds are divided by
                    // 1000. For example, from_time 100, dead_time 200 and a current time of 150
                    // fall inside the window, which includes both ends.
                    val currentTime = System.currentTimeMillis() / 1000
                    val context = viewModel.application
                    if (startTime <= currentTime && currentTime <= deadTime) {
                        // Only an image already in the Coil cache is shown. Otherwise cachedPage
                        // stays null, so this launch still takes the delayed next-page path while
                        // the preload runs.
                        val imgFile = CommonUtils.getCoilCachedFile(context, startPage.full_img)
                        if (imgFile != null) {
                            startPage.localImgFile = imgFile
                            cachedPage = startPage
                        } else {
                            // The start page image is not cached yet
                            viewModel.launch { viewModel.preloadStartPage(startPage) }
                        }
                    } else {
                        // Outside the time window, any cached copy of the image is deleted, and
                        // the delayed next-page path follows.
                        CommonUtils.getCoilCachedFile(context, startPage.full_img)?.delete()
                    }
                }

                if (cachedPage != null) {
                    val sourceLocation = activity.getCurrentPage()
                    val originLocation = activity.getSourceLocationPage()
                    val startPageClickUrl = cachedPage.url
                    // Exposure is reported only when a cached start page is about to be shown.
                    val params = EventParams(25)
                    params.put(sourceLocation, "page_type")
                    params.put(originLocation, "source_location")
                    params.put("", "open_page")
                    params.addTip("1222.20.0.0.28217")
                    params.put("", "module_name")
                    params.put(startPageClickUrl, "open_url")
                    reportEvent("expose", params.build())
                    val adPlaceholder = activity.binding.startPageImage
                    adPlaceholder.visibility = View.VISIBLE
                    adPlaceholder.load(cachedPage.localImgFile)
                    adPlaceholder.contentDescription = cachedPage.title ?: activity.getString(R.string.str_des_image)
                    // The page shown now is the one the click opens.
                    val clickedPage: AppConfigModel.Data.StartPage = cachedPage
                    // A tap reports the page URL, cancels the countdown, then opens the next page
                    // with this start page as its argument.
                    adPlaceholder.setOnClickListener {
                        val params = EventParams(25)
                        params.put(clickedPage.url, "open_url")
                        AnalyticsTracker.trackEvent("ViewStartPage", params.build())
                        (activity.countdownLazy.value as SplashCountDownTimer).cancel()
                        activity.openNextPage(true, clickedPage)
                    }
                    activity.binding.skipView.apply {
                        visibility = View.VISIBLE
                        setOnClickListener(
                            MultiActionClickListener(activity, 2))
                    }
                    // The page's duration_type sets countdownSeconds before the countdown starts, so it
                    // must be assigned first.
                    activity.countdownSeconds = cachedPage.duration_type
                    activity.countDownTimer.value.start()
                } else {
                    // With nothing to show, the next page opens after one second on the main
                    // handler.
                    activity.mainHandler.postDelayed({ activity.openNextPage(false, null) }, 1000L)
                }
            }
            1 -> {
                val dynamicLinkData = p0 as PendingDynamicLinkData?
                val logTag = activity.TAG
                var deepLink: Uri? = null
                // Nothing routes unless both the link data and its deep link are non-null;
                // otherwise deepLink stays null for the log.
                if (dynamicLinkData != null) {
                    deepLink = dynamicLinkData.link
                    if (deepLink != null) {
                        val intent = activity.intent
                        if (intent != null && intent.data != null) {
                            val host = intent.data?.host
                            val path = intent.data?.path
                            Log.d(logTag, "checkDynamicLink: path:$path")
                            // Routing reads the launching intent's own data, not the deep link. A
                            // matching host with an empty path opens the main page with pushUrl. A
                            // path starting with post opens the post detail.
                            if (!host.isNullOrEmpty() && SplashActivity.hostMatchesDomain(host, "c.mi.com")) {
                                if (!path.isNullOrEmpty()) {
                                    if (path.startsWith("post")) {
                                        activity.startActivity(intent.setClassName(activity, "com.mi.global.bbslib.postdetail.ui.PostDetailActivity"))
                                        activity.buildPostcard("/post/postDetail").navigation()
                                    }
                                } else {
                                    activity.buildPostcard("/app/mainPage").withString("pushUrl", activity.pushUrl).navigation()
                                }
                            }
                        }
                        // Runs whenever a deep link exists, even if the host or path matched
                        // nothing and no screen was opened.
                        activity.finish()
                    }
                }
                Log.d(logTag, "monitorDynamicLink: onSuccess:$deepLink")
            }
            2 -> {
                val pendingDynamicLinkData = p0 as String?
                if (!activity.isDeepLinkPending) {
                    activity.isDeepLinkPending = true
                    QueryParser.parse(pendingDynamicLinkData
                        ?: "")
                }
                val activity_url = ""
                activity.buildPostcard("/app/mainPage")
                    .withString("pushUrl", pendingDynamicLinkData
                        ?: activity_url)
                    .navigation()
                val sb = "Dynamic link is $pendingDynamicLinkData"
                LogUtil.d(activity.TAG, sb)
                activity.finish()
            }
            else -> {
                val url = p0 as String?
                if (url != null) {
                    activity.launchStartupWithUrl(url)
                }
            }
        }
    }
}
