package com.mi.global.bbslib.commonbiz.model

/**
 * The media accounts (icons with links) shown on the profile.
 */
data class MediaListModel(
    val code: Int = 0,
    val data: List<MediaItem>? = null,
    val msg: String? = null
) {
    data class MediaItem(
        val name: String? = null,
        val icon_image: String? = null,
        val link: String? = null,
        val image_description: String? = null
    )
}
