package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.HotForumCoroutine

suspend fun DiscoverViewModel.LoadHotForums() {
    // Each call replaces bannerLiveData with the latest hot forum result.
    bannerLiveData.value = com.mi.global.bbslib.commonbiz.network.repos.HotForumCoroutine()
}
