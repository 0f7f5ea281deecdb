/*
 * Gson-mapped, parcelable response for one page of recommended headline threads. The rows reuse
 * the discover record shape.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeadlinesRecommendListModel(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val `data`: Data?,
    @SerializedName("msg") val msg: String?
) : Parcelable {
    /**
     * records is a var, so callers may swap the list after parsing. Every field except after is
     * nullable.
     */
    @Parcelize
    data class Data(
        @SerializedName("after") val after: String,
        @SerializedName("thread_list") var records: List<DiscoverListModel.Data.Record>?,
        @SerializedName("last_tid") val lastTid: Long?,
        @SerializedName("second_status") val status: Boolean?,
        @SerializedName("end_tag") val endTag: Boolean?
        ) : Parcelable
}
