package com.mi.global.bbslib.commonbiz.model

/**
 * The albums of a special page, each with its posts.
 */
data class AlbumResultModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    /** The page's albums as a list the album screen's adapter takes (empty when none came). */
    val list: MutableList<Data.AlbumItem>
        get() = data?.list.orEmpty().toMutableList()

    data class Data(
        val albumLen: Int = 0,
        val list: List<AlbumItem>? = null
    ) {
        data class AlbumItem(
            val id: Int = 0,
            val title: String? = null,
            val displayOrder: Int = 0,
            val postInfo: PostInfo? = null,
            val postLen: Int = 0,
            val postList: List<Thread>? = null
        ) {
            /** The album's lead post: its link and the title shown for the link. */
            data class PostInfo(
                val threadLink: String? = null,
                val linkTitle: String? = null
            )

            data class Thread(
                val aid: Long = 0L,
                val title: String? = null,
                val cover: String? = null,
                val threadLink: String? = null,
                val linkTitle: String? = null
            )
        }
    }
}
