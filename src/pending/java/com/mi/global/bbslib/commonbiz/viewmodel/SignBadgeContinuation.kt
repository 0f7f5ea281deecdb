package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.SignBadgeModel
import com.mi.global.bbslib.commonbiz.network.repos.getSignBadges

/**
 * Publishes one page of sign badges for the given user.
 */
suspend fun SignBadgeContinuation(viewModel: PagedListViewModel7, userId: String, page: Int, limit: Int) {
    val model: SignBadgeModel = viewModel.repository.getSignBadges(userId, page, limit)
    viewModel.signBadgeData.value = model
}
