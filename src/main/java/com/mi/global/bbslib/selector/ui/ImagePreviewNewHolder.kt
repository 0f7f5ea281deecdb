package com.mi.global.bbslib.selector.ui

import com.mi.global.bbslib.commonbiz.model.ImageModel

/**
 * The images of the next pager preview (/selector/imageNewPreview): set by the screen that opens it, read and
 * released by the preview. Held here, not in the intent, so long lists don't pass through a Bundle.
 */
object ImagePreviewNewHolder {
    @JvmField
    var images: ArrayList<ImageModel>? = null
}
