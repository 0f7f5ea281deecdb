/*
 * Requests one page of the proposal list and passes it to a callback held in a Ref box instead of
 * setting LiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ProposalListModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchProposalList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun LoadProposalListContinuation(owner: PagedListViewModel2, limit: Int, groupData4Adapter: Ref.ObjectRef<(ProposalListModel?) -> Unit>) {
    // The page is read before switching to IO, so later changes to owner.page do not affect this
    // request.
    val page = owner.page
    val data = withContext(Dispatchers.IO) {
        FetchProposalList(limit, page)
    }
    // The callback is read from the box only at delivery time. Its parameter type allows null.
    groupData4Adapter.element.invoke(data)
}
