package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun ForumViewModel.LoadUserData(){
    // Loads through repo, then replaces detailResult with the returned value.
    detailResult.value = repo.UserDataLoadIO()
}
