/*
 * Creates objects for the topic list screen, with kind choosing which. Kind 0 inflates the topic
 * layout, finds its loading view, recycler view, refresh layout and title bar in turn, and wraps
 * them with the root in a TopicListBinding. A missing view ends the call with a
 * NullPointerException naming that view's resource. Every other kind returns a new
 * TopicListAdapter built from the activity's current page.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.TopicListBinding
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.postdetail.adapter.TopicListAdapter
import app.res3.LayoutIds
import app.res3.ViewIds
import android.view.View

class TopicListCallback2(
    @JvmField val activity: TopicListActivity,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val view = activity.layoutInflater.inflate(LayoutIds.pd_activity_topic, null, false)
                // The lookups stop at the first null, so id is left on the missing view and the
                // message below names it.
                var id = ViewIds.topicLoadingView
                val topicLoadingView: CommonLoadingView? = ViewBindings.findChildViewById<CommonLoadingView>(view, id)
                if (topicLoadingView != null) {
                    id = ViewIds.topicRecyclerView
                    val topicRecyclerView: RecyclerView? = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (topicRecyclerView != null) {
                        id = ViewIds.topicRefreshLayout
                        val topicRefreshLayout: SwipeRefreshLayout? = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                        if (topicRefreshLayout != null) {
                            id = ViewIds.topicTitleBar
                            val topicTitleBar: CommonTitleBar? = ViewBindings.findChildViewById<CommonTitleBar>(view, id)
                            if (topicTitleBar != null) {
                                // The binding takes its views in a different order from the
                                // lookups: recycler view, refresh layout, loading view, then title
                                // bar.
                                return TopicListBinding(
                                    view as ConstraintLayout,
                                    topicRecyclerView,
                                    topicRefreshLayout,
                                    topicLoadingView,
                                    topicTitleBar
                                )
                            }
                        }
                    }
                }
                // Reached only after a failed lookup; the numeric id is turned into its resource
                // name for the message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // The page is read from the activity once, when this adapter is created.
                return TopicListAdapter(currentPage = activity.currentPage)
            }
        }
    }
}
