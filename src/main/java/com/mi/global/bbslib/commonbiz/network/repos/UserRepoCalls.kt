package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BlockUserListModel
import com.mi.global.bbslib.commonbiz.model.PendantModel
import com.mi.global.bbslib.commonbiz.model.PrivateMessagesModel
import com.mi.global.bbslib.commonbiz.model.ReportParams
import com.mi.global.bbslib.commonbiz.model.ReportResultModel
import com.mi.global.bbslib.commonbiz.model.SignBadgeModel
import com.mi.global.bbslib.commonbiz.model.UserCenterModel

/** The users the signed-in user has blocked, one page at a time. */
suspend fun UserRepo.getBlockedList(pageNum: Int, pageSize: Int): BlockUserListModel =
    FetchBlockUserList(this, pageNum, pageSize)()

/** The avatar pendants on offer, one page at a time. */
suspend fun UserRepo.getAvatarPendantList(pageNum: Int, pageSize: Int): PendantModel =
    network.run { awaitCall(meApiService2.getPendantSquareList(pageNum, pageSize)) }

/** The avatar pendants the signed-in user owns, one page at a time. */
suspend fun UserRepo.getUserAvatarPendantList(pageNum: Int, pageSize: Int): PendantModel =
    FetchPendantList(this, pageNum, pageSize)()

/** The private message threads after the given cursor. */
suspend fun UserRepo.getPrivateMessages(limit: Int, after: String): PrivateMessagesModel =
    fetchPrivateMessages(limit, after)

/** The profile page of a user; a null id asks for the signed-in user. */
suspend fun UserRepo.getUserCenterInfo(userId: String?): UserCenterModel =
    UserCenterCoroutine(this, userId.orEmpty())()

/** The badges a user has collected, one page at a time. */
suspend fun UserRepo.getSignBadges(userId: String, page: Int, limit: Int): SignBadgeModel =
    UserSignBadges(userId, page, limit).fetch()

/** Reports a post or comment (reason, description, images) with the given CSRF token. */
suspend fun UserRepo.submitReport(params: ReportParams, token: String): ReportResultModel =
    reportSubmitCoroutine(params, token)
