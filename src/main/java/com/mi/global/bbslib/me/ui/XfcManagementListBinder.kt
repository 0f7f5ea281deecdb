/*
 * Function object for the management list screen. Kind 0 inflates the layout and binds its four
 * required child views into XfcManagementListBinding. Any other kind returns a new
 * ManagementBoardAdapter built from the activity's current page and source location page. A
 * missing child view ends in a NullPointerException naming that view's resource, so removing or
 * renaming one of these ids in the layout fails at binding time.
 */
package com.mi.global.bbslib.me.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTitleBar
import databinding.XfcManagementListBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import android.view.View

class XfcManagementListBinder(val activity: XfcManagementListActivity, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any nonzero kind takes this branch, not only 1; both page values are read from the
        // activity at call time.
        if (kind != 0) return ManagementBoardAdapter(activity.getCurrentPage(), activity.getSourceLocationPage())
        // Inflates the layout and looks up every required child view; the last id tried names the missing one
        val view = activity.layoutInflater.inflate(LayoutResIds.me_activity_xfc_management_list, null, false)
        // id tracks the lookup in progress; for example, if titleBar is absent, id holds
        // ViewIds.titleBar when control falls through to the throw.
        var id = ViewIds.loadingView
        val loadingView = ViewBindings.findChildViewById<View>(view, id) as CommonLoadingView?
        if (loadingView != null) {
            id = ViewIds.refreshLayout
            val refreshLayout = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
            if (refreshLayout != null) {
                id = ViewIds.titleBar
                val titleBar = ViewBindings.findChildViewById<View>(view, id) as CommonTitleBar?
                if (titleBar != null) {
                    id = ViewIds.xfcManagementList
                    val xfcManagementList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                    if (xfcManagementList != null) {
                        // The root must be a ConstraintLayout or the cast throws; the views are
                        // found in the order loading, refresh, title, list but passed in the
                        // constructor's own order.
                        return XfcManagementListBinding(view as ConstraintLayout, xfcManagementList, refreshLayout, loadingView, titleBar)
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
