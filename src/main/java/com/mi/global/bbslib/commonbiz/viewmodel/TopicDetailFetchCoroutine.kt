/*
 * Loads basic info through BasicInfoLoader on the IO dispatcher and posts the result to
 * userInfoData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.BasicInfoLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DiscoverViewModel2.loadTopicDetail() {
    val result = withContext(Dispatchers.IO) { BasicInfoLoader(repo).load() }
    userInfoData.value = result
}
