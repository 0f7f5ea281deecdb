/*
 * Fetches user data through the view model's repository on the IO dispatcher and sets it on
 * profileData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchUserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.loadUserData() {
    val result = withContext(Dispatchers.IO) { FetchUserData(repo)() }
    profileData.setValue(result)
}
