/*
 * Builds a link preview for the given url on the IO dispatcher, passing the repo's link doc DAO,
 * then publishes the result through linkPreviewData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.fetchLinkPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PostActionViewModel.fetchUrl(url: String) {
    val response = withContext(Dispatchers.IO) {
        fetchLinkPreview(
            url,
            repo.linkDocDao
        )
    }
    linkPreviewData.value = response
}
