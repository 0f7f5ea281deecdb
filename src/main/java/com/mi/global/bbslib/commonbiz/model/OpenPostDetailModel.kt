package com.mi.global.bbslib.commonbiz.model

/** The page's "openPostDetail" call: the post to open. */
data class OpenPostDetailModel(
    val aid: Long? = null,
)
