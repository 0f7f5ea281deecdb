/*
 * Describes a video at a list position, with a type, an optional frame Uri, a title defaulting to
 * empty and a mutable update flag.
 */
package com.mi.global.bbslib.commonbiz.model

import android.net.Uri

data class VideoFrameResult(
    val position: Int,
    val videoUrl: String,
    val type: Int,
    val frameUri: Uri? = null,
    val title: String? = "",
    var isUpdate: Boolean = false,
)
