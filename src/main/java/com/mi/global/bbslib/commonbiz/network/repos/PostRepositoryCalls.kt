package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.MIUIBannerModel
import com.mi.global.bbslib.commonbiz.model.MIUIForumListModel

/** The banner of the MIUI page. */
suspend fun PostRepository.getBanner(): MIUIBannerModel = FetchMiuiBannerSuspend()

/** The forum list of the MIUI page. */
suspend fun PostRepository.getForumList(): MIUIForumListModel = ForumListFetcher(this)()

/** The posts of the MIUI page after the given cursor. */
suspend fun PostRepository.getDiscoverList(limit: Int, after: String): DiscoverListModel =
    FetchDiscoverList(this, limit, after)()
