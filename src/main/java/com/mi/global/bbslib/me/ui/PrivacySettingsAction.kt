/*
 * Runs one of several privacy-settings actions selected by kind and returns what that action
 * produces: the cancel-account flow, a hand-built view binding, an adapter, one of two dialogs, or
 * navigation to the block-users route. Kinds that do work rather than build an object return Unit,
 * so each caller must cast the result to the type its kind yields.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.AppSettingsAdapter2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.ConfirmDialog
import com.mi.global.bbslib.commonui.ProcessDialog
import databinding.MeActivityPrivacySettingsBinding
import kotlinx.coroutines.launch
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import android.view.View

class PrivacySettingsAction(
   private val kind: Int,
   private val activity: PrivacySettingsActivity
) : Function0<Any?> {

   override fun invoke(): Any {
      var result: Any? = null
      when (kind) {
         0 -> {
            // log out when signed in, then open the account cancellation page
            if (AccountSessionManager.isLoggedIn()) {
               AccountSessionManager.logoutClear()
            }

            val accountManagementUrl = CommonBaseApplication.CANCEL_ACCOUNT_URL
            LinkManager.openLink(activity, accountManagementUrl, activity.getCurrentPage(), false)
            // finishAffinity closes this activity and those below it in the same task once the
            // link has been launched.
            activity.finishAffinity()
            return Unit
         }
         1 -> {
            val view = activity.layoutInflater.inflate(LayoutResIds.me_activity_privacy_settings, null, false)
            var viewId = ViewIds.appSettingsTitleBar
            // Each required child is looked up in turn, and viewId keeps the last ID tried, so the
            // exception below names the view that was missing.
            val titleBar = ViewBindings.findChildViewById<View>(view, viewId) as CommonTitleBar?
            if (titleBar != null) {
               viewId = ViewIds.recyclerView
               val recyclerView = ViewBindings.findChildViewById<View>(view, viewId) as RecyclerView?
               if (recyclerView != null) {
                  return MeActivityPrivacySettingsBinding(view as ConstraintLayout, recyclerView, titleBar)
               }
            }
            val resourceName = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
         }
         2 -> {
            result = AppSettingsAdapter2()
         }
         3 -> {
            result = ProcessDialog(activity)
         }
         4 -> {
            result = ConfirmDialog(activity)
         }
         else -> {
            activity.buildPostcard("/me/blockUsers").navigation()
            result = Unit
         }
      }
      // Every branch that reaches here sets result to a non-null value, so this assertion does not
      // throw.
      return result!!
   }
}
