/*
 * Submits a pin request through topAnnounce, passing the param first and the cached CSRF token
 * second, and returns the pin result model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PinResultModel
import com.mi.global.bbslib.commonbiz.model.param.PinParam
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.UserCache

suspend fun pinSubmit(param: PinParam): PinResultModel {
    return ApiServices.awaitCall(ApiServices.getCommonApiService2().topAnnounce(param, UserCache.getCsrfToken()))
}
