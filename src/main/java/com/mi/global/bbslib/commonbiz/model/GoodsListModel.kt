/*
 * Holds a Gson-parsed response with a status code, a message and an optional list of goods, each
 * with id, name, picture and url.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

/**
 * loadGoodsList has no SerializedName, so Gson matches it by its own name, and as a var it can be
 * set after parsing.
 */
data class GoodsListModel(

    @SerializedName("code")
    val code: Int,

    @SerializedName("data")
    val goodsList: List<Goods>?,

    @SerializedName("msg")
    val msg: String?,

    var loadGoodsList: MutableList<String>?
){

    data class Goods(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String?,
        @SerializedName("picture")
        val picture: String?,
        @SerializedName("url")
        val url: String?
    )

}
