package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

/**
 * Response envelope for the activity list. Every field is mapped by its JSON key through the SerializedName
 * annotation, so renaming a property leaves parsing intact. Renaming a key string breaks it.
 */
data class XfcActivityListModel(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val activityData: XfcActivityData?,
    @SerializedName("msg") val msg: String?
) {
    /**
     * Both data and list are nullable, so callers must handle a missing body or list.
     */
    data class XfcActivityData(
        @SerializedName("qrcode_status") val qrcodeStatus: Boolean,
        @SerializedName("list") val list: List<XfcActivity>?
    )

    /**
     * Only nullable fields may be absent in the payload. Non-null ones such as limitStatus,
     * startTime and endTime are declared Int, while checkInTime is Long.
     */
    data class XfcActivity(
        @SerializedName("id") val id: Int,
        @SerializedName("write_off_staff") val writeOffStaff: String?,
        @SerializedName("activity_name") val activityName: String?,
        @SerializedName("activity_random") val activityRandom: String?,
        @SerializedName("activity_location") val activityLocation: String?,
        @SerializedName("xfc_scope_id") val xfcScopeId: String?,
        @SerializedName("limit_status") val limitStatus: Int,
        @SerializedName("real_part") val realPart: Int,
        @SerializedName("start_time") val startTime: Int,
        @SerializedName("end_time") val endTime: Int,
        @SerializedName("logo") val logo: String?,
        @SerializedName("activity_status") val activityStatus : Boolean,
        @SerializedName("activity_image") val activityImage: String?,
        @SerializedName("check_in_time")val checkInTime: Long?,
        @SerializedName("xfc_name") val xfcName: String?,
        @SerializedName("check_tag") val checkTag: Boolean?
    )
}
