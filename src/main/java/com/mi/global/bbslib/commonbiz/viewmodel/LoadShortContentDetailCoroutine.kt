/*
 * Fetches the short content detail for the given aid and returns it directly, without setting any
 * view model state.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.network.repos.fetchShortContentDetail

suspend fun ShortContentDetailViewModel.loadShortContentDetail(aid: Long): ShortContentDetailModel =
    fetchShortContentDetail(aid)
