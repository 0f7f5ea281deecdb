package com.mi.global.bbslib.commonbiz.model

data class HotWordsModel(
        val code: Int,
        val data: List<Data>?,
        val msg: String
) {
    /**
     * Field names match JSON keys directly, since no SerializedName is used.
     */
    data class Data(
            val display_order: Int,
            val title: String,
            // a hot word without a title is searched by its name (the search screen's hot list)
            val name: String? = null
    )
}
