/*
 * Fetches the album list from the headlines API service and returns what awaitCall yields for that
 * call.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.AlbumResultModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun albumListCoroutine(): AlbumResultModel {
    return ApiServices.getHeadlinesApiService2().getAlbumList().awaitCall()
}
