package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Response wrapper; info is null when the server sends no data object, so callers must check it.
 */
data class XfcUserInfo(
    /**
     * 状态码
     */
    @FieldName("code")
    val code: Int,
    /**
     * 信息内容
     */
    @FieldName("data")
    val info: UserInfo?,
    /**
     * 状态
     */
    @FieldName("msg")
    val msg: String
){
    data class UserInfo(
        /**
         * 用户ID
         */
        @FieldName("user_id")
        val userId: Long?,
        /**
         * 用户头像
         */
        @FieldName("head_url")
        val headUrl: String?,
        /**
         * 用户名称
         */
        @FieldName("nick_name")
        val nickName: String?
    )
}
