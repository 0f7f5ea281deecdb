/*
 * Function0 keyed by index over a PostDetailAdapter. Index 0 gives 14 dp in pixels. Index 1 builds
 * a ListExposureState from the adapter's recycler view, data, current page and source location.
 * Any other index shows the report-success toast and returns Unit.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.util.ListExposureState

class ReportSuccessAction(
    private val keys: PostDetailAdapter,
    private val index: Int
) : Function0<Any> {

    override fun invoke(): Any = when (index) {
        0 -> CommonUtils.dpToPx(keys.context, 14f)
        1 -> {
            val recyclerView = keys.recyclerViewOrNull
            ListExposureState(recyclerView, keys.data, keys.currentPage, keys.sourceLocation)
        }
        else -> {
            val activity = keys.activity
            val value = activity.getString((StringResourceIds.str_report_success))
            activity.toast(value)
            Unit
        }
    }
}
