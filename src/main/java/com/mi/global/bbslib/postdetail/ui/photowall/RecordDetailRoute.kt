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
 * Opens the post detail of [record] (route /post/postDetail, as the app's other post links open
 * it) with the page it came from.
 */
fun Context.startRecordDetail(record: DiscoverListModel.Data.Record, refer: String, sourceLocation: String) {
    RouteNavigator.build("/post/postDetail")
        .withLong("aid", record.aid)
        .withString("refer", refer)
        .withString("sourceLocation", sourceLocation)
        .navigation(this)
}
