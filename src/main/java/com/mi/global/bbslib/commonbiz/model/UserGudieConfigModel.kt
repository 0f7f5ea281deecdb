package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * Only the outer fields carry b_2 names; the nested UserGudieData relies on its property names
 * matching the JSON keys, each flag nullable when absent.
 */
data class UserGudieConfigModel(
    @b_2("code")
    val code: Int,
    @b_2("data")
    val `data`: UserGudieData?,
    @b_2("msg")
    val msg: String,
    @b_2("tc")
    val tc: String?,
    @b_2("ts")
    val ts: Int?
) {
    data class UserGudieData(
        val user_dialog: Boolean?,
        val board_dialog: Boolean?,
        val hobby_dialog: Boolean?,
        val product_dialog: Boolean?,
        val welcome_dialog: Boolean?
    )
}
