/*
 * Turns headline threads and short-content details into discover-list records by serializing them
 * with the shared Gson and parsing the JSON back as a Record. Fields carry over when their JSON
 * names match, source fields with no counterpart are dropped, and Record fields missing from the
 * source keep whatever Gson leaves them.
 */
package com.mi.global.bbslib.commonbiz

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel

fun HeadlinesModel.Data.Thread.threadToRecord() : DiscoverListModel.Data.Record {
    return CommonBaseApplication.gson.fromJson(CommonBaseApplication.gson.toJson(this), DiscoverListModel.Data.Record::class.java)
}

fun ShortContentDetailModel.Data.detailToRecord() : DiscoverListModel.Data.Record {
    return CommonBaseApplication.gson.fromJson(CommonBaseApplication.gson.toJson(this), DiscoverListModel.Data.Record::class.java)
}

/**
 * The same conversions for callers that name them RecordConverter.threadToRecord(thread) and
 * RecordConverter.detailToRecord(data).
 */
object RecordConverter {
    /**
     * Static wrappers let Java call the extension functions as plain methods.
     */
    @JvmStatic
    fun threadToRecord(thread: HeadlinesModel.Data.Thread): DiscoverListModel.Data.Record = thread.threadToRecord()

    @JvmStatic
    fun detailToRecord(data: ShortContentDetailModel.Data): DiscoverListModel.Data.Record = data.detailToRecord()
}
