/*
 * Function object for the follower/following activity that returns one of two objects depending on
 * type. Type 0 inflates the screen layout and builds its view binding, checking four child views
 * in turn and tracking the id of the one being checked. If any of them is missing, it throws an
 * exception that names that id. Any other type builds the adapter arguments from the activity's
 * fromType.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.FollowerAndFollowingArgs
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTitleBar
import app.databinding.FollowerAndFollowingBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import android.view.View

class FollowerAndFollowingProvider(
    val activity: FollowerAndFollowingActivity,
    val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                // Inflated without a parent; the root is later cast to ConstraintLayout, so the
                // layout's root must be one.
                val view = activity.layoutInflater.inflate(
                    LayoutResIds.me_activity_follower_and_following, null, false
                )
                // id is reassigned before each lookup so that, on failure, it still holds the id
                // of the first view that was not found.
                var id = ViewIds.loadingView
                // Nested checks run in order: loading view, recycler view, refresh view, title
                // bar; the first null skips the rest.
                val loadingView = ViewBindings.findChildViewById<View>(view, id) as CommonLoadingView?
                if (loadingView != null) {
                    id = ViewIds.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                    if (recyclerView != null) {
                        id = ViewIds.refreshView
                        val refreshView = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
                        if (refreshView != null) {
                            id = ViewIds.titleBar
                            val titleBar = ViewBindings.findChildViewById<View>(view, id) as CommonTitleBar?
                            if (titleBar != null) {
                                return FollowerAndFollowingBinding(
                                    view as ConstraintLayout, recyclerView, refreshView, loadingView, titleBar
                                )
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; e.g. if refreshView is missing, id is
                // still ViewIds.refreshView and the message names that resource.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            else -> {
                // Any non-zero type lands here; the flag is true only when the activity's fromType
                // equals 1.
                return FollowerAndFollowingArgs(activity.fromType == 1)
            }
        }
    }
}
