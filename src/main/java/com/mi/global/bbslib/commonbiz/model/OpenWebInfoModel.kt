package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * Only url is required; the title and both title flags may be absent.
 */
data class OpenWebInfoModel(
    @b_2("isHideTitle") val isHideTitle: Boolean?,
    @b_2("isTitleBackForFinish") val isTitleBackForFinish: Boolean?,
    @b_2("title") val title: String?,
    @b_2("url") val url: String,
)
