package com.mi.global.bbslib.commonbiz.model

import json.JsonName

/**
 * JSON keys are snake_case and are mapped to camelCase properties, for example board_id to
 * boardId.
 */
data class HeadlinesBoardModel(
    @JsonName("code") val code: Int,
    @JsonName("data") val data: List<Board>,
    @JsonName("msg") val msg: String
){
    /**
     * The counts, ids and xfcId are non-null. collect, createTime and displayOrder are nullable,
     * so null means the field was absent.
     */
    data class Board(
        @JsonName("announce_cnt") val announceCnt: Int,
        @JsonName("banner") val banner: String?,
        @JsonName("board_id") val boardId: Long,
        @JsonName("board_name") val boardName: String?,
        @JsonName("collect") val collect: Boolean?,
        @JsonName("collect_cnt") val collectCnt: Int,
        @JsonName("create_time") val createTime: Long?,
        @JsonName("display_order") val displayOrder: Long?,
        @JsonName("follow_cnt") val followCnt: Int,
        @JsonName("id") val id: Long,
        @JsonName("xfc_uuid") val xfcUUID: String?,
        @JsonName("xfc_id") val xfcId: Int
    )
}
