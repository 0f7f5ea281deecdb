/*
 * Takes no input and suspends until getBootloaderConfig on the Me API service returns, then hands
 * back its BootloaderConfigModel.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BootloaderConfigModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class BootloaderConfigLoader {
    suspend fun load(): BootloaderConfigModel {
        return ApiServices.awaitCall(ApiServices.getMeApiService2().getBootloaderConfig());
    }
}
