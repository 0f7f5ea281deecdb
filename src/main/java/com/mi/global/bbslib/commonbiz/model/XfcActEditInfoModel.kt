package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * Response envelope for the activity edit data. Each property is bound to its wire key by b_2, so
 * renaming a Kotlin property is safe but changing a b_2 string breaks parsing. info is nullable
 * and may be absent even when msg is set.
 */
data class XfcActEditInfoModel(
    @b_2("code")
    val code: Int,
    @b_2("data")
    val info: EditActivityInfo?,
    @b_2("msg")
    val msg: String
) {
    /**
     * Nullable fields may be missing from the payload. Keys mix snake_case and camelCase (likeCnt,
     * wantCnt), so they must be copied exactly.
     */
    data class EditActivityInfo(
        @b_2("activity_id")
        val activityId: Int,
        @b_2("announce_id")
        val announceId: Int,
        @b_2("likeCnt")
        val likeCnt: Int,
        @b_2("wantCnt")
        val wantCnt: Int,
        @b_2("write_off_staff")
        val writeOffStaff: String?,
        @b_2("activity_name")
        val activityName: String?,
        @b_2("activity_location")
        val activityLocation: String?,
        @b_2("xfc_scope_id")
        val xfcScopeId: String?,
        @b_2("activity_introduction")
        val activityIntroduction: String?,
        @b_2("activity_image")
        val activityImage: String?,
        @b_2("mask_status")
        val maskStatus: Int,
        @b_2("start_time")
        val startTime: Long?,
        @b_2("end_time")
        val endTime: Long?,
        @b_2("nick_name_list")
        val nickNameList: List<EditUser>?,
        @b_2("xfc_name_list")
        val xfcNameList: List<EditXfc>?,
        @b_2("all_status")
        val allXfcSyncStatus: Int?
    )

    /**
     * userId is Long while activityId is Int, matching the widths the payload carries.
     */
    data class EditUser(
        @b_2("activity_id")
        val activityId: Int,
        @b_2("user_id")
        val userId: Long,
        @b_2("head_url")
        val headUrl: String?,
        @b_2("nick_name")
        val nickName: String?
    )

    data class EditXfc(
        @b_2("xfc_id")
        val xfcId: Int,
        @b_2("xfc_name")
        val xfcName: String?
    )
}
