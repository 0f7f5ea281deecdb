/*
 * Fetches the sign time zone from the headlines service and takes no parameters.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.SignTimeZoneModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchSignTimeZone(): SignTimeZoneModel =
    ApiServices.awaitCall(ApiServices.getHeadlinesApiService2().getSignTimeZone())
