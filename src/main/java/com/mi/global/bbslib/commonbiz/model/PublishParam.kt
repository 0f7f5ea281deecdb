package com.mi.global.bbslib.commonbiz.model

import com.mi.global.bbslib.commonbiz.viewmodel.PostContentType

/**
 * What the publish screen holds while a post is written: its kind, its text, whether it asks for
 * help, and the renovation event settings. Changed through copy().
 */
data class PublishParam(
    val type: PostContentType,
    val content: String,
    val helpPost: Boolean? = null,
    val renovationParam: RenovationParam? = null,
    /** Opened from the renovation (event) tab of the discover page. */
    val isFromRenovationTab: Boolean = false
)
