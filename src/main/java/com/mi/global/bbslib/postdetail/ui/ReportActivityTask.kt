/*
 * Supplies ReportActivity work by kind: kind 0 inflates the report layout and builds its view
 * binding, and kind 1 creates a loading dialog. Kind 2 sends a block and any other kind sends a
 * report, each for the item at the adapter's selected position together with the CSRF token.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.PdActivityReportBinding
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.LoadingDialog2
import app.res3.LayoutIds
import app.res3.ViewIds
import android.view.View

class ReportActivityTask(@JvmField val activity: ReportActivity, @JvmField val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val view = activity.layoutInflater.inflate(LayoutIds.pd_activity_report, null, false)
            // Binds the report layout's views; a missing one is reported by its resource name
            var id = ViewIds.reportRecyclerView
            val recyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
            val titleBar = if (recyclerView != null) {
                id = ViewIds.reportTitleBar
                ViewBindings.findChildViewById<View>(view, id) as CommonTitleBar?
            } else {
                null
            }
            if (recyclerView == null || titleBar == null) {
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            PdActivityReportBinding(view as ConstraintLayout, recyclerView, titleBar)
        }
        1 -> LoadingDialog2(activity)
        2 -> {
            val adapter = activity.adapter
            // selectedPosition indexes items directly, so it must be a valid position when this
            // runs.
            activity.commonViewModel.block(activity.userId, adapter.items[adapter.selectedPosition], UserCache.getCsrfToken())
        }
        else -> {
            val adapter = activity.adapter
            activity.commonViewModel.report(activity.activityId, adapter.items[adapter.selectedPosition], UserCache.getCsrfToken())
        }
    }
}
