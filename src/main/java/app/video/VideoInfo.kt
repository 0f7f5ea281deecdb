/*
 * Immutable video source: url and type, optional ids, and width and height defaulting to zero.
 */
package app.video

data class VideoInfo(
    val url: String,
    val type: VideoSourceType,
    val id: String?,
    val oid: String? = "",
    val width: Int? = 0,
    val height: Int? = 0
)
