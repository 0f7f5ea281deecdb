package com.mi.global.bbslib.commonbiz.model

import android.widget.ImageView
import coil.memory.MemoryCache
import java.io.Serializable

/**
 * Where a picture sits on screen (position and size), its scale type and the cache key of the
 * loaded image, so the preview can open from it and reuse the cached bitmap.
 */
data class ImagePreviewParams(
    val locX: Int,
    val locY: Int,
    val imageWidth: Int,
    val imageHeight: Int,
    @Transient val scaleType: ImageView.ScaleType?,
    @Transient val memoryCacheKey: MemoryCache.Key?
) : Serializable
