package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import models.PageConfig

/**
 * The topic page's publish menu action (kind 5, the only kind the page builds): the pick of the
 * special entry is tracked as a publish-panel click with the topic's id and title, as the board
 * page tracks its own panel (forum.adapter.UiAction kind 4). Nothing is tracked for a blank page.
 */
class MenuItemClickHandler(val kind: Int, val pageConfig: PageConfig, val activity: TopicDetailActivity) : () -> Any? {
    override fun invoke(): Any? {
        val currentPage = pageConfig.currentPage
        if (kind == 5 && !currentPage.isBlank()) {
            pageConfig.openPage = "publish"
            val params = HomepageHelpers.singleParamMap("page_type", currentPage)
            params.put(pageConfig.sourceLocation, "source_location")
            params.put(pageConfig.openPage, "open_page")
            params.put("postthread_panel_xia", "module_name")
            params.put("", "button_name")
            val topic = activity.topicInfo?.data
            params.put(topic?.topic_id, "topic_id")
            AnalyticsTracker.trackEvent("click", params.put(topic?.topic_name, "topic_title").toJson())
        }
        return Unit
    }
}
