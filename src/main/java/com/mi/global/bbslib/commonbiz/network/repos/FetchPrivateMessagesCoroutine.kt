/*
 * Fetches one page of the user's chat list, passing the page size and the after cursor unchanged.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.PrivateMessagesModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

suspend fun fetchPrivateMessages(limit: Int, after: String): PrivateMessagesModel =
    ApiServices.awaitCall(
        ApiServices.meApiService2.getChatList(limit, after)
    )
