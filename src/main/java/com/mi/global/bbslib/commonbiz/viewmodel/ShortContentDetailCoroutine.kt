/*
 * Fetches the detail for one short-content id on the IO dispatcher and writes the result into the
 * detail view model's comments.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchShortContentDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShortContentDetailCoroutine(private val vm: ShortContentDetailViewModel, private val aid: Long) {
    // The repository request block runs on the IO dispatcher
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        // fetchShortContentDetail is called directly with aid and does not go through a repository
        // on the view model, so vm serves only as the place where the result is stored.
        withContext(Dispatchers.IO) { fetchShortContentDetail(aid) }.also { vm.comments.value = it }
    }
}
