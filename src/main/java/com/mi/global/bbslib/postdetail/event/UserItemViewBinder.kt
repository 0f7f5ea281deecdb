/*
 * Builds a TdEventUseritemLayoutBinding from an inflated user item view by looking up five
 * required children in a fixed order: apply_state, messagebtn, time, userIcon and userName. Each
 * lookup runs only if the previous one found its view. The root must itself be a ConstraintLayout.
 * A child found with the wrong view type makes its nullable cast throw rather than count as
 * missing.
 */
package com.mi.global.bbslib.postdetail.event

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonTextView
import databinding.TdEventUseritemLayoutBinding
import app.res3.ViewIds

/** Binds a user item view, failing when a required child view is missing. */
object UserItemViewBinder : (View) -> TdEventUseritemLayoutBinding {

    override fun invoke(rootView: View): TdEventUseritemLayoutBinding {
        // id is reassigned before each lookup, so after a failed lookup it still names the view
        // that was not found.
        var id = ViewIds.apply_state
        val applyState = ViewBindings.findChildViewById<View>(rootView, id) as CommonTextView?
        if (applyState != null) {
            id = ViewIds.messagebtn
            val messageBtn = ViewBindings.findChildViewById<View>(rootView, id) as CommonTextView?
            if (messageBtn != null) {
                id = ViewIds.time
                val time = ViewBindings.findChildViewById<View>(rootView, id) as CommonTextView?
                if (time != null) {
                    id = ViewIds.userIcon
                    val userIcon = ViewBindings.findChildViewById<View>(rootView, id) as ImageView?
                    if (userIcon != null) {
                        id = ViewIds.userName
                        val userName = ViewBindings.findChildViewById<View>(rootView, id) as CommonTextView?
                        if (userName != null) {
                            // Casting the root throws if the inflated root is not a
                            // ConstraintLayout.
                            return TdEventUseritemLayoutBinding(
                                (rootView as ConstraintLayout), applyState,
                                messageBtn,
                                time,
                                userIcon,
                                userName
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if time is absent, id still holds
        // ViewIds.time and its resource name goes into the message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
