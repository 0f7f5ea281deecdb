/*
 * Calls the common service's updatePointsUpgrade endpoint with no arguments and returns its basic
 * result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchUserStatus(): BasicModel = ApiServices.awaitCall(ApiServices.commonApiService2.updatePointsUpgrade())
