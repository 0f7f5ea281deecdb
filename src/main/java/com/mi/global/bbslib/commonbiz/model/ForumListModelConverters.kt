/*
 * Maps three source board types onto ForumListModel.Data.ForumListItem.Board, copying id, name,
 * banner, announce and collect values and the xfc ids, and filling every other field with an empty
 * string or zero. Because of the JvmName annotation, Java callers reach these extension functions
 * as static methods of ForumListModelKt.
 */
@file:JvmName("ForumListModelKt")

package com.mi.global.bbslib.commonbiz.model

fun DiscoverListModel.Data.Record.Board.convertBoard(): ForumListModel.Data.ForumListItem.Board {
    // The unnamed "" and 0 fill, by position, the two parameters after view_cnt, so changing the
    // order of Board's constructor parameters would shift which fields they fill.
    return ForumListModel.Data.ForumListItem.Board(
        announce_cnt = this.announce_cnt,
        banner = this.banner,
        board_id = this.board_id,
        board_name = this.board_name,
        board_types = "",
        collect = this.collect,
        collect_cnt = this.collect_cnt,
        create_time = 0,
        follow_cnt = 0,
        order = 0,
        status = 0,
        tags = "",
        topic_ids = "",
        url = "",
        view_cnt = 0,
        "",
        0,
        xfc_id = this.xfc_id,
        xfc_uuid = this.xfc_uuid
    )
}

fun Board.convertBoard(): ForumListModel.Data.ForumListItem.Board {
    return ForumListModel.Data.ForumListItem.Board(
        announce_cnt = this.announce_cnt,
        banner = this.banner,
        board_id = this.board_id,
        board_name = this.board_name,
        board_types = "",
        collect = this.collect,
        collect_cnt = this.collect_cnt,
        create_time = 0,
        follow_cnt = 0,
        order = 0,
        status = 0,
        tags = "",
        topic_ids = "",
        url = "",
        view_cnt = 0,
        "",
        0,
        xfc_id = this.xfc_id,
        xfc_uuid = this.xfc_uuid
    )
}

fun HeadlinesBoardModel.Board.convertBoard(): ForumListModel.Data.ForumListItem.Board {
    // This source uses camelCase names, boardId goes through toInt(), and a null collect becomes
    // false.
    return ForumListModel.Data.ForumListItem.Board(
        announce_cnt = this.announceCnt,
        banner = this.banner,
        board_id = this.boardId.toInt(),
        board_name = this.boardName,
        board_types = "",
        collect = this.collect ?: false,
        collect_cnt = this.collectCnt,
        create_time = 0,
        follow_cnt = 0,
        order = 0,
        status = 0,
        tags = "",
        topic_ids = "",
        url = "",
        view_cnt = 0,
        "",
        0,
        xfc_id = this.xfcId,
        xfc_uuid = this.xfcUUID
    )
}
