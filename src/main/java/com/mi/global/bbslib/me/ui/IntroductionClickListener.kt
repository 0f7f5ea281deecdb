/*
 * Handles the three clicks on the introduction screen, chosen by mode: leaving onboarding with an
 * analytics event, submitting the nickname, or leaving without tracking. Both leaving paths open
 * the /app/mainPage route first and then finish the activity.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.viewmodel.SubmitTextContent
import router.RouteNavigator
import analytics.EventParams

class IntroductionClickListener(
    @JvmField val activity: IntroductionActivity,
    @JvmField val mode: Int
): View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val eventParams = EventParams(25)
                val introductionActivity = activity
                eventParams.put("introduction", "source_location")
                val params = eventParams.build()
                AnalyticsTracker.trackEvent("QuitOnboarding", params)
                val navigator = RouteNavigator.getInstance()
                val routeBuilder = navigator.build("/app/mainPage")
                routeBuilder.navigation()
                introductionActivity.finish()
            }
            1 -> {
                val introductionActivity = activity
                introductionActivity.showLoadingDialog()
                // The nickname is read from the field as typed, with no trimming, and sent through
                // the view model's launch as SubmitTextContent. The loading dialog shown just
                // before is not closed here.
                val editable = introductionActivity.binding.etNickName.text.toString()
                val viewModel = introductionActivity.viewModel
                val submitText = SubmitTextContent(editable, viewModel, null)
                viewModel.launch(submitText)
            }
            else -> {
                val navigator = RouteNavigator.getInstance()
                val routeBuilder = navigator.build("/app/mainPage")
                routeBuilder.navigation()
                val introductionActivity = activity
                introductionActivity.finish()
            }
        }
    }
}
