package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

/**
 * Response envelope for the activity edit data. Each property is bound to its wire key by SerializedName, so
 * renaming a Kotlin property is safe but changing a SerializedName string breaks parsing. info is nullable
 * and may be absent even when msg is set.
 */
data class XfcActEditInfoModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val info: EditActivityInfo?,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Nullable fields may be missing from the payload. Keys mix snake_case and camelCase (likeCnt,
     * wantCnt), so they must be copied exactly.
     */
    data class EditActivityInfo(
        @SerializedName("activity_id")
        val activityId: Int,
        @SerializedName("announce_id")
        val announceId: Int,
        @SerializedName("likeCnt")
        val likeCnt: Int,
        @SerializedName("wantCnt")
        val wantCnt: Int,
        @SerializedName("write_off_staff")
        val writeOffStaff: String?,
        @SerializedName("activity_name")
        val activityName: String?,
        @SerializedName("activity_location")
        val activityLocation: String?,
        @SerializedName("xfc_scope_id")
        val xfcScopeId: String?,
        @SerializedName("activity_introduction")
        val activityIntroduction: String?,
        @SerializedName("activity_image")
        val activityImage: String?,
        @SerializedName("mask_status")
        val maskStatus: Int,
        @SerializedName("start_time")
        val startTime: Long?,
        @SerializedName("end_time")
        val endTime: Long?,
        @SerializedName("nick_name_list")
        val nickNameList: List<EditUser>?,
        @SerializedName("xfc_name_list")
        val xfcNameList: List<EditXfc>?,
        @SerializedName("all_status")
        val allXfcSyncStatus: Int?
    )

    /**
     * userId is Long while activityId is Int, matching the widths the payload carries.
     */
    data class EditUser(
        @SerializedName("activity_id")
        val activityId: Int,
        @SerializedName("user_id")
        val userId: Long,
        @SerializedName("head_url")
        val headUrl: String?,
        @SerializedName("nick_name")
        val nickName: String?
    )

    data class EditXfc(
        @SerializedName("xfc_id")
        val xfcId: Int,
        @SerializedName("xfc_name")
        val xfcName: String?
    )
}
