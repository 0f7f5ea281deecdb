package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * Uses the view model's current type and cursor, so set them first.
 */
suspend fun PendantViewModel.loadPendant() {
    pendantData.value = repo.fetchPendantList(type, cursor)
}
