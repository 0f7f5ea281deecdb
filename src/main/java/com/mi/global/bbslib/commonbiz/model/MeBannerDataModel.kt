package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

/**
 * The banners of the "me" page. isChecked and isNeedRemove are the page's own state: a banner is
 * shown only while checked and not marked for removal.
 */
data class MeBannerDataModel(
    val code: Int = 0,
    @SerializedName("data")
    val bannerList: List<BannerInfo>? = null,
    val msg: String? = null
) {
    data class BannerInfo(
        val url: String? = null,
        val link: String? = null,
        @SerializedName("region_info")
        val regionInfo: RegionInfo? = null,
        val des: String? = null,
        var isExposed: Boolean = false,
        var page: String? = null,
        var sourceLocationPage: String? = null,
        var isChecked: Boolean = true,
        var isNeedRemove: Boolean = false
    )
}
