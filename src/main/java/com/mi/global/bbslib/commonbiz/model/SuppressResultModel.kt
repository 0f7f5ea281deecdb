package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both suppression fields may be absent, and the whole result may be null.
 */
data class SuppressResultModel(
    @JsonField("code")
    val code:Int,
    @JsonField("data")
    val result:SuppressResult?,
    @JsonField("msg")
    val msg:String
){
    data class SuppressResult(
        @JsonField("suppress_status")
        val suppressStatus:Boolean?,
        @JsonField("total_score")
        val totalScore:Double?
    )
}
