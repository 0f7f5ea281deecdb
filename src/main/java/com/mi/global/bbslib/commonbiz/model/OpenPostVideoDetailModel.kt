package com.mi.global.bbslib.commonbiz.model

/** The page's "openPostVideoDetail" call: the video post and the video to play. */
data class OpenPostVideoDetailModel(
    val aid: Long = 0L,
    val videoUrl: String = "",
)
