/*
 * Fetches the board end-text message from the forum service through getXfcMessage, takes no inputs
 * and returns the awaited model.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcBoardEndTextModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

class FetchXfcBoardEndText(
    private val holder: NetworkRepository3
) {

    suspend operator fun invoke(): XfcBoardEndTextModel {
        return holder.network.awaitCall(
            ApiServices.getForumApiService2().getXfcMessage()
        )
    }
}
