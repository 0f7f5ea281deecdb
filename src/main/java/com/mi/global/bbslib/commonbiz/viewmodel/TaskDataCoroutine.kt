/*
 * Runs TaskCompleteRequest for taskId on the IO dispatcher, then stores its result in taskLiveData
 * back on the caller's dispatcher.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.TaskCompleteRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NotificationViewModel2.TaskDataCoroutine(taskId: Long) {
    taskLiveData.value = withContext(Dispatchers.IO) {
        TaskCompleteRequest(taskId, repo)()
    }
}
