/*
 * Describes a product-list response; the JSON key data is read into productList, which is null
 * when that key is absent.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class ProductModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val productList: List<Product>?,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * isSelected is a var, so a product's selection can be toggled in place.
     */
    data class Product(
        @SerializedName("product_id")
        val productId: Int = 0,
        @SerializedName("product_name")
        val productName: String = "",
        var isSelected: Boolean = false
    )
}
