/*
 * Builds objects for the forum selection activity. Type 0 inflates the activity layout and wraps
 * it in a view binding, and any other type creates a ForumCategoryAdapter for the activity. The
 * binding path checks seven child views one after another. It returns only when all seven are
 * present and otherwise throws, so callers get either a complete binding or an exception and never
 * a partly filled one.
 */
package com.mi.global.bbslib.forum.ui

import forum.adapter.ForumCategoryAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonSearchBar
import com.oubowu.stickyitemdecoration.StickyHeadContainer
import databinding.FrmActivitySelectForumBinding
import app.resources4.IdRes
import app.resources4.LayoutRes
import android.view.View

class SelectForumViewFactory(val activity: SelectForumActivity, val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // The layout is inflated with no parent, so the root comes back detached, and the
                // caller has to set it as the content view.
                val rootView = activity.layoutInflater.inflate(LayoutRes.frm_activity_select_forum, null, false)
                // Binds every required child view; the last looked-up id names the missing one
                var id = IdRes.guideLine
                // The guideline is only checked for presence and is not passed to the binding.
                if ((ViewBindings.findChildViewById<View>(rootView, id) as Guideline?) != null) {
                    id = IdRes.leftRecyclerView
                    val leftRecyclerView = ViewBindings.findChildViewById<View>(rootView, id) as RecyclerView?
                    if (leftRecyclerView != null) {
                        id = IdRes.loadingView
                        val loadingView = ViewBindings.findChildViewById<View>(rootView, id) as CommonLoadingView?
                        if (loadingView != null) {
                            id = IdRes.rightRecyclerView
                            val rightRecyclerView = ViewBindings.findChildViewById<View>(rootView, id) as RecyclerView?
                            if (rightRecyclerView != null) {
                                id = IdRes.searchBar
                                val searchBar = ViewBindings.findChildViewById<View>(rootView, id) as CommonSearchBar?
                                if (searchBar != null) {
                                    id = IdRes.searchResultList
                                    val searchResultList = ViewBindings.findChildViewById<View>(rootView, id) as RecyclerView?
                                    if (searchResultList != null) {
                                        id = IdRes.stickHeadContainer
                                        val stickHeadContainer = ViewBindings.findChildViewById<View>(rootView, id) as StickyHeadContainer?
                                        if (stickHeadContainer != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top element has to be one. The six views
                                            // found after the guideline are passed in lookup
                                            // order.
                                            return FrmActivitySelectForumBinding(rootView as ConstraintLayout, leftRecyclerView,
                                                    loadingView, rightRecyclerView, searchBar, searchResultList, stickHeadContainer)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only after a lookup returned null. For example, if the search
                // bar is absent, id still holds IdRes.searchBar, and getResourceName turns it into
                // its full resource name for the message.
                val resourceName = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> { ForumCategoryAdapter(activity) }
        }
    }
}
