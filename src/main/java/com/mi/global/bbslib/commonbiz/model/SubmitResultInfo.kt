package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both uid and userId are non-null Longs, so each must be present in the payload as a number.
 */
data class SubmitResultInfo(
    @JsonField("uid")
    val uid:Long,
    @JsonField("userId")
    val userId:Long,
    @JsonField("name")
    val name:String?,
    @JsonField("region")
    val region:String?,
    @JsonField("email")
    val email:String?,
    @JsonField("app_local")
    val appLocal:String?
)
