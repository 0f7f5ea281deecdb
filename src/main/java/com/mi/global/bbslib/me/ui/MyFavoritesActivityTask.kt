/*
 * Performs one action for the favorites screen, picked by the index fixed at construction. Index 0
 * inflates the layout and binds its four required views, throwing if any is absent. Index 1 builds
 * the list adapter with audit badges switched off. Any other index, negative ones included,
 * triggers the activity's refresh and returns Unit. Results come back as Any, so the caller casts
 * them.
 */
package com.mi.global.bbslib.me.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import app.databinding.MyFavoritesBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import android.view.View

// caseIndex picks the action: 0 inflates the binding, 1 creates the list adapter, otherwise reloads.
class MyFavoritesActivityTask(
  val activity: MyFavoritesActivity,
  val caseIndex: Int
) : () -> Any {
  override fun invoke(): Any {
    return when(caseIndex) {
      0 -> with(activity) {
            val layoutResId = LayoutResIds.me_activity_my_favorites
            val root = layoutInflater.inflate(layoutResId, null, false)
      
            return root.run {
              val id0 = ViewIds.loadingView
              val viewB0 = ViewBindings.findChildViewById<View>(root, id0) as CommonLoadingView?

              val id1 = ViewIds.recyclerView
              val viewB1 = ViewBindings.findChildViewById<View>(root, id1) as RecyclerView?

              val id2 = ViewIds.swipeRefreshLayout
              val viewB2 = ViewBindings.findChildViewById<View>(root, id2) as SwipeRefreshLayout?

              val id3 = ViewIds.titleBar
              val viewB3 = ViewBindings.findChildViewById<View>(root, id3) as CommonTitleBar?
              
              if(viewB0 == null || viewB1 == null || viewB2 == null || viewB3 == null) {
              // Names the first null view in lookup order; for example, if only the swipe layout
              // and the title bar are missing, the message names the swipe layout.
              val missingId = root.resources.getResourceName(when {
                viewB0 == null -> id0
                viewB1 == null -> id1
                viewB2 == null -> id2
                else -> id3
              })
              throw NullPointerException("Missing required view with ID: ".plus(missingId))
              }
              
              // Constructor order differs from lookup order: root, RecyclerView, swipe layout,
              // loading view, then title bar.
              MyFavoritesBinding(root as ConstraintLayout, viewB1, viewB2, viewB0, viewB3)
              
            }
      
      }
      1 -> with(activity) {
            return DiscoverListAdapter(
              activity, 
              showAuditBadge = false
            )
      }
      else -> with(activity) {
            // Every index other than 0 and 1 lands here.
            onRefresh()
            return Unit
      }
    }
  }
}
