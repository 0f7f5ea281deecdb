/*
 * Runs one action on the settings screen, chosen by the index fixed at construction, and returns
 * the result as Any, so callers must cast it. Case 2 inflates the layout and builds the view
 * binding by hand. Case 3 creates the adapter. Case 0 and any unlisted index redraw the adapter.
 * Case 1 shows a loading dialog and asks the view model to log out. Case 4 opens the report page,
 * marked as coming from user setup.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.AppSettingsAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonTitleBar
import app.databinding.AppSettingsBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import android.view.View

// caseIndex picks the action: refresh, logout, inflate binding, create adapter or open the report page.
class AppSettingsActivityHandler(
  val activity: AppSettingsActivity,
  val caseIndex: Int
) : () -> Any {
  override fun invoke(): Any {
    return when(caseIndex) {
      0 -> with(activity) {
            return settingsAdapter.notifyDataSetChanged()
      }
      1 -> with(activity) {
            // The dialog is shown before logout starts, so it is already visible while the request
            // runs.
            showLoadingDialog()
            viewModel.logout()
            return Unit
      }
      2 -> with(activity) {
            val layoutResId = LayoutResIds.me_activity_app_settings
            // The inflater gets no parent and attachToRoot is false, so the root is attached
            // nowhere here and the caller must place it.
            val root = layoutInflater.inflate(layoutResId, null, false)
      
            return root.run {
              val id0 = ViewIds.appSettingsTitleBar
              val viewB0 = ViewBindings.findChildViewById<View>(root, id0) as CommonTitleBar?

              val id1 = ViewIds.recyclerView
              val viewB1 = ViewBindings.findChildViewById<View>(root, id1) as RecyclerView?
              
              if(viewB0 == null || viewB1 == null) {
              // Names the first missing view; if both are absent, the title bar's ID is reported.
              val missingId = root.resources.getResourceName(when {
                viewB0 == null -> id0
                else -> id1
              })
              throw NullPointerException("Missing required view with ID: ".plus(missingId))
              }
              
              // Arguments go as root, RecyclerView, then title bar, which is not the lookup order;
              // a root that is not a ConstraintLayout makes the cast throw.
              AppSettingsBinding(root as ConstraintLayout, viewB1, viewB0)
              
            }
      
      }
      3 -> with(activity) {
            return AppSettingsAdapter(this)
      }
      4 -> with(activity) {
            buildPostcard("/post/newReport")
                    .withString("isFrom","user_setup")
                    .navigation()
            return Unit
      }
      else -> with(activity) {
            return settingsAdapter.notifyDataSetChanged()
      }
    }
  }
}
