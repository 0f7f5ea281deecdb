/*
 * Gson maps a response whose data object may be absent, which leaves result null.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class SuppressResultModel(
    @SerializedName("code")
    val code:Int,
    @SerializedName("data")
    val result:SuppressResult?,
    @SerializedName("msg")
    val msg:String
){
    /**
     * Both fields are nullable, so callers must handle a missing suppress_status or total_score.
     */
    data class SuppressResult(
        @SerializedName("suppress_status")
        val suppressStatus:Boolean?,
        @SerializedName("total_score")
        val totalScore:Double?
    )
}
