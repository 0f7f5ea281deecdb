package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable
import ha.b_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeadlinesRecommendListModel(
    @b_2("code") val code: Int,
    @b_2("data") val `data`: Data?,
    @b_2("msg") val msg: String?
) : Parcelable {
    /**
     * The after value and lastTid are carried over to request the next page; endTag being true is
     * read as no further pages.
     */
    @Parcelize
    data class Data(
        @b_2("after") val after: String,
        @b_2("thread_list") var records: List<DiscoverListModel.Data.Record>?,
        @b_2("last_tid") val lastTid: Long?,
        @b_2("second_status") val status: Boolean?,
        @b_2("end_tag") val endTag: Boolean?
        ) : Parcelable
}
