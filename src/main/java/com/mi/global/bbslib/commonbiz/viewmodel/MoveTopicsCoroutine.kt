/*
 * Reads the CSRF token from UserCache and sends repo.moveThread for aid with newBordId and
 * newTopicIds on the IO dispatcher. It then sets the returned BasicModel on moveTopics from the
 * caller's context, which must be the main thread.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.repos.moveThread
import com.mi.global.bbslib.commonbiz.utils.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MoveTopicsCoroutine(
    viewModel: PostActionViewModel,
    aid: Long,
    newBordId: Long,
    newTopicIds: LongArray
) {
    val repo = viewModel.repo
    val csrfToken = UserCache.getCsrfToken()
    val result: BasicModel = withContext(Dispatchers.IO) {
        repo.moveThread(newTopicIds, aid, newBordId, csrfToken)
    }
    // 更新移动结果
    viewModel.moveTopics.value = result
}
