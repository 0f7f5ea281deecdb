package com.mi.global.bbslib.commonbiz.viewmodel

internal class LoadOtherForumsSuspend(private val viewModel: ForumListViewModel) {
    suspend operator fun invoke() {
        // When forumAll is null, no fetch happens and nothing is updated.
        viewModel.forumAll?.run {
            this.setOtherForumListModel(viewModel.repo.fetchForumList())
        }

    }
}
