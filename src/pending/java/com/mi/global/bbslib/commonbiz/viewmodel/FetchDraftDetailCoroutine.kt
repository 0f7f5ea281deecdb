/*
 * Loads a draft's detail for aid from userRepo into repliesMoreData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun DiscoverViewModel2.fetchDraftDetail(aid: Long) {
    repliesMoreData.value = userRepo.fetchDraftDetail(aid)
}
