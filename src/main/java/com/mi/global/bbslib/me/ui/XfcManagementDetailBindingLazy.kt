/*
 * Lazily builds one of two values for the XfcManagementDetailActivity screen, chosen by mode. The
 * result is returned as Any, so the caller must cast it. Mode 0 inflates the screen layout without
 * a parent and binds its five required child views into XfcManagementDetailBinding. Any other mode
 * returns a width in pixels derived from the display.
 */
package com.mi.global.bbslib.me.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import app.databinding.XfcManagementDetailBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import android.view.View

class XfcManagementDetailBindingLazy(
    @JvmField val activity: XfcManagementDetailActivity,
    @JvmField val mode: Int
): Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val xfcManagementDetailActivity = activity
                val layoutInflater = xfcManagementDetailActivity.getLayoutInflater()
                // With a null parent and attachToRoot false, the root gets no layout params from a
                // parent; the binding later takes the root as a ConstraintLayout.
                val view = layoutInflater.inflate(LayoutResIds.me_activity_xfc_management_detail, null, false)
                // 依次查找必需的子 View，第一个缺失的 id 会被报告
                var missingId = ViewIds.loadingView
                val loadingView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) as CommonLoadingView?
                if (loadingView != null) {
                    missingId = ViewIds.refreshLayout
                    val refreshLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) as SwipeRefreshLayout?
                    if (refreshLayout != null) {
                        missingId = ViewIds.titleBar
                        val titleBar = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) as CommonTitleBar?
                        if (titleBar != null) {
                            missingId = ViewIds.tvVisitForum
                            val tvVisitForum = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) as CommonTextView?
                            if (tvVisitForum != null) {
                                missingId = ViewIds.xfcManagementDetailList
                                val detailList = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
                                if (detailList != null) {
                                    // The argument order follows the binding's constructor: root,
                                    // list, refresh layout, loading view, visit-forum text, title
                                    // bar.
                                    return XfcManagementDetailBinding(
                                        view as ConstraintLayout,
                                        detailList,
                                        refreshLayout,
                                        loadingView,
                                        tvVisitForum,
                                        titleBar
                                    )
                                }
                            }
                        }
                    }
                }
                // This line is reached only when a lookup came back null. getResourceName turns
                // that id into its resource name for the exception message.
                val resourceName = view.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                val xfcManagementDetailActivity2 = activity
                val displayMetrics = getDisplayMetrics2(xfcManagementDetailActivity2)
                val widthPixels = displayMetrics.widthPixels
                // Takes 16% of the screen width and truncates it. Example: a 1080 px wide display
                // gives 172.8, returned as 172.
                val width = widthPixels * 0.16
                val width2 = width.toInt()
                return width2
            }
        }
    }
}
