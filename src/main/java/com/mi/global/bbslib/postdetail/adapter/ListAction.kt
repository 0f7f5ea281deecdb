/*
 * Function0 whose result is chosen by flag. Flag 0 gives the screen width in pixels minus 68 dp
 * converted to pixels. Flags 1 and 2 show the report-success toast and return Unit. Any other flag
 * builds a PostDetailState from the host adapter's recycler view, items and the activity's current
 * and source pages. The result is typed Any, so callers cast it to what their flag yields.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.util.PostDetailState

class ListAction(
    private val host: ReplyDetailAdapter,
    private val flag: Int
) : Function0<Any> {

    override fun invoke(): Any = when (flag) {
        0 -> host.context.getDisplayMetrics2().widthPixels - CommonUtils.dpToPx(host.context, 68f)
        1 -> {
            val activity = host.activity
            val string = activity.getString((StringResourceIds.str_report_success))
            activity.toast(string)
            Unit
        }

        2 -> {
            val activity = host.activity
            val string = activity.getString((StringResourceIds.str_report_success))
            activity.toast(string)
            Unit
        }

        else -> {
            // recyclerViewOrNull may be null, and it is passed to PostDetailState as is.
            val recyclerView = host.recyclerViewOrNull
            val activity = host.activity
            val curPage = activity.curPage
            val sourcePage = activity.sourcePage
            PostDetailState(recyclerView, host.items, curPage, sourcePage)
        }
    }
}
