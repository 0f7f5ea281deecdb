/*
 * Runs one of two actions for the replies list screen, chosen by the case index: 0 inflates the
 * screen layout and builds its view binding, and any other index opens the previous-replies web
 * page. The binding step checks each required child view in a fixed order and stops at the first
 * one missing. The navigation reads the user info held in the activity's view model and passes its
 * old comment link to the /post/webView route, or null when the user info or its data is absent.
 */
package com.mi.global.bbslib.me.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.MyRepliesBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.StringResourceIds
import router.RouteNavigator
import android.view.View

class MyRepliesListLambda(private val activity: MyRepliesListActivity, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (caseIndex == 0) {
            return inflateBinding()
        } else {
            return openPreviousReplies()
        }
    }

    private fun inflateBinding(): MyRepliesBinding {
        val layoutInflater = activity.getLayoutInflater()
        val index = LayoutResIds.me_activity_replies
        // Inflated without a parent and not attached, so attaching the root is left to the caller.
        val rootView = layoutInflater.inflate(index, null, false)

        // holds the id of the view being looked up, reported if it is missing
        var viewIndex = ViewIds.loadingView
        val view = ViewBindings.findChildViewById<View>(rootView, viewIndex) as CommonLoadingView?

        if (view != null) {
            viewIndex = ViewIds.repliesList
            val repliesListView = ViewBindings.findChildViewById<View>(rootView, viewIndex) as RecyclerView?
            if (repliesListView != null) {
                viewIndex = ViewIds.repliesRefreshLayout
                val refreshLayoutView = ViewBindings.findChildViewById<View>(rootView, viewIndex) as SwipeRefreshLayout?
                if (refreshLayoutView != null) {
                    viewIndex = ViewIds.repliesTitleBar
                    val titleBarView = ViewBindings.findChildViewById<View>(rootView, viewIndex) as CommonTitleBar?
                    if (titleBarView != null) {
                        return MyRepliesBinding(rootView as ConstraintLayout, repliesListView, refreshLayoutView, view, titleBarView)
                    }
                }
            }
        }
        // Reached when any lookup fails; viewIndex still holds that view's id, so the message
        // names the first missing view, for example the title bar when the other three were found.
        throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewIndex))
    }

    private fun openPreviousReplies() {
        val dValue = activity.viewModel.userInfoData.value as UserCenterModel?
        var loadUrl: String? = null
        if (dValue != null) {
            val dataModel = dValue.data
            if (dataModel != null) {
                loadUrl = dataModel.old_comment_link
            }
        }
        RouteNavigator.getInstance()
        RouteNavigator.build("/post/webView").withString("loadUrl", loadUrl).withString("loadTitle", activity.getString(StringResourceIds.str_previous_replies)).navigation()
    }

}
