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
    private val caseIndex = caseIndex
    private val activity = activity
    /**
     * The caseIndex picks which value this returns: 0 the view binding, 1 the adapter, 2 an item
     * width in pixels, anything else starts a list reload and returns Unit.
     */
    override fun invoke(): Any {
        when(caseIndex) {
            0 -> {
                val s: XfcActManagementListActivity = activity
                var view: View = s.layoutInflater.inflate(LayoutResIds.me_activity_xfc_management_act_list, null as ViewGroup?, false)
                var i: Int = ViewIds.actList
                // Each required child is looked up in order, and i always holds the id of the last
                // lookup, so a null result falls through with i naming the missing view.
                var s1: Any? = ViewBindings.findChildViewById<View>(view, i)
                if (s1 != null) {
                    var s2: Any? = s1 as RecyclerView
                    i = ViewIds.loadingView
                    s1 = ViewBindings.findChildViewById<View>(view, i)
                    if (s1 != null) {
                        var s3: Any? = s1 as CommonLoadingView
                        i = ViewIds.refreshLayout
                        s1 = ViewBindings.findChildViewById<View>(view, i)
                        if (s1 != null) {
                            var s4: Any? = s1 as SwipeRefreshLayout
                            i = ViewIds.titleBar
                            s1 = ViewBindings.findChildViewById<View>(view, i)
                            if (s1 != null) {
                                var s5: Any? = s1 as CommonTitleBar
                                i = ViewIds.tvCreate
                                s1 = ViewBindings.findChildViewById<View>(view, i)
                                if (s1 != null) {
                                    var s6: Any? = s1 as CommonTextView
                                    s1 = XfcManagementListBinding(view as ConstraintLayout, s2 as RecyclerView, s4 as SwipeRefreshLayout, s3 as CommonLoadingView, s6 as CommonTextView, s5 as CommonTitleBar)
                                    return s1
                                }
                            }
                        }
                    }
                }
                // Only reached when a lookup returned null; the message carries the resource name
                // of that id, so an absent view fails at once rather than later.
                var s7: String = view.getResources().getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + s7)
            }
            1 -> {
                return ActManagementAdapter(this@XfcManagementListFactory.activity.getCurrentPage())
            }
            2 -> {
                // The width is 15% of the screen width, truncated: a 1080 px wide screen gives
                // 1080 * 0.15 = 162 px.
                var s: Double = getDisplayMetrics2(this@XfcManagementListFactory.activity).widthPixels.toDouble() * 0.15
                return s.toInt() as Int
            }
            else -> {
                // Passing false to requestPage is what this path always does; the result is Unit,
                // so callers use this case only for its effect.
                this@XfcManagementListFactory.activity.listViewModel.requestPage(false)
                return Unit
            }
        }
    }
}
