/*
 * Fetches the avatar pendant page set by page and pageSize into pendantListData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.network.repos.getAvatarPendantList

suspend fun PendantViewModel.loadPendant() {
    pendantListData.value = repo.getAvatarPendantList(page, pageSize)
}
