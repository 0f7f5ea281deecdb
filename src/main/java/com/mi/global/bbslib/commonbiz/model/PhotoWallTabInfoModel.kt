package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The photo wall's filter tabs and banner.
 */
data class PhotoWallTabInfoModel(
    val code: Int = 0,
    @SerializedName("data")
    val tabInfo: TabInfo? = null,
    val msg: String? = null
) {
    /**
     * showSubmitId is the id of the tab that shows the submit button; 0 shows it on every tab.
     */
    data class TabInfo(
        val showSubmitId: Int = 0,
        val tabList: List<Tab>? = null,
        val bannerStatus: Int = 0,
        val bannerPic: String? = null,
        val bannerUrl: String? = null,
        val displayTitle: String? = null,
        val introduction: String? = null
    )

    data class Tab(
        val id: Int = 0,
        val filterName: String? = null,
        val sort: Int = 0,
        val filterUuid: String? = null
    )

    /**
     * One tab page: photoType 1 is "all", 2 a filter given by uuid.
     */
    @Parcelize
    data class TabData(
        val photoType: Int,
        val uuid: String,
        val tabName: String,
        val showSubmit: Boolean
    ) : Parcelable

    /**
     * The body of a photo wall search.
     */
    data class PhotoWallReqData(
        @SerializedName("photo_type")
        val photoType: Int,
        val uuid: String,
        val after: String,
        val limit: Int
    )
}
