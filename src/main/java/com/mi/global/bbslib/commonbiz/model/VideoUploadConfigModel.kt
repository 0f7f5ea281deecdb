/*
 * Response whose nullable data holds upload settings; view_url and video_cover default to empty
 * strings, and video_cover can be reassigned.
 */
package com.mi.global.bbslib.commonbiz.model

data class VideoUploadConfigModel(val code: Int, val data: Data?, val msg: String) {
    data class Data(
        val fsize_limit: Long,
        val name: String,
        val post_url: String,
        val time_out: Long,
        val token: String,
        val video_Id: String,
        val view_url: String? = "",
        var video_cover:String? = ""
    )
}
