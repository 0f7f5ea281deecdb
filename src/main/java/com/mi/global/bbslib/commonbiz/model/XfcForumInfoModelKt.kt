@file:JvmName("XfcForumInfoModelKt")

package com.mi.global.bbslib.commonbiz.model

/**
 * Fields ForumInfoModel needs but XfcItem lacks get fixed defaults: empty strings and zeros.
 * collect (followed) is true only when joinStatus equals 1, the club's members are the board's
 * followers (collect_cnt), and null logo or title become empty strings.
 */
fun XfcForumInfoModel.formatToForumInfoModel(): ForumInfoModel {
    return ForumInfoModel(
        code = this.code,
        data = ForumInfoModel.Data(
            announce_cnt = this.xfcItem.announceCount,
            banner = this.xfcItem.logo ?: "",
            board_id = this.xfcItem.xfcBoardId,
            board_name = this.xfcItem.xfcName ?: "",
            board_types = "",
            collect = this.xfcItem.joinStatus == 1,
            collect_cnt = this.xfcItem.membership,
            create_time = 0L,
            follow_cnt = 0,
            order = 0,
            status = 0,
            tags = "",
            topic_ids = "",
            url = "",
            view_cnt = 0,
            xfc_uuid = this.xfcItem.uuid,
            xfc_id = this.xfcItem.id,
            join_status = this.xfcItem.joinStatus,
            subscribe_status = this.xfcItem.xfcSubscribeStatus
        ),
        msg = this.msg
    )
}

/**
 * A post's board as forum info (no request needed): the fields Board lacks get the same fixed
 * defaults as above.
 */
fun Board.formatToForumInfoModel(): ForumInfoModel {
    return ForumInfoModel(
        code = 0,
        data = ForumInfoModel.Data(
            announce_cnt = this.announce_cnt,
            banner = this.banner ?: "",
            board_id = this.board_id,
            board_name = this.board_name ?: "",
            board_types = "",
            collect = this.collect,
            collect_cnt = this.collect_cnt,
            create_time = 0L,
            follow_cnt = 0,
            order = 0,
            status = 0,
            tags = "",
            topic_ids = "",
            url = "",
            view_cnt = 0,
            xfc_uuid = this.xfc_uuid,
            xfc_id = this.xfc_id
        ),
        msg = ""
    )
}
