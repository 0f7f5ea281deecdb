/*
 * Handles a tap on an event choice in the publish screen. It sets the editor hint, shows the TC
 * section and hides the extra one according to the constructor flags, and marks the event as
 * selected in the view model. It then pre-fills the email subscription controls from the event's
 * email config and reports page-view and click analytics. When the first section is shown, it also
 * records an exposure click. Visibility is set before the pre-fill checks because those checks
 * read it back.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.view.isVisible
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.RenovationEventConfig
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import analytics.EventParams
import models.PageConfig
import app.talvozo.ExposeTracker
import app.talvozo.PageRegistry

class RenovationEventClickListener(
    val hint: String,
    val activity: PublishActivity,
    val showFirstSection: Boolean,
    val showSecondSection: Boolean,
    val eventId: String,
    val eventConfig: RenovationEventConfig?,
    val buttonIndex: Int,
    val trackingParam: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 更新界面显示
        activity.binding.contentEdit.hint =
            hint.ifBlank { activity.getString(com.mi.global.bbslib.commonui.R.string.post_share_something_new) }
        activity.binding.tcLayout.layout.isVisible = showFirstSection
        activity.binding.edmLayout.layout.isVisible = showSecondSection
        activity.binding.extraLayout.layout.isVisible = false

        activity.viewModel.selectEvent(eventId, true)

        // 处理邮箱订阅配置
        val emailInfo = eventConfig?.emailInfo
        // A missing config gives an empty email, and only a value of exactly 1 counts as enabled.
        // For example, a tcEnable of 0 or null leaves the box unchecked.
        val userEmail = emailInfo?.userEmail ?: ""
        val tcEnabled = emailInfo?.tcEnable == 1
        val edmEnabled = emailInfo?.edmEnable == 1

        // 当TC View显示时，设置TC邮箱订阅状态
        if (activity.binding.tcLayout.layout.isVisible) {
            activity.binding.tcLayout.tcCheckBox.isChecked = tcEnabled
            activity.viewModel.setTcChecked(tcEnabled)
        }

        // 当EDM View显示时，设置EDM邮箱订阅状态
        if (activity.binding.edmLayout.layout.isVisible) {
            // The email field, the checkbox and the view model are filled only when the EDM
            // section is visible, so a hidden section keeps its old values.
            activity.binding.edmLayout.emailEdit.setText(userEmail)
            activity.binding.edmLayout.edmCheckBox.isChecked = edmEnabled
            activity.viewModel.setUserEmail(userEmail)
            activity.viewModel.setEdmChecked(edmEnabled)
        }

        // 上报页面曝光埋点
        val sourcePage = activity.sourcePage
        if ("event_publish".isNotBlank()) {
            // The page view is reported only when the registry holds a config for the
            // event_publish page.
            val pageViewData = PageRegistry.pageConfigs["event_publish"]
            if (pageViewData != null) {
                LogUtil.d("PageViewReporterUtil.recordPageView", pageViewData.toString())
                val params = EventParams(25)
                AnalyticsTracker.putPageType(params, pageViewData.pageType)
                AnalyticsTracker.putPageName(params, pageViewData.pageName)
                AnalyticsTracker.putPagePath(params, pageViewData.pagePath)
                params.put(sourcePage, "source_location")
                AnalyticsTracker.trackEvent("page_view", params.build())
            }
        }

        // 上报点击埋点
        val clickSourcePage = activity.sourcePage
        // The button name joins the event id and the index, so "abc" with index 2 gives "abc2".
        val buttonName = eventId + buttonIndex
        if ("publish".isNotBlank()) {
            val params = HomepageHelpers.eventParamsOf("page_type", "publish", "source_location", clickSourcePage)
            params.put("", "open_page")
            params.put("eventbutton", "module_name")
            params.put(buttonName, "button_name")
            AnalyticsTracker.putTrackingId(params, "1222.7.6.1.46425")
            AnalyticsTracker.putPagePath(params, "/publish")
            AnalyticsTracker.trackEvent("click", params.build())
        }

        // The exposure click is recorded only when the first section is shown, and it uses the
        // same joined button name as the click event.
        if (showFirstSection) {
            ExposeTracker.clickPublish(
                PageConfig(
                    "event_publish",
                    activity.sourcePage, ""
                ), eventId + buttonIndex, trackingParam
            )
        }
    }

}
