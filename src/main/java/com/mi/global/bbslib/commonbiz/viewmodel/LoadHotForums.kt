/*
 * Awaits hotForumCoroutine and assigns its result to bannerLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.hotForumCoroutine

suspend fun DiscoverViewModel.LoadHotForums() {
    bannerLiveData.value = hotForumCoroutine()
}
