/*
 * Three-way function object for the post list screen, with the branch chosen by kind. Kind 0
 * inflates the layout and builds MyPostListBinding, kind 1 creates a DiscoverListAdapter, and any
 * other kind opens the "/post/webView" route with the user's old post link and the "previous
 * posts" title. Nothing is cached, so each invoke yields a new binding or adapter or starts a new
 * navigation. The return type is Any?, so a caller has to cast according to the kind it
 * constructed with.
 */
package com.mi.global.bbslib.me.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import databinding.MyPostListBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import router.RouteNavigator
import android.view.View

class MyPostListBinder(val activity: MyPostListActivity, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        if (kind == 0) {
            // Inflates the layout and looks up every required child view; the last id tried names the missing one
            val view = activity.layoutInflater.inflate(LayoutResIds.me_activity_post, null, false)
            // id is reassigned before each lookup, so a failed lookup reports the exact view that
            // was missing; for example, if postsList is absent, id still equals ViewIds.postsList
            // when control reaches the throw.
            var id = ViewIds.loadingView
            val loadingView = ViewBindings.findChildViewById<View>(view, id) as CommonLoadingView?
            if (loadingView != null) {
                id = ViewIds.postTitleBar
                val postTitleBar = ViewBindings.findChildViewById<View>(view, id) as CommonTitleBar?
                if (postTitleBar != null) {
                    id = ViewIds.postsList
                    val postsList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                    if (postsList != null) {
                        id = ViewIds.psotRefreshLayout
                        val refreshLayout = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
                        if (refreshLayout != null) {
                            // The root view is cast to ConstraintLayout, so the layout's root must
                            // be that type or this line throws ClassCastException.
                            return MyPostListBinding(view as ConstraintLayout, postsList, refreshLayout, loadingView, postTitleBar)
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null; the message carries the resource
            // name of the id that failed.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        if (kind != 1) {
            // The ?. chain makes oldPostLink null when the user info has not loaded or has no
            // data, and the route is still built with that null value.
            val oldPostLink = (activity.viewModel.userInfoData.value as UserCenterModel?)?.data?.old_post_link
            val previousPostTitle = activity.getString(StringResourceIds.str_previous_posts)
            RouteNavigator.getInstance()
            RouteNavigator.build("/post/webView").withString("loadUrl", oldPostLink).withString("loadTitle", previousPostTitle).navigation()
            // This kind produces no object and only navigates, so it returns Unit.
            return Unit
        }
        // Kind 1 builds a fresh adapter bound to this activity, passing "user" and an empty string
        // along with fixed flags.
        return DiscoverListAdapter(activity, true, "user", "", false, true)
    }
}
