/*
 * Applies observed topic data to the topic detail screen, with kind choosing the mode. For topic
 * info it fills the header texts and images, reveals the post action button with its login-gated
 * menu, sends view and exposure analytics, then stores the model on the activity. For the top list
 * it replaces the adapter's rows with the received data and makes the list reachable by
 * accessibility only when rows exist.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.extentions.createLeftTopBarRightIconPopMenu
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.EventParams
import coil.load
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.model.TopicDetailTopListModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import com.mi.global.bbslib.postdetail.util.BlurTransformation
import models.PageConfig
import app.talvozo.ExposeTracker
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * kind 0: topic info, else: top list
 */
class TopicDetailCallback(private val activity: TopicDetailActivity,private val kind:Int):(Any?) -> Unit {
    override fun invoke(arg: Any?){
             when(kind){
                 0 -> {
                     // A null model is tolerated: header fields fall back to an empty name, zero
                     // counts, or null text and images.
                     val model = arg as TopicDetailInfoModel?
                     val header = activity.binding.topicHeader
                     header.topicTitle.text = activity.getString(R.string.topic_text, model?.data?.topic_name ?: "")
                     (header.topicIntroduce as CommonTextView).text = model?.data?.introduce
                     val banner = model?.data?.banner
                     val backImage = model?.data?.back_image
                     // Prefers back_image; for example, an empty back_image with a banner set puts
                     // the banner in the background.
                     val imageUrl = if (!backImage.isNullOrEmpty()) backImage else banner
                     header.topicBackground.load(imageUrl) {
                         placeholder(R.drawable.cu_ic_img_placeholder)
                         // without a background image the banner is shown transformed
                         if (backImage.isNullOrEmpty()) {
                             transformations(BlurTransformation(activity))
                         }
                     }
                     (header.topicBanner as RadiusBorderImageView).load(banner) {
                         placeholder(R.drawable.cu_ic_img_placeholder)
                     }
                     // Both counts default to 0 when missing, so a model without data still shows
                     // a formatted line.
                     val numText = activity.getString(
                         R.string.topic_detail_num_text,
                         model?.data?.announce_cnt ?: 0,
                         model?.data?.user_cnt ?: 0
                     )
                     header.topicNumText.text = numText
                     activity.binding.actionButton.visibility = View.VISIBLE
                     AccessibilityUtils.setButtonRole(activity.binding.actionButton)
                     // The listener captures this model, so each new callback run re-registers it
                     // with the latest data.
                     activity.binding.actionButton.setOnClickListener { view ->
                         val params = EventParams(25)
                         params.put("topic", "source_location")
                         AnalyticsTracker.trackEvent("StartPost", params.toJson())
                         // The menu is built inside mustLogin's block, while the StartPost event
                         // has already been tracked before it.
                         activity.mustLogin { activity.createLeftTopBarRightIconPopMenu(model as TopicDetailInfoModel, view) }
                     }

                     val sourceLocationPage = activity.getSourceLocationPage()
                     // The view event is sent only when the model carries data, and again on every
                     // callback run with such a model.
                     if (model?.data != null) {
                         val params = EventParams(25)
                         AnalyticsTracker.addPageType(params, "topics")
                         AnalyticsTracker.addTipParams(params, "1222.32.0.0.28203")
                         params.putParam(sourceLocationPage, "source_location")
                         params.putParam(model.data?.topic_id, "topic_id")
                         params.putParam(model.data?.topic_name, "topic_title")
                         AnalyticsTracker.trackEvent("view_subforumortopic", params.build())
                     }

                     // Exposure of xiaIcon is tracked only when the icon is visible and
                     // TrackEvents has a config for this page pair.
                     if (activity.binding.xiaIcon.visibility == View.VISIBLE) {
                         val pageConfig = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
                         if (TrackEvents.hasPageConfig(pageConfig)) {
                             val params = EventParams(25)
                             params.putParam(pageConfig.currentPage, "page_type")
                             params.putParam(pageConfig.sourceLocation, "source_location")
                             params.putParam(pageConfig.openPage, "open_page")
                             params.putParam("xia_icon", "module_name")
                             params.putParam("", "button_name")
                             AnalyticsTracker.addTipParams(params, "1222.32.7.1.45495")
                             AnalyticsTracker.addPageType(params, "topics")
                             params.putParam(model?.data?.topic_id, "topic_id")
                             params.putParam(model?.data?.topic_name, "topic_title")
                             AnalyticsTracker.trackEvent("expose", params.put(model?.data?.topic_name, "topic_name").toJson())
                         }
                     }
                     // Stored after the views and analytics are updated.
                     activity.topicInfo = model
                 }
                 else -> {
                     val model = arg as TopicDetailTopListModel?
                     val adapter = activity.topListAdapterLazy.value
                     val data = model?.data
                     val dataList = adapter.dataList
                     // Both branches clear the old rows, so an empty or null list leaves the
                     // adapter empty rather than showing stale topics.
                     if (!data.isNullOrEmpty()) {
                         dataList.clear()
                         dataList.addAll(data)
                         adapter.notifyDataSetChanged()
                     } else {
                         dataList.clear()
                         adapter.notifyDataSetChanged()
                     }
                     val topList = activity.binding.topicHeader.topTopicRecyclerView as RecyclerView
                     // Accessibility follows the same emptiness test as the adapter update.
                     if (!model?.data.isNullOrEmpty()) {
                         topList.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                     } else {
                         topList.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                     }
                 }
             }
     }
}
