/*
 * Bundles a RecyclerView, its data list and the current page and source labels for exposure
 * tracking, with tracker, provider and detail slots that are set after construction;
 * createPageInfo builds a new PageConfig from the two labels on every call.
 */
package com.mi.global.bbslib.postdetail.util

import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import models.PageConfig

class ListExposureState(
    val recyclerView: RecyclerView?,
    val dataList: List<*>,
    val currentPage: String,
    val sourceLocation: String
) {
    var exposureHelper: ExposureTracker? = null
    var adapterProvider: PostDetailItemProvider? = null
    var shortContentDetail: ShortContentDetailModel? = null

    fun createPageInfo(): PageConfig {
        return PageConfig(currentPage, sourceLocation)
    }
}
