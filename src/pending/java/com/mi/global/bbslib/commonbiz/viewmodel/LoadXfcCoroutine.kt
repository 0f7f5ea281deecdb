/*
 * Loads the Xfc data for xfcId from repo and publishes it in xfcLiveData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun RepoBackedViewModel.loadXfc(xfcId:Int){
    val value = repo.getXfcCoroutine(xfcId)
    xfcLiveData.value = value
}
