/*
 * Loads the page info for one renovation event by eventId, using awaitCallCancellable where the
 * other request classes here use awaitCall.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.RenovationConfigModel

class FetchRenovationConfig(private val owner: NetworkHolder3,
                            private val eventId: Int) {
    suspend operator fun invoke(): RenovationConfigModel {
        owner.network.run {
            return awaitCallCancellable(discoverApiService2.getRenovationPostPageInfo(eventId))
        }
    }
}
