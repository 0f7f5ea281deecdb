/*
 * Holds the page and search context for one list and attaches an item exposure listener to its
 * RecyclerView, passing this tracker to the ExposureUploadListener.
 */
package com.mi.global.bbslib.postdetail.util

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.util.RvItemExposureListener

/** Tracks item exposure of a RecyclerView through [RvItemExposureListener]. */
class ExposureTracker2(
    val source: String?,
    val recyclerView: RecyclerView?,
    val dataList: List<*>,
) {
    var exposureListener: RvItemExposureListener? = null
    var searchType: String = ""
    var currentPage: String = ""
    var sourceLocationPage: String = ""
    var searchWord: String = ""

    fun setPageInfo(
        currentPage: String,
        sourceLocationPage: String,
        searchWord: String,
    ) {
        this.currentPage = currentPage
        this.sourceLocationPage = sourceLocationPage
        this.searchWord = searchWord
    }

    /**
     * Always stores searchType; with a null RecyclerView it stops there, and the listener is
     * created only once per tracker, so later calls change nothing else.
     */
    fun bindExposure(searchType: String) {
        this.searchType = searchType
        val rv = recyclerView ?: return
        if (exposureListener == null) {
            exposureListener = RvItemExposureListener(rv, true, ExposureUploadListener(this))
        }
    }
}
