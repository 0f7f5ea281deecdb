/*
 * Builds the draft screen's view binding in mode 0, or its DraftListAdapter in any other mode.
 * Mode 0 looks up each required child in order and updates missingId before each lookup. The
 * binding is returned only when every lookup succeeds; otherwise the first missing id's resource
 * name goes into a NullPointerException.
 */
package com.mi.global.bbslib.me.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.DraftListAdapter
import databinding.MeActivityDraftBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTitleBar
import androidx.viewbinding.ViewBindings
import android.view.View
class MyDraftViewBinder(private val activity: MyDraftActivity, private val mode: Int) : Function0<Any?>
{
    override fun invoke(): Any?
    {
        when (mode) {
            0 -> {
                // Inflated with no parent, so the root view stands alone; it is later cast to
                // ConstraintLayout.
                val view = activity.layoutInflater.inflate(LayoutResIds.me_activity_draft, null, false)
                // holds the id of the view being looked up, reported if it is missing
                var missingId = ViewIds.draftList

                (ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?)?.let { draftRv ->
                    missingId = ViewIds.draftRefreshLayout
                    (ViewBindings.findChildViewById<View>(view, missingId) as SwipeRefreshLayout?)?.let { refresh ->
                        missingId = ViewIds.dreftTitleBar
                        (ViewBindings.findChildViewById<View>(view, missingId) as CommonTitleBar?)?.let { dreftTitleBar ->
                            missingId = ViewIds.loading_dreft
                            (ViewBindings.findChildViewById<View>(view, missingId) as CommonLoadingView?)?.let {
                                // loading_dreft must exist, but only loadingView is passed to the
                                // binding.
                                missingId = ViewIds.loadingView
                                (ViewBindings.findChildViewById<View>(view, missingId) as CommonLoadingView?)?.let { loadingView ->
                                    return MeActivityDraftBinding(view as ConstraintLayout, draftRv, refresh, loadingView, dreftTitleBar)
                                }
                            }
                        }
                    }
                }
                // Reached only after a lookup returns null; if draftRefreshLayout is absent, for
                // example, missingId still holds that id.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            else -> {
                return DraftListAdapter(activity)
            }
        }
    }

}
