/*
 * Describes the JSON response for a paged detail list. Gson fills it by matching each
 * @SerializedName key to a property. The envelope carries code, msg, tc and ts beside a data
 * object. That object holds paging numbers and a nullable list of users, and each user holds a
 * nullable list of key/value form entries.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class XfcManagementDetailListModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val detailList: DetailList?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("tc")
    val tc: String?,
    @SerializedName("ts")
    val ts: Int
) {
    data class DetailList(
        @SerializedName("pageNum")
        val pageNum: Int,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("list")
        val list: List<Item>?,
        @SerializedName("total")
        val total: Int,
        @SerializedName("totalPage")
        val totalPage: Int,
    ) {
        data class Item(
            @SerializedName("kv_list")
            val formList: List<Form>?,
            @SerializedName("user_name")
            val userName: String?,
            @SerializedName("head_url")
            val headUrl: String?,
            @SerializedName("user_id")
            val userId: Long,
        )

        data class Form(
            @SerializedName("id")
            val id: Int,
            @SerializedName("record_id")
            val recordId: Int,
            @SerializedName("xfc_id")
            val xfcId: Int,
            @SerializedName("user_id")
            val userId: Long,
            @SerializedName("form_key")
            val formKey: String?,
            @SerializedName("form_value")
            val formValue: String?
        )
    }
}
