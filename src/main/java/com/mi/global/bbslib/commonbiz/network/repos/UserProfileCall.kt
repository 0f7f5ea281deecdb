package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.UserCache

/**
 * Asks for the signed-in user's data deletion state (user/del-state); code 0 lets the caller go on.
 */
class UserProfileCall(private val repo: UserRepo) {
    suspend operator fun invoke(): BasicModel =
        repo.network.awaitCall(repo.network.getMeApiService2().getDeleteState(UserCache.getCsrfToken()))
}
