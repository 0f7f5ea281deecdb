package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.xfcManagementCoroutine

/** The clubs the user manages into listResult, with the loading state shown. */
fun XfcManagementViewModel.loadList() = launchWithLoading { listResult.value = xfcManagementCoroutine() }

/** The same list again for a pull to refresh, without the loading state. */
fun XfcManagementViewModel.refreshList() = launch { listResult.value = xfcManagementCoroutine() }
