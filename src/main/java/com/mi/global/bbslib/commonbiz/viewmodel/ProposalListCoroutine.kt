/*
 * Fetches a board's proposal list on the IO dispatcher, filtered by the view model's keyword. The
 * result goes to a callback held in a Ref rather than to LiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ProposalListModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.fetchProposalList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class ProposalListCoroutine(
    private val viewModel: PagedListViewModel2,
    private val limit: Int,
    private val boardId: Int,
    private val groupData4Adapter: Ref.ObjectRef<(ProposalListModel) -> Unit>
) {
    suspend operator fun invoke() {
        // keyword is read before switching to IO
        val keyword = viewModel.keyword
        // The ApiServices object itself is passed as the service, not a repository taken from the
        // view model.
        val result = withContext(Dispatchers.IO) {
            fetchProposalList(
                ApiServices,
                limit,
                keyword,
                boardId
            )
        }
        // The lambda is read from the Ref only after the fetch returns. Whatever was stored in
        // element by then receives the result.
        groupData4Adapter.element.invoke(result)
    }
}
