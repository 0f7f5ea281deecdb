package com.mi.global.bbslib.postdetail.util

import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel

/**
 * dataList is a constructor parameter only and is not stored on the object.
 */
class PostDetailState(val recyclerView: RecyclerView?, dataList: List<*>, val currentPage: String, val sourceLocation: String) {
    var dataSource: CommentLinkExposureTracker? = null
    var detailModel: ShortContentDetailModel? = null

    /** The screen closes: the link-exposure tracker stops listening to the list. */
    fun removeListener() {
        dataSource?.removeListener()
    }
}
