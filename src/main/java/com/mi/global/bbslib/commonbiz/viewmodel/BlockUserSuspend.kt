/*
 * Sends one user's block request with the cached CSRF token and posts the answer to errorData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.utils.UserCache

class BlockUserSuspend(private val viewModel: PostListViewModel,
                       private val userId: Long,
                       private val isBlockMsg: Boolean){
    suspend operator fun invoke(){
        // The pair keeps isBlockMsg beside the answer for observers.
        viewModel.errorData.value = Pair(com.mi.global.bbslib.commonbiz.network.repos.BanChatRequest(viewModel.repo, UserCache.getCsrfToken(), userId, isBlockMsg)(), isBlockMsg)
    }
}
