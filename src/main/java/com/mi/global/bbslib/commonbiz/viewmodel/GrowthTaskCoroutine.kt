/*
 * Fetches growth tasks on the IO dispatcher, puts the raw task list into profileData and a
 * LevelDetails.Task copy of each task into userData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.LevelDetails
import com.mi.global.bbslib.commonbiz.network.repos.growthTaskCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GrowthTaskCoroutine(viewModel: ProfileViewModel) {
    val res = withContext(Dispatchers.IO) {
        growthTaskCoroutine()
    }
    viewModel.profileData.value = res.data?.list
    // When the list is null, profileData becomes null but userData keeps its old value.
    res.data?.list?.let {
        viewModel.userData.value = it.map { LevelDetails.Task(it.task_id, it.total, it.finish, it.score) }
    }
}
