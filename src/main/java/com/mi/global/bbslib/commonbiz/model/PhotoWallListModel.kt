package com.mi.global.bbslib.commonbiz.model

/**
 * One page of the photo wall.
 */
data class PhotoWallListModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val after: String? = null,
        val photoList: List<DiscoverListModel.Data.Record>? = null
    )
}
