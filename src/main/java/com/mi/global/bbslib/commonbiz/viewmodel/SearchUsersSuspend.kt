package com.mi.global.bbslib.commonbiz.viewmodel

class SearchUsersSuspend(private val viewModel: ThreadListViewModel,
                         private val limit: Int,
                         private val page: Int){
    suspend operator fun invoke(){
        // The repository result goes into userTabResult, so observers of that LiveData receive every
        // search outcome.
        viewModel.userTabResult.value = com.mi.global.bbslib.commonbiz.network.repos.SearchUsers(viewModel.forumRepo, viewModel.searchKeyword, limit, page)()
    }
}
