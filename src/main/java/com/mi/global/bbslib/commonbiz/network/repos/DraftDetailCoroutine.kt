/*
 * Fetches the draft for the aid given at construction through getDraftDetail and hands back the
 * DraftDetailModel that awaitCall returns.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DraftDetailModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class DraftDetailCoroutine(private val aid: Long) {

    /**
     * get draft detail by aid
     */
    suspend operator fun invoke(): DraftDetailModel = ApiServices.awaitCall(
        ApiServices.meApiService2.getDraftDetail(aid)
    )
}
