package com.mi.global.bbslib.postdetail.ui.photowall

import android.content.Context
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import router.RouteNavigator

/** Where a post detail was opened from (the "refer" the detail page is opened with). */
enum class ThreadReferEnum(val refer: String) {
    PHOTOWALL("photowall")
}

/** The page a post detail is opened from, reported as its sourceLocation. */
enum class ThreadSourceEnum(val pageName: String) {
    HOMEPAGE_PHOTOWALL("home_photowall")
}

/**
 * Opens the photo details of [record] (route /post/photoDetails with the record kept in
 * RecordCache, as the photo wall's item click ListenerDispatcher kind 17 opens it) with the page it
 * came from.
 */
fun Context.startRecordDetail(record: DiscoverListModel.Data.Record, refer: String, sourceLocation: String) {
    RouteNavigator.build("/post/photoDetails")
        .withBoolean("isFirstPage", false)
        .withString("record", com.mi.global.bbslib.commonbiz.utils.RecordCache.cacheRecord(record))
        .withString("refer", refer)
        .withString("sourceLocation", sourceLocation)
        .navigation(this)
}
