package com.mi.global.bbslib.commonbiz.model

/**
 * What the server read from an uploaded photo (URL, size, orientation, shot time) and the theme
 * and category it was filed under.
 */
data class PhotoInfo(
    val photoUrl: String? = null,
    val orientation: String? = null,
    val theme: Int = 0,
    val shotTime: Long = 0L,
    val height: Int = 0,
    val width: Int = 0,
    val typeId: Int = 0,
    val category: Int = 0,
    val categorys: String? = null
)
