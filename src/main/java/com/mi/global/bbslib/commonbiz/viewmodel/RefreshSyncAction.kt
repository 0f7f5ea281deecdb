/*
 * Refreshes the post detail by suspending on loadPostDetail.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

internal suspend fun PostDetailViewModel.RefreshSyncAction() {
    loadPostDetail()
}
