/*
 * Function object for the notification list activity that, depending on type, performs an action
 * or builds a dependency and returns it as Any. Type 0 triggers a refresh, type 1 inflates the
 * layout and assembles its view binding, type 2 creates the list adapter from the activity's
 * paging values, and any other type creates a loading dialog. The binding path checks four child
 * views in turn and throws an exception naming the first one it cannot find.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.NotificationListAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.LoadingDialog2
import app.databinding.NotificationListBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import android.view.View

class NotificationListProvider(
    val activity: NotificationListActivity,
    val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                // Side-effect branch: refresh runs at once and Unit is returned only to satisfy
                // the () -> Any signature.
                activity.onRefresh()
                return Unit
            }

            1 -> {
                // Inflated without a parent; the root must be a ConstraintLayout for the cast
                // below to succeed.
                val view = activity.layoutInflater.inflate(
                    LayoutResIds.me_activity_notification_list, null, false
                )
                // id is updated before every lookup so the error path can report exactly which
                // view was absent.
                var id = ViewIds.loadingView
                // Checked order is loading view, message title bar, recycler view, refresh view; a
                // null at any step falls through to the throw.
                val loadingView = ViewBindings.findChildViewById<View>(view, id) as CommonLoadingView?
                if (loadingView != null) {
                    id = ViewIds.messageTitleBar
                    val titleBar = ViewBindings.findChildViewById<View>(view, id) as CommonTitleBar?
                    if (titleBar != null) {
                        id = ViewIds.recyclerView
                        val recyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                        if (recyclerView != null) {
                            id = ViewIds.refreshView
                            val refreshView = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
                            if (refreshView != null) {
                                return NotificationListBinding(
                                    view as ConstraintLayout, recyclerView, refreshView, loadingView, titleBar
                                )
                            }
                        }
                    }
                }
                // Only reached when a required child was missing; e.g. a missing title bar leaves
                // id at ViewIds.messageTitleBar and the message names it.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            2 -> {
                // Both values are read from the activity at creation time, so the adapter starts
                // with the page state current at that moment.
                return NotificationListAdapter(
                    activity.getCurrentPage(),
                    activity.getSourceLocationPage()
                )
            }

            else -> {
                // Every type other than 0, 1 and 2, negatives included, yields a new dialog bound
                // to the activity.
                return LoadingDialog2(activity)
            }
        }
    }
}
