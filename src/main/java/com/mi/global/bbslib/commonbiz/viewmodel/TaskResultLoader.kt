/*
 * Finishes a task through the repo and posts the result to the view model.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.network.repos.finishTask

class TaskResultLoader(
    private val vm: PostActionViewModel,
    private val taskId: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        vm.taskLiveData.value = vm.repo.finishTask(taskId)
        // A reply that is not a TaskFinishModel sets taskFinishData to null.
        vm.taskFinishData.value = (vm.taskLiveData.value as? TaskFinishModel)?.data
    }
}
