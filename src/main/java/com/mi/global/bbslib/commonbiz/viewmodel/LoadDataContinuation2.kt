/*
 * Fetches the banner data on the IO dispatcher and sets the result on reportData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchMeBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.fetchReport() {
    reportData.setValue(withContext(Dispatchers.IO) { fetchMeBanner() })
}
