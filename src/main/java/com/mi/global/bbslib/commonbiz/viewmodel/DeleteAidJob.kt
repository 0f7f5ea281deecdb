/*
 * Runs an AidBasicLoader for the given aid and suspends the caller until the load finishes.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.AidBasicLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes an aid */
class DeleteAidJob(
    private val owner: PostActionViewModel,
    private val aid: Long,
) {
    suspend operator fun invoke() {
        // The load runs on the IO dispatcher, and its return value is dropped.
        withContext(Dispatchers.IO) {
            AidBasicLoader(aid).load()
        }
    }
}
