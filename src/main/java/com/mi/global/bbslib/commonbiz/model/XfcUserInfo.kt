/*
 * Gson maps a JSON response onto these classes by the @SerializedName keys: a status code and
 * message, plus an optional user record read from "data" into info, whose fields may all be null.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class XfcUserInfo(
    /**
     * 状态码
     */
    @SerializedName("code")
    val code: Int,
    /**
     * 信息内容
     */
    @SerializedName("data")
    val info: UserInfo?,
    /**
     * 状态
     */
    @SerializedName("msg")
    val msg: String
){
    data class UserInfo(
        /**
         * 用户ID
         */
        @SerializedName("user_id")
        val userId: Long?,
        /**
         * 用户头像
         */
        @SerializedName("head_url")
        val headUrl: String?,
        /**
         * 用户名称
         */
        @SerializedName("nick_name")
        val nickName: String?
    )
}
