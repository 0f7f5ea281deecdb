/*
 * Holds user details Gson reads from a JSON object; every string is nullable, while uid and userId
 * are non-null Longs.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class SubmitResultInfo(
    @SerializedName("uid")
    val uid:Long,
    @SerializedName("userId")
    val userId:Long,
    @SerializedName("name")
    val name:String?,
    @SerializedName("region")
    val region:String?,
    @SerializedName("email")
    val email:String?,
    @SerializedName("app_local")
    val appLocal:String?
)
