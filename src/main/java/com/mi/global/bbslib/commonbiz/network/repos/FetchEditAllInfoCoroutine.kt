/*
 * Starts two requests concurrently in the receiver scope, one keyed by aid and one by eventId, and
 * packs both results into one EditAllInfo.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.EditAllInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.fetchEditAllInfo(
    repository: PostRepository,
    aid: Long,
    eventId: Int
): EditAllInfo {
    val thread = async {
        com.mi.global.bbslib.commonbiz.network.repos.getThreadCoroutine(aid)
    }
    val config = async {
        com.mi.global.bbslib.commonbiz.network.repos.renovationConfigCoroutine(eventId)
    }
    // await rethrows a failed request's exception, so no partial EditAllInfo is ever built.
    return EditAllInfo(
        thread.await(),
        config.await()
    )
}
