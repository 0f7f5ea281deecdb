/*
 * Fetches the title of one URL through a PageTitleFetcher built on the repository's htmlDocDao on
 * the IO dispatcher, then writes it to postInfo back on the caller's context.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.PageTitleFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUrlLambda(
    private val viewModel: PostActionViewModel,
    private val url: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val repo = viewModel.repo
        val pageUrl = url
        val title = withContext(Dispatchers.IO) { PageTitleFetcher(repo.htmlDocDao).fetch(pageUrl) }
        viewModel.postInfo.value = title
    }
}
