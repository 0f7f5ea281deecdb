/*
 * Gson models for a paged list response whose items nest, with each item able to hold a list of
 * child items of the same type.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class InterestedListModel(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val interestedData: InterestedData,
    @SerializedName("msg") val msg: String,
    @SerializedName("tc") val tc: String
) {
    /**
     * The list is nullable, so code that reads it must handle a missing or null list.
     */
    data class InterestedData(
        @SerializedName("after") val after: String,
        @SerializedName("limit") val limit: Int,
        @SerializedName("list") val list: List<InterestedItem>?,
        @SerializedName("total") val total: Int
    )
    /**
     * The same class serves both levels. It maps series_id to p_id and product_name to title, and
     * child_list stays null when products is absent.
     */
    data class InterestedItem(
        val id: Int,
        @SerializedName("series_id") val p_id:Int,
        @SerializedName("series_name") val series_name: String?,
        @SerializedName("product_name") val title:String?,
        @SerializedName("products") val child_list: List<InterestedItem>? = null
    )
}
