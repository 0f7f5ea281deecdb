/*
 * Carries out one of several web-screen actions chosen by mode and returns the result as Any. Mode
 * 6 gives 24 dp converted to pixels, mode 7 inflates the web layout into an ActivityWebBinding,
 * and mode 8 refreshes cookies after login and schedules a reload. Any other mode goes to the
 * activity's in-web back handling.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ActivityWebBinding
import app.res3.LayoutIds
import app.res3.ViewIds
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView

class WebActionHandler(val activity: WebActivity, val mode: Int) :
    Function0<Any> {
    override fun invoke(): Any = when (mode) {
        6 -> CommonUtils.dpToPx(activity, 24F)
        7 -> {
            val view = activity.layoutInflater.inflate(LayoutIds.pd_activity_web, null, false)

            // Fails on the first required child view that the inflated layout lacks
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val statusBarView: View = ViewBindings.findChildViewById<View>(view, ViewIds.statusBarView)
                ?: missingView(ViewIds.statusBarView)
            val titleBar = ViewBindings.findChildViewById<View>(view, ViewIds.titleBar) as CommonTitleBar?
                ?: missingView(ViewIds.titleBar)
            // topView is only checked for presence and type; the binding is built without it.
            ViewBindings.findChildViewById<View>(view, ViewIds.topView) as ConstraintLayout?
                ?: missingView(ViewIds.topView)
            val webView = ViewBindings.findChildViewById<View>(view, ViewIds.webView) as ProgressBarWebView?
                ?: missingView(ViewIds.webView)
            ActivityWebBinding(view as ConstraintLayout, statusBarView, titleBar, webView)
        }
        8 -> {
            // Cookies are set and synced before the reload is posted, and post defers the reload
            // to the web view's message queue, so the reload runs after this call returns.
            CommonUtils.setBaseCookies()
            CommonUtils.syncLoginCookies(activity)
            LogUtil.d("WebActivity", "on login success reload:")
            activity.binding.webView.post(WebViewReloadRunnable(activity, 1))
            // Unit is returned explicitly so that every branch of the when still yields an Any.
            Unit
        }
        else -> {
            activity.onBackPressedInWeb()
            Unit
        }
    }
}
