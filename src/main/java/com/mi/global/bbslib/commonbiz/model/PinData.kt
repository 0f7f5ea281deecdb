/*
 * Gson-decoded record of one pin operation, mapping snake_case JSON keys onto camelCase properties
 * through SerializedName.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

/**
 * The outcome fields come first, and the board and topic ids are kept as strings, not numbers.
 */
data class PinData(
    @SerializedName("is_success")
    val isSuccess: Boolean,
    @SerializedName("is_top")
    val isTop: Boolean,
    @SerializedName("err_code")
    val errCode: Int,
    @SerializedName("error_info")
    val errorInfo: String,
    @SerializedName("top_type")
    val topType: Int,
    @SerializedName("board_name")
    val boardName: String,
    @SerializedName("board_id")
    val boardId: String,
    @SerializedName("topic_name")
    val topicName: String,
    @SerializedName("topic_id")
    val topicId: String
)
