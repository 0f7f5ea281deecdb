/*
 * Fetches board details for the stored boardId through forumApiService2.getXfcDetail.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.XfcForumInfoModel
import kotlinx.coroutines.CoroutineScope

class ForumInfoCoroutine(
    private val repository: ForumRepository,
    private val boardId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): XfcForumInfoModel {
        // The model comes from awaitCall on the request built from the repository's apiServices.
        return with(repository.apiServices) { awaitCall(forumApiService2.getXfcDetail(boardId)) }
    }
}
