/*
 * Provides the splash screen's lazily created objects and its privacy-consent and close actions,
 * selected by the constructor's type. Type 0 builds the countdown timer, 1 inflates the splash
 * layout into a binding, 2 wraps the activity in a ContextHolder, 3 runs the steps after the
 * privacy policy is accepted, and any other type finishes the activity. The consent path writes
 * shared state on the activity (proceedJob and isPrivacyAgreed) and stores the agreement flag in
 * MMKV.
 */
package com.mi.global.bbslib.headlines.ui

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.headlines.ui.ContextHolder
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.AppInitializer
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonTextView
import com.tencent.mmkv.MMKV
import app.talvozo.PageRegistry
import analytics.EventParams
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import headlines.databinding.SplashBinding
import android.view.View

class SplashInitializer(private val activity: SplashActivity, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // countdownSeconds is in seconds; for example 3 gives a 3000 ms countdown.
                return SplashCountDownTimer(activity, activity.countdownSeconds * 1000L)
            }
            1 -> {
                // The layout is inflated with a null parent and attachToRoot false, so nothing is
                // attached here and no parent layout params apply.
                val rootView = activity.layoutInflater.inflate(HeadlineLayouts.hdl_activity_splash, null, false)
                // requiredId always holds the id currently being looked up, so a failed lookup is
                // reported under that view's name.
                var requiredId = HeadlineIds.bigLogo
                val bigLogoView = ViewBindings.findChildViewById<View>(rootView, requiredId) as ImageView?
                if (bigLogoView != null) {
                    requiredId = HeadlineIds.bigTitle
                    val bigTitleView = ViewBindings.findChildViewById<View>(rootView, requiredId) as CommonTextView?
                    if (bigTitleView != null) {
                        requiredId = HeadlineIds.bottomSign
                        val bottomSignView = ViewBindings.findChildViewById<View>(rootView, requiredId) as ImageView?
                        if (bottomSignView != null) {
                            requiredId = HeadlineIds.skipBtn
                            val skipBtnView = ViewBindings.findChildViewById<View>(rootView, requiredId) as CommonTextView?
                            if (skipBtnView != null) {
                                requiredId = HeadlineIds.startBackgroundImage
                                val backgroundView = ViewBindings.findChildViewById<View>(rootView, requiredId) as ImageView?
                                if (backgroundView != null) {
                                    // The root must be a ConstraintLayout; any other root type
                                    // fails this cast with ClassCastException.
                                    return SplashBinding(
                                        rootView as ConstraintLayout,
                                        bigLogoView,
                                        bigTitleView,
                                        bottomSignView,
                                        skipBtnView,
                                        backgroundView
                                    )
                                }
                            }
                        }
                    }
                }
                // This is reached only when a required child is missing. For example, if the first
                // four views are found, the message names the background image's resource.
                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(requiredId)}")
            }
            2 -> {
                return ContextHolder(activity)
            }
            3 -> {
                // The consent steps run in this order: initialize the app, store the agreement
                // flag, load the config, report the device agreement with value 1, report a page
                // view, then proceed.
                AppInitializer.initialize(true)
                MMKV.defaultMMKV().encode("privacy_policy_agree", true)
                // appConfigViewModel is read through .value, so its first use here resolves it.
                activity.appConfigViewModel.value.loadAppConfig()
                val androidId = CommonUtils.getAndroidId(activity)
                activity.appConfigViewModel.value.reportDeviceAgreement(androidId, 1)
                val currentPage = activity.getCurrentPage()
                val sourceLocationPage = activity.getSourceLocationPage()
                // Report a page view for pages that are registered for tracking
                if (!currentPage.isBlank()) {
                    val pageViewData = PageRegistry.pageMap[currentPage]
                    if (pageViewData != null) {
                        LogUtil.d("PageViewReporterUtil.recordPageView", pageViewData.toString())
                        // The params are filled with the page's type, name and category plus the
                        // source page, then built and sent as a page_view event.
                        val params = EventParams(25)
                        AnalyticsTracker.putPageType(params, pageViewData.pageType)
                        AnalyticsTracker.putPageName(params, pageViewData.pageName)
                        AnalyticsTracker.putPageCategory(params, pageViewData.pageCategory)
                        params.put(sourceLocationPage, "source_location")
                        AnalyticsTracker.track("page_view", params.build())
                    }
                }
                // The job is stored before isPrivacyAgreed becomes true, so the flag turns true
                // only after proceeding has started.
                activity.proceedJob = activity.handleIntentAndProceed()
                activity.isPrivacyAgreed = true
                return Unit
            }
            else -> {
                // Any type above 3 simply closes the splash screen.
                activity.finish()
                return Unit
            }
        }
    }
}
