/*
 * Response holding code, msg and nullable data with a url, video type and id.
 */
package com.mi.global.bbslib.commonbiz.model

data class VideoInfoModel(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val url: String,
        val video_type: String?,
        val video_id: String?
    )
}
