@file:JvmName("XfcBoardListModelKt")

package com.mi.global.bbslib.commonbiz.model

/**
 * Maps an xfc item onto the shared board model; fields the item lacks get empty or zero defaults,
 * the club's members are the board's followers (collect_cnt), and collect (followed) is always true.
 */
fun XfcBoardListModel.XfcItem.formatToBoard() = ForumListModel.Data.ForumListItem.Board(
    announce_cnt = this.announceCount,
    banner = this.logo,
    board_id = this.xfcBoardId,
    board_name = this.xfcName,
    board_types = "",
    collect = true,
    collect_cnt = this.membership,
    create_time = this.createTime,
    follow_cnt = 0,
    order = 0,
    status = 0,
    tags = "",
    topic_ids = "",
    url = "",
    view_cnt = 0,
    format_collect_cnt = "",
    isXFCForum = true,
    join_status = this.joinStatus,
    xfc_uuid = this.uuid,
    xfc_id = this.id,
    subscribe_status = this.xfcSubscribeStatus
)
