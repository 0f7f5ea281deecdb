@file:JvmName("XfcForumInfoModelKt")

package com.mi.global.bbslib.commonbiz.model

/**
 * Fields ForumInfoModel needs but XfcItem lacks get fixed defaults: empty strings and zeros.
 * followed is true only when joinStatus equals 1, and null logo or title become empty strings.
 */
fun XfcForumInfoModel.formatToForumInfoModel(): ForumInfoModel {
    return ForumInfoModel(
        code = this.code,
        data = ForumInfoModel.Data(
            announceCount = this.xfcItem.announceCount,
            logo = this.xfcItem.logo ?: "",
            sourceId = this.xfcItem.xfcBoardId,
            title = this.xfcItem.xfcName ?: "",
            channel = "",
            followed = this.xfcItem.joinStatus == 1,
            membership = this.xfcItem.membership,
            sourceId_n = 0L,
            can_edit = 0,
            can_del = 0,
            viewTimes = 0,
            introduction = "",
            groupType = "",
            groupHandleType = "",
            followedCount = 0,
            uuid = this.xfcItem.uuid,
            id = this.xfcItem.id,
            joinStatus = this.xfcItem.joinStatus,
            xfcSubscribeStatus = this.xfcItem.xfcSubscribeStatus
        ),
        msg = this.msg
    )
}
