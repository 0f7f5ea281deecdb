/*
 * Maps a Gson response whose data is a non-null list of boards, each read from snake_case JSON
 * keys into camelCase properties.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class HeadlinesBoardModel(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: List<Board>,
    @SerializedName("msg") val msg: String
){
    /**
     * Banner, boardName, collect, createTime, displayOrder and xfcUUID are nullable, while the
     * counts, boardId, id and xfcId are not; boardId and id come from separate keys.
     */
    data class Board(
        @SerializedName("announce_cnt") val announceCnt: Int,
        @SerializedName("banner") val banner: String?,
        @SerializedName("board_id") val boardId: Long,
        @SerializedName("board_name") val boardName: String?,
        @SerializedName("collect") val collect: Boolean?,
        @SerializedName("collect_cnt") val collectCnt: Int,
        @SerializedName("create_time") val createTime: Long?,
        @SerializedName("display_order") val displayOrder: Long?,
        @SerializedName("follow_cnt") val followCnt: Int,
        @SerializedName("id") val id: Long,
        @SerializedName("xfc_uuid") val xfcUUID: String?,
        @SerializedName("xfc_id") val xfcId: Int
    )
}
