/*
 * Fetches the board end text into the view model's forumAll model, and requests nothing while
 * forumAll is null.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

class ForumEndTextLoader (private val vm: ForumListViewModel)
    : suspend () -> Unit {

    override suspend fun invoke() {
        vm.forumAll?.let { model ->
            com.mi.global.bbslib.commonbiz.network.repos.FetchXfcBoardEndText(vm.repo)().also { model.xfcForumEndTextModel = it }
        }
    }

}
