/*
 * Video content item of type 4 with an optional frame URI and title.
 */
package app.richtext

import android.net.Uri

data class VideoItem(
    val videoUrl: String,
    val videoIndex: Int,
    var frameUri: Uri? = null,
    var title: String? = ""
) : ContentItem(4)
