/*
 * Builds parts of the proposal center screen by caseIndex. Case 0 inflates the layout and binds it
 * by hand, case 1 creates the pager adapter, and any other value opens proposal creation for the
 * activity's thread_id. Case 0 checks each required child in a fixed order and returns the binding
 * only once all are found.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import app.binding.ProposalCenterBinding
import app.res3.LayoutIds
import app.res3.ViewIds
import router.RouteNavigator
import android.view.View

class ProposalCenterInitializer(
    val activity: ProposalCenterActivity,
    val caseIndex: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // Binds the layout, failing with the id of the first missing required child view
                val view = activity.layoutInflater.inflate(LayoutIds.proposal_center_layout, null, false)
                // id always holds the view being looked up, so after a failed lookup it names the
                // first missing view in the thrown error.
                var id = ViewIds.create
                val tvCreate = ViewBindings.findChildViewById<View>(view, id) as CommonTextView?
                if (tvCreate != null) {
                    id = ViewIds.other
                    val tvOther = ViewBindings.findChildViewById<View>(view, id) as CommonTextView?
                    if (tvOther != null) {
                        id = ViewIds.pager
                        val pager = ViewBindings.findChildViewById<View>(view, id) as ViewPager2?
                        if (pager != null) {
                            id = ViewIds.shortContentDetailTitleBar
                            // The title bar must exist but is not kept in the binding.
                            if (ViewBindings.findChildViewById<View>(view, id) as CommonTitleBar? != null) {
                                id = ViewIds.tab_layout
                                val tabLayout = ViewBindings.findChildViewById<View>(view, id) as TabLayout?
                                if (tabLayout != null) {
                                    // The root view is cast to ConstraintLayout, so any other root
                                    // type throws.
                                    return ProposalCenterBinding(
                                        view as ConstraintLayout,
                                        tvCreate,
                                        tvOther,
                                        pager,
                                        tabLayout
                                    )
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> ProposalCenterPagerAdapter(activity)
            else -> {
                // Proposal creation receives the thread id under thread_id, and this case returns
                // Unit.
                RouteNavigator.getInstance()
                RouteNavigator
                    .build("/proposal/create")
                    .withLong(
                        "thread_id",
                        activity.thread_id
                    )
                    .navigation()
                Unit
            }
        }
    }
}
