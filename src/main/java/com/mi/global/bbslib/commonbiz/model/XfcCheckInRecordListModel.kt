/*
 * Gson model of a paged check-in history response. The JSON "data" object becomes RecordList,
 * whose "list" array holds one Record per check-in, and snake_case keys map to camelCase
 * properties.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class XfcCheckInRecordListModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val recordList: RecordList?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("tc")
    val tc: String?,
    @SerializedName("ts")
    val ts: Int?
){
    /**
     * Paging metadata is read as plain Ints. The list is nullable, so callers must handle a
     * missing array as well as an empty one.
     */
    data class RecordList (
        @SerializedName("pageNum")
        val pageNum: Int,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("total")
        val total: Int,
        @SerializedName("totalPage")
        val totalPage: Int,
        @SerializedName("list")
        val list: List<Record>?,
    )

    /**
     * checkTag is Boolean?, so an absent check_tag stays null, which is distinct from false.
     */
    data class Record (
        @SerializedName("activity_id")
        val activityId: Int,
        @SerializedName("activity_name")
        val activityName: String?,
        @SerializedName("check_in_time")
        val checkInTime: String?,
        @SerializedName("xfc_name")
        val xfcName: String?,
        @SerializedName("activity_image")
        val activityImage: String?,
        @SerializedName("check_tag")
        val checkTag: Boolean?
    )
}
