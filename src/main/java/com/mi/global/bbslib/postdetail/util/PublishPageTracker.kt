package com.mi.global.bbslib.postdetail.util

import analytics.EventParams
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel
import models.PageConfig

/**
 * The page view of the publish screen: sent once it is built, with the page it is (publish, draft
 * or event_publish), where it was opened from, and the kind of post (announce type).
 */
class PublishPageTracker(
    val currentPage: String,
    val sourceLocation: String,
    val viewModel: RenovationPublishViewModel
) {
    val pageConfig = PageConfig(currentPage, sourceLocation)

    init {
        if (currentPage.isNotBlank()) {
            val params = EventParams()
            AnalyticsTracker.addPageInfo(params, pageConfig)
            params.addParam(viewModel.announceType, "post_type")
            AnalyticsTracker.trackEvent("expose", params.build())
        }
    }
}
