/*
 * Supplies the proposal list's adapter setup, board-change reload, load-more and item-view
 * callbacks, with the constructor's type picking one. Type 0 registers the item, paging and
 * emptiness modules on the builder. The paging module's load-more hook is another instance of this
 * class with type 2, so paging requests come back through the same when. Each branch casts its
 * argument to the type it expects.
 */
package com.mi.global.bbslib.headlines.ui

import com.idanatz.oneadapter.OneAdapter
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.commonbiz.model.Board
import forum.adapter.BinaryLambda
import forum.adapter.ClickAction

class ProposalListCallback(private val fragment: ProposalListFragment, private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val builder = p1 as OneAdapter.OneAdapterDslBuilder
                builder.itemModules += fragment.ProposalItem()
                builder.pagingModule = HeadlinesPagingModule().apply {
                    config(ClickAction(20))
                    // The cast to (Int) -> Unit is unchecked. Type erasure lets this Function1
                    // stand in, and branch 2 casts the argument back to Int.
                    onLoadMore(ProposalListCallback(fragment, 2) as (Int) -> Unit)
                }
                builder.emptinessModule = HeadlinesEmptinessModule().apply {
                    config(ClickAction(19))
                    onBind(BinaryLambda(4))
                }
                return Unit
            }
            1 -> {
                // The Board value itself is unused, so any board change reloads the whole list.
                p1 as Board
                fragment.reload()
                return Unit
            }
            2 -> {
                p1 as Int
                // Board proposals page by cursor, the general list by page number
                if (fragment.boardViewModel.liveData.value != null) {
                    val proposalViewModel = fragment.proposalViewModel
                    val boardId = fragment.boardViewModel.liveData.value!!.board_id
                    if (proposalViewModel.keyword.length > 0) {
                        // Both paths request the next 10 items (the view model's page size).
                        proposalViewModel.reload(proposalViewModel.page + 1, boardId)
                    }
                } else {
                    val proposalViewModel = fragment.proposalViewModel
                    // Without a board, the current page is reloaded with board id 0, and only once
                    // page is above 1.
                    if (proposalViewModel.page > 1) {
                        proposalViewModel.reload(proposalViewModel.page, 0)
                    }
                }
                return Unit
            }
            else -> {
                // Any other type binds the view through a fresh ProposalItem.
                return fragment.ProposalItem().setupView(p1 as ViewBinder)
            }
        }
    }
}
