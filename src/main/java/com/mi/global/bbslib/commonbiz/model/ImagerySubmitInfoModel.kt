package com.mi.global.bbslib.commonbiz.model

/**
 * The contact details kept for a photo contest entry and whether the contest switch is on.
 */
data class ImagerySubmitInfoModel(
    val email: String?,
    val nickName: String?,
    val isOpen: Boolean
)
