package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * Response envelope for the activity list. Every field is mapped by its JSON key through the b_2
 * annotation, so renaming a property leaves parsing intact. Renaming a key string breaks it.
 */
data class XfcActivityListModel(
    @b_2("code") val code: Int,
    @b_2("data") val activityData: XfcActivityData?,
    @b_2("msg") val msg: String?
) {
    /**
     * Both data and list are nullable, so callers must handle a missing body or list.
     */
    data class XfcActivityData(
        @b_2("qrcode_status") val qrcodeStatus: Boolean,
        @b_2("list") val list: List<XfcActivity>?
    )

    /**
     * Only nullable fields may be absent in the payload. Non-null ones such as limitStatus,
     * startTime and endTime are declared Int, while checkInTime is Long.
     */
    data class XfcActivity(
        @b_2("id") val id: Int,
        @b_2("write_off_staff") val writeOffStaff: String?,
        @b_2("activity_name") val activityName: String?,
        @b_2("activity_random") val activityRandom: String?,
        @b_2("activity_location") val activityLocation: String?,
        @b_2("xfc_scope_id") val xfcScopeId: String?,
        @b_2("limit_status") val limitStatus: Int,
        @b_2("real_part") val realPart: Int,
        @b_2("start_time") val startTime: Int,
        @b_2("end_time") val endTime: Int,
        @b_2("logo") val logo: String?,
        @b_2("activity_status") val activityStatus : Boolean,
        @b_2("activity_image") val activityImage: String?,
        @b_2("check_in_time")val checkInTime: Long?,
        @b_2("xfc_name") val xfcName: String?,
        @b_2("check_tag") val checkTag: Boolean?
    )
}
