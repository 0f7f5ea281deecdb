package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

data class XfcActManagementListModel(
    @JsonName("code")
    val code: Int,
    @JsonName("data")
    val actList: ManagementActList?,
    @JsonName("msg")
    val msg: String?
) {

    /**
     * Only list, total and totalPage are non-null; page and pageSize may be absent from the
     * response.
     */
    data class ManagementActList(
        @JsonName("list")
        val list: List<XfcActivity>,
        @JsonName("page")
        val page: Int?,
        @JsonName("pageSize")
        val pageSize: Int?,
        @JsonName("total")
        val total: Int,
        @JsonName("totalPage")
        val totalPage: Int
    )

    @Parcelize
    data class XfcActivity(
        @JsonName("activity_id")
        val activityId: Long,
        @JsonName("activity_name")
        val activityName: String?,
        @JsonName("activity_image")
        val activityImage: String?,
        @JsonName("mask_status")
        val maskStatus: Int?
    ) : Parcelable {
        /**
         * The status codes below are the values maskStatus is meant to hold; it may also arrive
         * null.
         */
        companion object {

            const val XFC_ACTING = 1
            const val XFC_ACT_OFFLINE = 2
            const val XFC_ACT_NOT_START = 3
            const val XFC_ACT_END = 4
        }
    }
}
