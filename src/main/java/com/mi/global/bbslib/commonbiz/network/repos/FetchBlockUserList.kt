/*
 * Fetches one page of blocked users from the me API service; page number and size are fixed at
 * construction, so each page needs a new instance.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BlockUserListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class FetchBlockUserList constructor(
    private val userRepo: UserRepo,
    private val pageNum: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(): BlockUserListModel {
        return ApiServices.getMeApiService().getBlockedUserList(pageNum, pageSize).awaitCall()
    }
}
