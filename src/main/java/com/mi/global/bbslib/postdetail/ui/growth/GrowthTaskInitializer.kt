/*
 * Builds the parts of the growth task screen on demand, with kind picking what: kind 0 the view
 * binding, kind 1 the task adapter, and any other kind the top header view. The return type is
 * Any, so each caller must cast the result to what its kind yields.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.GrowthTaskBinding
import app.res3.LayoutIds
import app.res3.ViewIds
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.postdetail.adapter.GrowthTaskAdapter
import android.view.View

class GrowthTaskInitializer(
    private val activity: GrowthTaskActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        val any = when(kind) {
            0 -> {
                // Inflates the activity layout and binds its required child views
                val view = activity.layoutInflater.inflate(LayoutIds.pd_activity_growth_task, null, false)
                // id is reassigned before each lookup, so the exception below names the first
                // required child that was not found.
                var id = ViewIds.growthTaskRecyclerView
                val recyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                if (recyclerView != null) {
                    id = ViewIds.growthTaskTitleBar
                    val titleBar = ViewBindings.findChildViewById<View>(view, id) as CommonTitleBar?
                    if (titleBar != null) {
                        // Returning here leaves invoke at once, so the throw is reached only when
                        // a required child is missing.
                        return GrowthTaskBinding(view as ConstraintLayout, recyclerView, titleBar)
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            // Any other kind inflates the top view with no parent, so its root layout params take
            // effect only once it is added to a container.
            1 -> GrowthTaskAdapter(activity)
            else -> activity.layoutInflater.inflate(LayoutIds.pd_growth_task_top_view, null, false)
        }
        return any
    }
}
