/*
 * Loads the help tab list through the owner's repository on the IO dispatcher, then sets it on the
 * owner's itemsData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchHelpTabList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadHelpTabsContinuation(owner: PagedListViewModel) {
    val value = withContext(Dispatchers.IO) {
        FetchHelpTabList(owner.repository)
    }
    owner.itemsData.value = value
}
