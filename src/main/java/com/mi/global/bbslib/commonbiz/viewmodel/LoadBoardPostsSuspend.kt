/*
 * Loads one page of a board's posts through DiscoverListLoader and posts the result to stateData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

class LoadBoardPostsSuspend(private val viewModel: PagedListViewModel,
                                    private val boardId: Int,
                                    private val limit: Int,
                                    private val after: String){
    suspend operator fun invoke(){
        // boardId, limit and after go to the loader unchanged, and nothing here checks their
        // ranges.
        viewModel.stateData.value = com.mi.global.bbslib.commonbiz.network.repos.DiscoverListLoader(boardId, limit, after).load()
    }
}
