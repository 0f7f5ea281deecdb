package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel

/**
 * Returns the detail directly instead of posting it to a LiveData.
 */
suspend fun ShortContentDetailViewModel.loadShortContentDetail(aid: Long): ShortContentDetailModel =
    repository.getPostDetail(aid)
