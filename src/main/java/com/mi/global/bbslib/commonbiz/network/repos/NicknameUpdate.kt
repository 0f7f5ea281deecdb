/*
 * Sends a nickname edit in which the CSRF token and the param come from the caller, may be null
 * and are passed through unchanged.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.param.NicknameParam
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun nicknameUpdate(csrfToken: String?, param: NicknameParam?): BasicModel {
    return ApiServices.awaitCall(ApiServices.getMeApiService2().editNickName(csrfToken, param))
}
