package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.SignBadgeModel
import com.mi.global.bbslib.commonbiz.network.repos.getSignBadges
import kotlin.coroutines.Continuation

/**
 * Publishes one page of sign badges for the given user.
 */
suspend fun SignBadgeContinuation(viewModel: PagedListViewModel7, userId: String, page: Int, limit: Int) {
    val model: SignBadgeModel = viewModel.repository.getSignBadges(userId, page, limit)
    viewModel.signBadgeData.value = model
}

/**
 * The badge page's collected-badges load as it launches it (the continuation is not used): each page
 * into headerData; a full page means more may follow, so the next page is asked for, until a short one
 * ends the paging.
 */
fun SignBadgeContinuation(viewModel: PagedListViewModel7, userId: String, page: Int, limit: Int, continuation: Continuation<*>?): suspend () -> Unit = {
    var next = page
    do {
        val model: SignBadgeModel = viewModel.repository.getSignBadges(userId, next, limit)
        val size = model.data?.list?.size ?: 0
        viewModel.hasMore = model.code == 0 && size >= limit
        if (model.code == 0) viewModel.page = ++next
        viewModel.headerData.value = model
    } while (viewModel.hasMore)
}
