/*
 * Awaits FetchUserData over repo and assigns the result to detailResult.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.FetchUserData

suspend fun ForumViewModel.LoadUserData(){
    detailResult.value = FetchUserData(repo)()
}
