/*
 * Fetches one page of the discover list sorted as "latest" on the IO dispatcher, using the view
 * model's page size, cursor and page number, and returns it without storing it.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchDiscoverList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLatestDiscoverBlock(private val viewModel: PagedListViewModel4) {
    suspend fun invoke(): DiscoverListModel {
        return withContext(Dispatchers.IO) {
            fetchDiscoverList(viewModel.pageSize, viewModel.afterCursor, "latest", viewModel.page)
        }
    }
}
