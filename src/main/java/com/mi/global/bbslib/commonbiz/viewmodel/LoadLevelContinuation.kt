/*
 * Fetches details for the given level on the IO dispatcher and writes them to the owner's
 * resultData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.levelDetailsFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadLevelContinuation(owner: SelectRepoViewModel, level: Int) {
    val data = withContext(Dispatchers.IO) {
        levelDetailsFetch(level)
    }
    owner.resultData.value = data
}
