/*
 * Fetches the theme configuration for a designer id in a local region, passing both strings
 * unchanged to the headlines service.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.ThemeConfigModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchThemeConfig(designerId: String, localRegion: String): ThemeConfigModel =
    ApiServices.awaitCall(
        ApiServices.headlinesApiService2.getThemeConfig(designerId, localRegion)
    )
