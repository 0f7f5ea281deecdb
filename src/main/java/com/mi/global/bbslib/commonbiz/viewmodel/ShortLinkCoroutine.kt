/*
 * Resolves a short link to its original URL for PostActionViewModel, using a list of at most 10
 * short-to-origin pairs cached in MMKV under "short_link". On a hit it publishes a
 * LinkAnalysisModel built from 0, the cached link and an empty string, without a network call. On
 * a miss it raises loading, asks the repository's AnalyzeLink, caches a non-empty answer and
 * publishes the response.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.LinkAnalysisModel
import com.mi.global.bbslib.commonbiz.model.ShortLinkInfoList
import com.mi.global.bbslib.commonbiz.network.repos.AnalyzeLink
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun shortLinkCoroutine(viewModel: PostActionViewModel, shortLink: String) {
    val mmkv = MMKV.defaultMMKV()
    // as? turns any stored value that is not a ShortLinkInfoList into null, which counts as a
    // miss.
    val shortLinkInfoList = mmkv.decodeParcelable("short_link", ShortLinkInfoList::class.java) as? ShortLinkInfoList
    val shortLinkInfo = shortLinkInfoList?.list?.firstOrNull { it.shortLink == shortLink }
    var originLink = shortLinkInfo?.originLink
    if (!originLink.isNullOrEmpty()) {
        viewModel.linkAnalysis.value = LinkAnalysisModel(0, originLink, "")
        // Loading is set false here even though this path never raised it.
        viewModel.loading.value = false
        return
    }
    viewModel.loading.value = true
    val response = withContext(Dispatchers.IO) { viewModel.repo.AnalyzeLink(shortLink) }
    if (!response.url.isNullOrEmpty()) {
        originLink = response.url
        val mmkvLocal = MMKV.defaultMMKV()
        // The cache is read again after the suspend, so entries stored meanwhile by another call
        // are kept and the same link is not added twice.
        val shortLinkInfoListLocal = mmkvLocal.decodeParcelable("short_link", ShortLinkInfoList::class.java) as? ShortLinkInfoList
        if (shortLinkInfoListLocal?.list?.find { it.shortLink == shortLink } == null) {
            val info = ShortLinkInfoList.ShortLinkInfo(shortLink, response.url)
            val listLocal = shortLinkInfoListLocal?.list
            // A stored list that is empty is replaced with a new one-entry list.
            if (shortLinkInfoListLocal != null && listLocal != null && listLocal.isNotEmpty()) {
                // The cache keeps at most 10 links; the oldest one is dropped first
                if (listLocal.size >= 10) {
                    listLocal.removeAt(0)
                }
                // With 10 entries the first is removed before the append, so the list stays at 10.
                listLocal.add(info)
                mmkvLocal.encode("short_link", shortLinkInfoListLocal)
            } else {
                mmkvLocal.encode("short_link", ShortLinkInfoList(mutableListOf(info)))
            }
        }
    } else {
        // With no url in the answer, the short link itself is published as the URL and nothing is
        // cached.
        originLink = shortLink
    }
    // The other fields of the response are kept; only url is replaced.
    viewModel.linkAnalysis.value = response.copy(url = originLink)
    viewModel.loading.value = false
}
