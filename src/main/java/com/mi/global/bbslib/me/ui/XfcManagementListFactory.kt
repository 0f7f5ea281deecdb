/*
 * Produces, per invoke call, one of four values for an XfcActManagementListActivity, chosen by the
 * caseIndex fixed at construction. These are the list screen's binding, a new
 * ActManagementAdapter, an item width derived from the screen width, or a page refresh request
 * that returns Unit. The binding case inflates the layout and checks each required child in turn,
 * throwing a NullPointerException for the first one missing. Nothing is cached, so repeated calls
 * repeat the inflation, construction or request.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import app.databinding.XfcManagementListBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds

// Lazy values for XfcActManagementListActivity: view binding, adapter, item width and list refresh.
class XfcManagementListFactory(activity: XfcActManagementListActivity, caseIndex: Int) : Function0<Any> {
    /**
     * 0 gives the binding, 1 the adapter, 2 the width, and any other value, negative ones
     * included, the refresh.
     */
    private val caseIndex = caseIndex
    private val activity = activity
    override fun invoke(): Any {
        when(caseIndex) {
            0 -> {
                var view: View = activity.layoutInflater.inflate(LayoutResIds.me_activity_xfc_management_act_list, null as ViewGroup?, false)
                var id: Int = ViewIds.actList
                // Each required child is looked up in order, and id always holds the id of the last
                // lookup, so a null result falls through with id naming the missing view.
                var found: Any? = ViewBindings.findChildViewById<View>(view, id)
                if (found != null) {
                    var actList: Any? = found as RecyclerView
                    id = ViewIds.loadingView
                    found = ViewBindings.findChildViewById<View>(view, id)
                    if (found != null) {
                        var loadingView: Any? = found as CommonLoadingView
                        id = ViewIds.refreshLayout
                        found = ViewBindings.findChildViewById<View>(view, id)
                        if (found != null) {
                            var refreshLayout: Any? = found as SwipeRefreshLayout
                            id = ViewIds.titleBar
                            found = ViewBindings.findChildViewById<View>(view, id)
                            if (found != null) {
                                var titleBar: Any? = found as CommonTitleBar
                                id = ViewIds.tvCreate
                                found = ViewBindings.findChildViewById<View>(view, id)
                                if (found != null) {
                                    var tvCreate: Any? = found as CommonTextView
                                    // The root must be a ConstraintLayout. Arguments are
                                    // positional and follow the constructor, not the lookup order:
                                    // refreshLayout comes before loadingView here.
                                    found = XfcManagementListBinding(view as ConstraintLayout, actList as RecyclerView, refreshLayout as SwipeRefreshLayout, loadingView as CommonLoadingView, tvCreate as CommonTextView, titleBar as CommonTitleBar)
                                    return found
                                }
                            }
                        }
                    }
                }
                // For example, if titleBar is absent, then actList, loadingView and refreshLayout
                // were found, id equals ViewIds.titleBar, and the message carries its
                // package:type/entry name.
                var resourceName: String = view.getResources().getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                // The adapter receives the activity's getCurrentPage() value as it is when this
                // case runs.
                return ActManagementAdapter(this@XfcManagementListFactory.activity.getCurrentPage())
            }
            2 -> {
                // 15% of the display width in pixels, truncated toward zero: 1080 px gives 162.0,
                // hence 162, and 1079 px gives 161.85, hence 161.
                return (getDisplayMetrics2(this@XfcManagementListFactory.activity).widthPixels.toDouble() * 0.15).toInt()
            }
            else -> {
                this@XfcManagementListFactory.activity.listViewModel.requestPage(false)
                return Unit
            }
        }
    }
}
