package com.mi.global.bbslib.commonbiz.model

/**
 * The banner of a special subject (e.g. "MIUI"): one image and the link it opens.
 */
data class MIUIBannerModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val banner_img: String? = null,
        val banner_url: String? = null
    )
}
