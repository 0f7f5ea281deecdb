package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.growthTaskCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the growth tasks (task/list) on IO and posts their list to the view model's taskData
 * (null when the answer has no list), as the growth plan screen shows them on each resume.
 */
class LoadTasksBlock(
    private val viewModel: TaskViewModel,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val model = withContext(Dispatchers.IO) { growthTaskCoroutine() }
        viewModel.taskData.value = model.data?.list
    }
}
