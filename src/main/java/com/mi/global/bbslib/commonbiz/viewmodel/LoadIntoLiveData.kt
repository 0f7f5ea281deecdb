/*
 * Fetches the user guide config through repo and sets it on shareData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchUserGuideConfig

suspend fun HomeViewModel.LoadIntoLiveData() {
    shareData.setValue(repo.fetchUserGuideConfig())
}
