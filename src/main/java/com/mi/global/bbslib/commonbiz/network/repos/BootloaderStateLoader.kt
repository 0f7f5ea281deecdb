/*
 * Fetches a BootloaderStateModel with one suspending getBootloaderState call on the Me API
 * service, taking no parameters.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BootloaderStateModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

internal class BootloaderStateLoader {
    suspend fun load(): BootloaderStateModel {
        return ApiServices.awaitCall(ApiServices.getMeApiService2().getBootloaderState());
    }
}
