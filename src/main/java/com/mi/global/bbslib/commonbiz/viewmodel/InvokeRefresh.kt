/*
 * Refreshing a PostDetailViewModel's post detail just reruns its loadPostDetail.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

private suspend fun PostDetailViewModel.invokeRefresh() {
    loadPostDetail()
}
