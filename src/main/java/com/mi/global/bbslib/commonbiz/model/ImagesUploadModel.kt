package com.mi.global.bbslib.commonbiz.model

/**
 * Answer of the image upload: one entry per uploaded file, in upload order, with the URL and size
 * that a post or comment then sends in its img_list.
 */
data class ImagesUploadModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String = ""
) {
    /** When the upload was asked for (set by the view model, not sent by the server). */
    var uploadTime: Long = 0L

    data class Data(
        val image_list: List<Image>? = null
    ) {
        data class Image(
            val image_id: String = "",
            val name: String = "",
            val url: String = "",
            var width: Int = 0,
            var height: Int = 0
        ) {
            /** The local file of a picture still to be uploaded (null: already on the server). */
            @Transient
            var localPath: String? = null

            /** A picked picture still to be uploaded: its local [path], whether to compress it and its format. */
            constructor(path: String, compress: Boolean, format: String) : this() {
                localPath = path
            }
        }
    }
}
