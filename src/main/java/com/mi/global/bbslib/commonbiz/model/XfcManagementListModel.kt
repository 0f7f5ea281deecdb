/*
 * Describes the JSON response listing management boards, which Gson fills by matching each
 * @SerializedName key to a property. The envelope carries code, msg, tc and ts, and its data
 * object holds the boards. Each board is what XfcManagementItemWrapper carries as managementItem.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class XfcManagementListModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val managementData: XfcManagementData?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("tc")
    val tc: String?,
    @SerializedName("ts")
    val ts: Int
) {
    /**
     * Both this object and its list are nullable, so a reader must check each level before
     * iterating.
     */
    data class XfcManagementData(
        @SerializedName("list")
        val list: List<ManagementBoard>?
    )

    data class ManagementBoard(
        @SerializedName("id")
        val id: Int,
        @SerializedName("request_num")
        val requestNum: Int,
        @SerializedName("uuid")
        val uuid : String?,
        @SerializedName("region_id")
        val regionId: Int,
        @SerializedName("region_name")
        val regionName: String?,
        @SerializedName("site_id")
        val siteId: Int,
        @SerializedName("site_name")
        val siteName: String?,
        @SerializedName("form_id")
        val formId: Int,
        @SerializedName("xfc_name")
        val xfcName: String?,
        @SerializedName("membership")
        val membership: Int,
        @SerializedName("logo")
        val logo: String?
    )
}
