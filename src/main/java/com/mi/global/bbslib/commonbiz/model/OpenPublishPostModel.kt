package com.mi.global.bbslib.commonbiz.model

/** The page's "openPublishPost" call: the event the new post joins and the kind of post. */
data class OpenPublishPostModel(
    val activityId: Int = 0,
    val activityTitle: String = "",
    val contentType: String? = null,
    val isVideoPost: Boolean = false,
)
