/*
 * Loads a page of the discover list on the IO dispatcher through DiscoverListFetcher. The result
 * is stored in the comment list view model's listData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.DiscoverListFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiscoverListCoroutine(
    private val viewModel: CommentListViewModel,
    private val limit: Int, private val after: String
) {
    suspend operator fun invoke() {
        viewModel.listData.value = withContext(Dispatchers.IO) {
            DiscoverListFetcher(viewModel.repo, limit, after)()
        }
    }
}
