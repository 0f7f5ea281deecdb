package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.InterestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File: LoadInterestIds.kt
 *
 * Function List:
 * fetchInterestProductIds
 *
 * Description: Submits the ids of the given interests and posts the response to likeData. Does nothing for an empty list.
 */
internal suspend fun HomeViewModel.fetchInterestProductIds(list: List<InterestModel>) {
    // An empty list skips the request entirely and leaves likeData unchanged.
    if (list.isNotEmpty()) {
        val ids = list.map { it.id }
        likeData.setValue(withContext(Dispatchers.IO) {
            com.mi.global.bbslib.commonbiz.network.repos.SubmitProductIds(ids, repo)()
        })
    }
}
