/*
 * Maps a paged activity-list response with Gson: code and msg wrap an optional page object, which
 * holds the activities and the paging counts. Each activity is Parcelable so it can be passed
 * between Android components. The companion holds four status values.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class XfcActManagementListModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val actList: ManagementActList?,
    @SerializedName("msg")
    val msg: String?
) {

    data class ManagementActList(
        @SerializedName("list")
        val list: List<XfcActivity>,
        @SerializedName("page")
        val page: Int?,
        @SerializedName("pageSize")
        val pageSize: Int?,
        @SerializedName("total")
        val total: Int,
        @SerializedName("totalPage")
        val totalPage: Int
    )

    @Parcelize
    data class XfcActivity(
        @SerializedName("activity_id")
        val activityId: Long,
        @SerializedName("activity_name")
        val activityName: String?,
        @SerializedName("activity_image")
        val activityImage: String?,
        @SerializedName("mask_status")
        val maskStatus: Int?
    ) : Parcelable {
        companion object {

            const val XFC_ACTING = 1
            const val XFC_ACT_OFFLINE = 2
            const val XFC_ACT_NOT_START = 3
            const val XFC_ACT_END = 4
        }
    }
}
