package com.mi.global.bbslib.commonbiz.model

/**
 * The feed row type of a post, by the rule of DiscoverListAdapter.addRecordItem: 12 unsupported
 * announce type, 15/14 vote (argue / full), 4 video, 1/2 rich text or feature (no cover / cover),
 * 2/3 one picture / several, 1 text only.
 */
fun DiscoverListModel.Data.Record.feedRowType(): Int {
    val images = img_info
    return when {
        announce_type !in listOf(1, 2, 4, 6, 7, 23) -> 12
        isVote -> {
            val info = vote_info?.info
            if (info != null && info.is_single && (vote_info?.option?.size ?: 0) <= 2) 15 else 14
        }
        !video_info.isNullOrEmpty() -> 4
        isPCRichText || isFeature -> if (cover.isNullOrEmpty() && images.isNullOrEmpty()) 1 else 2
        !images.isNullOrEmpty() -> if (images.size == 1) 2 else 3
        else -> 1
    }
}
