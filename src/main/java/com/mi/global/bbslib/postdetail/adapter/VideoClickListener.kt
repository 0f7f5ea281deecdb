/*
 * Handles a tap on a video card in the discover feed. It first tracks the feed item using the
 * adapter's current page and source location. It then reports the record and the holder's current
 * position through the adapter's item click callback. Finally it navigates to the video detail
 * screen with the post id and video URL.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import models.PageConfig
import router.RouteNavigator
import app.talvozo.TrackEvents

class VideoClickListener(
        private val adapter: DiscoverListAdapter,
        private val record: DiscoverListModel.Data.Record?,
        private val holder: BaseViewHolder,
        private val aid: Long,
        private val url: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val sourceLocation = adapter.sourceLocation
        val currentPage = adapter.currentPage
        val pageConfig = PageConfig(currentPage, sourceLocation);
        // A null record is tracked with index 0.
        TrackEvents.trackFeedItem(pageConfig, record?.index ?: 0, record)
        adapter.onItemClickCallback.invoke(record, holder.bindingAdapterPosition)
        // The route's sourceLocation is the adapter's current page, so the detail screen sees this
        // feed as its source.
        RouteNavigator.getInstance().build("/post/videoDetail")
                .withBoolean("isFirstPage", false)
                .withString("sourceLocation", currentPage)
                .withLong("aid", aid)
                .withString("videoUrl", url)
                .navigation()
    }
}
