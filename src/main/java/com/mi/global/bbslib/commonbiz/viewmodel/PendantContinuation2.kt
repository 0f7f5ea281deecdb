/*
 * Requests the pendant with the given id through repo on the IO dispatcher and stores the answer
 * in removeData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.pendant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun PendantViewModel.fetchPendant(pendantId: Int) {
    removeData.setValue(withContext(Dispatchers.IO) { repo.pendant(pendantId) })
}
