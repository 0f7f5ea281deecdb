/*
 * Resolves a dynamic link by its last path segment, showing a loading state during the lookup and
 * publishing the parsed data, or null on any failure.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PostActionViewModel.parseDynamicLink(
            isShowLoading: Boolean,
            link: String
        ) {
            val result =
                runCatching {
                    loadingLiveData.value = isShowLoading
                    val uri = Uri.parse(link).pathSegments
                    val lastSegment = uri.lastOrNull() ?: ""
                    withContext(Dispatchers.IO) {
                        repo.queryParseDynamicLinkData(lastSegment)
                    }
                }
            // Runs after both success and failure, so the loading state is always cleared.
            loadingLiveData.value = false
            resultLiveData.value = result.getOrNull()
        }
