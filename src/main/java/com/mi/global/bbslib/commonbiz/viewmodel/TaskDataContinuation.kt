/*
 * Completes the task with the given id on the IO dispatcher and sets the response on taskLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.completeTaskRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun NotificationViewModel2.fetchTaskData(taskId: Long) {
    taskLiveData.setValue(withContext(Dispatchers.IO) { completeTaskRequest(taskId) })
}
