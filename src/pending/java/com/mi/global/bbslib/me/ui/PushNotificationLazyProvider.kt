/*
 * Creates on demand either the push notification screen's view binding (bindingId 0) or its list
 * adapter (any other id), returned as Any for the caller to cast. The binding path inflates the
 * layout without a parent and requires three child views, and the adapter path registers one item
 * layout per view type.
 */
package com.mi.global.bbslib.me.ui

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NotifyListAdapter
import app.databinding.PushSwitchBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonTitleBar

class PushNotificationLazyProvider(
    val activity: PushNotificationActivity,
    val bindingId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val inst = activity
        when(bindingId){
            0 -> {
                val view = inst.layoutInflater.inflate(LayoutResIds.me_activity_push_notification, null, false)
                // viewId always holds the id being looked up, so when a lookup fails the exception
                // names that view; lookups run progress bar, recycler view, then title bar, and
                // stop at the first miss.
                var viewId = ViewIds.pushProgress
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, viewId)
                if (progressBar != null) {
                    viewId = ViewIds.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
                    if (recyclerView != null) {
                        viewId = ViewIds.titleBar
                        val titleBar = ViewBindings.findChildViewById<CommonTitleBar>(view, viewId)
                        if (titleBar != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's root
                            // must be one.
                            return PushSwitchBinding(view as ConstraintLayout, progressBar, recyclerView, titleBar)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                val adapter = NotifyListAdapter().apply {
                    // Type 0 uses the category layout, while types 1 and 2 share the same new-item
                    // layout.
                    addItemType(
                        0,
                        LayoutResIds.me_notification_category_item
                    )
                    addItemType(
                        1,
                        LayoutResIds.me_push_notification_new_item
                    )
                    addItemType(
                        2,
                        LayoutResIds.me_push_notification_new_item
                    )
                }
                return adapter
            }
        }
    }
}
