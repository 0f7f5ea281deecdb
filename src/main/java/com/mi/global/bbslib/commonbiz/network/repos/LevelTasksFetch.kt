package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.LevelTasksModel
import com.mi.global.bbslib.commonbiz.network.ApiServices

/**
 * A level's tasks and unlocks; the level goes to the service as its decimal string, as the
 * level-details call sends it.
 */
suspend fun levelTasksFetch(level: Int): LevelTasksModel {
    return ApiServices.awaitCall(
        ApiServices.getMeApiService2().getLevelTaskList(level.toString())
    )
}
