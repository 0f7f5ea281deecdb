package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BootloaderAuthModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vb.SmileyDatabase

/**
 * Network calls go through the extension functions, and smileys are read from the local database.
 */
class UserRepo(
    val network: ApiServices,
    val dao: SmileyDatabase
) {
    // Local storage is read off the main thread
    suspend fun loadSmileys() = withContext(Dispatchers.IO) {
        // All rows are returned; the result is not filtered.
        dao.getAll()
    }

    /** Applies for the bootloader unlock (user/bl-apply answer), is_retry telling a repeat attempt. */
    suspend fun loadWithRetry(isRetry: Boolean): BootloaderAuthModel = withContext(Dispatchers.IO) {
        bootloaderAuthCoroutine(isRetry)
    }
}
