package com.mi.global.bbslib.commonbiz.model

/**
 * The ads (pictures with a link) to show, in display_order.
 */
data class AdListModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val total: Int = 0,
        val list: List<Ad>? = null,
        /** The floating window's size: 2 and 3 the larger ones, any other value the smallest. */
        val size: Int = 0
    ) {
        data class Ad(
            val id: Int = 0,
            val pic_link: String? = null,
            val link: String? = null,
            val display_order: Int = 0,
            var set_expose: Boolean = false,
            /** The ad picture's text for screen readers. */
            val description: String? = null
        )
    }
}
