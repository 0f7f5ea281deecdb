/*
 * Builds one new object per call, picked by mode: a helper, a page binding inflated from the
 * activity's layout inflater, or a loading dialog tied to the activity. The binding branch checks
 * two required child views before wrapping the root, and throws when either is absent.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.AboutHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.LoadingDialog2
import app.databinding.RecyclerPageBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import android.view.View

// mode 0 builds the adapter, 1 inflates the page binding, others the loading dialog.
class AboutComponentFactory(
    val activity: AboutActivity,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> AboutHelper()
            1 -> {
                val view = activity.layoutInflater.inflate(LayoutResIds.me_activity_about, null, false)
                // missingId holds the ID being checked, so the exception names the first view not
                // found; the recycler view is checked before the title bar.
                var missingId = ViewIds.recyclerView
                val recyclerView = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
                if (recyclerView != null) {
                    missingId = ViewIds.titleBar
                    // The title bar is only checked for presence; the binding keeps just the root
                    // and the recycler view.
                    if (ViewBindings.findChildViewById<View>(view, missingId) as CommonTitleBar? != null) {
                        return RecyclerPageBinding(view as ConstraintLayout, recyclerView)
                    }
                }
                // Reached when either lookup returns null; getResourceName turns the stored ID
                // into a readable resource name.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }
            else -> LoadingDialog2(activity)
        }
    }
}
