/*
 * Describes a JSON response in which a status code and message wrap an optional Data block. That
 * block holds an after string, photo-wall display settings and a nullable list of records reused
 * from DiscoverListModel. SerializedName maps snake_case keys such as photo_info onto the Kotlin
 * properties.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class HeadlinesXwdModel(
    val code: Int,
    val `data`: Data?,
    val msg: String
) {
    /**
     * A null records list is distinct from an empty one, so readers must check for both.
     */
    data class Data(
        val after: String,
        @SerializedName("photo_info")
        val photoWallInfo: PhotoWallInfo,
        @SerializedName("records")
        val records: List<DiscoverListModel.Data.Record>?
    ) {
        data class PhotoWallInfo(
            @SerializedName("id")
            val id: Long,
            @SerializedName("display_title")
            val displayTitle: String,
            @SerializedName("display_filter_id")
            val displayFilterId: Int,
            @SerializedName("display_filter_name")
            val displayFilterName: String,
            @SerializedName("homepage_order")
            val homepageOrder: Int,
            @SerializedName("area")
            val area: String
        )

        /**
         * isExpose has no SerializedName, so its JSON key is its property name; it is a var, so it
         * can be set after parsing.
         */
        data class Thread(
            @SerializedName("aid")
            val aid: Long,
            @SerializedName("img_info")
            val imgInfo: List<ImgInfo>?,
            var isExpose: Boolean?
        )
    }
}
