@file:JvmName("XfcBoardListModelKt")

package com.mi.global.bbslib.commonbiz.model

/**
 * Maps an xfc item onto the shared board model; fields the item lacks get empty or zero defaults,
 * and followState is always true.
 */
fun XfcBoardListModel.XfcItem.formatToBoard() = ForumListModel.Data.ForumListItem.Board(
    announceCount = this.announceCount,
    logo = this.logo,
    boardId = this.xfcBoardId,
    boardName = this.xfcName,
    description = "",
    autoAddMember = this.joinStatus == XfcBoardListModel.XfcItem.STATUE_JOINED,
    autoApplyMember = this.membership,
    boardPv = 0L,
    0,
    needToAllow = 0,
    status = 0,
    pluginFlag = "",
    pluginId = "",
    pluginType = "",
    hasNew = 0,
    hasNewStr = "",
    leftNavi = 0,
    followState = true,
    joinStatus = this.joinStatus,
    xfcUuid = this.uuid,
    xfcBbsId = this.id,
    subscribe_status = this.xfcSubscribeStatus
)
