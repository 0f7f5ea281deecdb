package com.mi.global.bbslib.commonbiz

import com.mi.global.bbslib.commonbiz.extentions.dp

/**
 * Padding (pixels) of a page's pinned-posts list under its header: 15dp at the sides like the
 * proposal cards beside it, 10dp above and below.
 */
object PagePadding {
    fun horizontal(): Int = 15f.dp

    fun top(): Int = 10f.dp

    fun bottom(): Int = 10f.dp
}
