/*
 * Wraps the growth plan entry as a deferred action, run through invoke, that either opens the
 * growth plan page or refreshes follow data, and reports an analytics event on each path. Mode 1
 * does not navigate by itself. It hands a fresh mode 0 action to mustLogin, so the navigation and
 * the click event run only as that callback.
 */
package com.mi.global.bbslib.commonbiz.ui

import analytics.EventParams
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.viewmodel.RefreshFollowBlock
import models.PageConfig

// mode 0 opens the growth plan page, 1 does so after login, 2 refreshes and reports the level upgrade view
class GrowthPlanAction(val activity: CommonBaseActivity, val pageConfig: PageConfig, val mode: Int) : () -> Unit {
  public override operator fun invoke() {
    when (mode) {
      0 -> {
        activity.buildPostcard("/post/growthPlanNew").navigation()
        val pageType = pageConfig.currentPage
        // The click event is sent only when the current page is known, but the navigation above
        // has already happened either way.
        if (!pageType.isBlank()) {
          // This value is set before it is copied into the event below, and the change stays on
          // the shared page config.
          pageConfig.openPage = "growth-path"
          val params: EventParams = EventParams("page_type", pageType)
          params.put(pageConfig.sourceLocation, "source_location")
          params.put(pageConfig.openPage, "open_page")
          params.put("to_points_details", "module_name")
          params.put("", "button_name")
          AnalyticsTracker.addTipParams(params, "1222.87.1.1.49276")
          AnalyticsTracker.trackEvent("click", params.build())
        }
      }
      1 -> {
        activity.mustLogin(GrowthPlanAction(activity, pageConfig, 0))
      }
      else -> {
        val commonViewModel = activity.commonViewModel
        commonViewModel.launchRequest(RefreshFollowBlock(commonViewModel))
        val params = EventParams(25)
        AnalyticsTracker.addPageType(params, "level_upgrade")
        AnalyticsTracker.addTipParams(params, "1222.87.0.1.49275")
        AnalyticsTracker.trackEvent("page_view", params.put(pageConfig.sourceLocation, "source_location").toJson())
      }
    }
  }
}
