package com.mi.global.bbslib.commonbiz.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File: FetchByIdList.kt
 *
 * Function List:
 * fetchForumListById
 *
 * Description: Loads forums for the given id list and posts the result to forumData.
 */
internal suspend fun NotificationViewModel.fetchForumListById(list: MutableList<Int?>?) {
    forumData.setValue(
        withContext(Dispatchers.IO) {
            // The list is passed through unchanged, including a null list or null ids.
            AppJumpParserServiceDependencies.boardIdsSubmit(list, repository)
        })
}
