/*
 * Gson maps a write-off response onto this model: an outer status code and message, and an
 * optional nested result under "data" with its own code and description.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class XfcWriteOffResultModel(
    /**
     * 状态码
     */
    @SerializedName("code")
    val code: Int,
    /**
     * 信息内容
     */
    @SerializedName("data")
    val result: WriteOffResult?,
    /**
     * 状态
     */
    @SerializedName("msg")
    val msg: String?
){
    data class WriteOffResult(
        /**
         * 结果码
         */
        @SerializedName("code")
        val code: Int,
        /**
         * 描述信息
         */
        @SerializedName("description")
        val description: String?
    )

    /**
     * Names three write-off outcome codes as compile-time Int constants 1 to 3, reachable without
     * an instance.
     */
    companion object{
        /**
         * 写销成功
         */
        const val WRITE_OFF_SUCCESS = 1

        /**
         * 写销失败
         */
        const val WRITE_OFF_FAIL = 2

        /**
         * 已写销
         */
        const val WRITE_OFF_ALREADY = 3

    }

}
