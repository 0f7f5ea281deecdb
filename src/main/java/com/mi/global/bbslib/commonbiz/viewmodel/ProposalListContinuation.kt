/*
 * Fetches a proposal list (limit entries, at the view model's page) on the IO dispatcher and
 * passes it to the callback held in a Ref rather than to LiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ProposalListModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchProposalList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun proposalListLoad(vm: PagedListViewModel2, limit: Int, groupData4Adapter: Ref.ObjectRef<(ProposalListModel) -> Unit>) {
    // vm.page is read inside the IO block, when the fetch starts.
    groupData4Adapter.element(withContext(Dispatchers.IO) { FetchProposalList(limit, vm.page) } as ProposalListModel)
}
