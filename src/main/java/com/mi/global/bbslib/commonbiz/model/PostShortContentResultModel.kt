package com.mi.global.bbslib.commonbiz.model

/**
 * Answer of publishing a post or comment: the new post id, and for a comment its id and pictures.
 */
data class PostShortContentResultModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val aid: Long = 0L,
        val comment_id: String? = null,
        val title: String? = null,
        val after: String? = null,
        val draft_id: Long? = null,
        val eventId: Int? = null,
        val emailInfo: EventEditConfigData? = null,
        val image_list: List<ImagesUploadModel.Data.Image>? = null
    )
}
