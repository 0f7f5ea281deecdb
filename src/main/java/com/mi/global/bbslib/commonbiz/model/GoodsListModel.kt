package com.mi.global.bbslib.commonbiz.model

import json.JsonName

data class GoodsListModel(

    @JsonName("code")
    val code: Int,

    @JsonName("data")
    val goodsList: List<Goods>?,

    @JsonName("msg")
    val msg: String?,

    var loadGoodsList: MutableList<String>?
){

    data class Goods(
        @JsonName("id")
        val id: Long,
        @JsonName("name")
        val name: String?,
        @JsonName("picture")
        val picture: String?,
        @JsonName("url")
        val url: String?
    )

}
