/*
 * Gson model of club entries held under data.list. Item fields use the JSON key names directly,
 * except status, which reads select_status.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class XfcClubInfoModel(
    val code:Int,
    val data: Data?,
    val msg:String,
) {
    data class Data(
        val list :List<Item>?
    ) {
        /**
         * status is a var, so an Item's selection can be changed in place after parsing.
         */
        data class Item(
            val xfc_id:Long = 0,
            val record_id:Long = 0,
            val xfc_name:String="",
            val user_id:Long = 0,
            val user_name:String = "",
            val head_url:String = "",
            val logo:String = "",
            val join_time:Long = 0,
            @SerializedName("select_status")
            var status:Int = 0,
            val qrcode_status:Boolean = false,
        )
    }
}
