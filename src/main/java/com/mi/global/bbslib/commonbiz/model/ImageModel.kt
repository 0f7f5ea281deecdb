package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable
import com.chad.library.adapter.base2.entity.MultiItemEntity

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A picture or video picked for a post, comment or profile: a local file (path, name) or, for an
 * edited post, a remote imageUrl/videoUrl. itemType 0 and 2 mark the adapters' placeholder cells
 * (add button, footer; the path "add_img_tag" is the feedback grid's add cell, 0); real media use 1. isUploadPictures is false for pictures that are already on the server.
 * Two models are equal when their paths are equal, so a reloaded gallery page finds earlier picks.
 */
@Parcelize
class ImageModel(
    val path: String = "",
    val name: String = "",
    var ts: Long = 0L,
    var selected: Boolean = false,
    var isUploadPictures: Boolean = true,
    override val itemType: Int = if (path == "add_img_tag") 0 else 1,
    val isVideo: Boolean = false,
    var isUploadAVideo: Boolean = false,
    val videoUrl: String? = null,
    val videoCover: String? = null,
    val isGif: Boolean = false,
    val imageUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val ratio: Float = 0f,
    var isFromTakePhoto: Boolean = false
) : Parcelable, MultiItemEntity {

    // Shown dimmed and not pickable once the selection limit is reached.
    @IgnoredOnParcel
    var canSel: Boolean = true

    init {
        // A picture given by its address alone (an edited post's) is on the server already.
        if (path.isEmpty() && imageUrl != null) isUploadPictures = false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageModel) return false
        return path == other.path
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }
}
