package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.UserCache

/**
 * Sends the current CSRF token with the profile request.
 */
suspend fun UserRepo.userProfile(): BasicModel = network.awaitCall(network.meApiService2.w(UserCache.getCsrfToken()))
