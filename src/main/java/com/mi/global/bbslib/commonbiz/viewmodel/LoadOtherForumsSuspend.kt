/*
 * Fetches the forum list through the repository into forumAll's otherForumListModel.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

internal class LoadOtherForumsSuspend(private val viewModel: ForumListViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // With forumAll null, nothing is fetched and nothing changes.
        viewModel.forumAll?.run {
            otherForumListModel = com.mi.global.bbslib.commonbiz.network.repos.FetchForumList(viewModel.repo)()
        }

    }
}
