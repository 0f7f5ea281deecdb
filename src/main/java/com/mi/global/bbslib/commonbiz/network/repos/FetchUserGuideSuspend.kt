/*
 * Calls the me-service guide check endpoint with no arguments and returns the model awaited from
 * ApiServices.awaitCall.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.CheckUserGuideModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun FetchUserGuideSuspend(): CheckUserGuideModel = ApiServices.awaitCall(ApiServices.getMeApiService2().getCheckGuide())
