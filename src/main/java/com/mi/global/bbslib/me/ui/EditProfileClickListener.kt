/*
 * Click handler for the profile edit screen, where type picks the editor to open: 0 opens the
 * nickname editor, 1 the email editor, and any other value the signature editor. Each branch
 * passes the current text from the binding and starts the route with a numeric request code so the
 * activity can tell the returned results apart.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import app.databinding.ProfileBinding
import router.RouteNavigator

class EditProfileClickListener(
    val binding: ProfileBinding,
    val activity: EditProfileActivity,
    val type: Int
) :  View.OnClickListener  {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                RouteNavigator.getInstance()
                RouteNavigator.build("/me/editNickname")
                    .withString("nickName", binding.bioText.text.toString())
                    .navigation(activity, 10)
            }

            1 -> {
                RouteNavigator.getInstance()
                // Both subscription flags come from the activity so the email editor opens with
                // the current subscription state.
                RouteNavigator.build("/me/editEmail")
                    .withString("email", binding.nameText.text.toString())
                    .withBoolean("isSubscribe", activity.isSubscribe)
                    .withBoolean("isXfcSubscribe", activity.isXfcSubscribe)
                    .navigation(activity, 30)
            }

            else -> {
                // Reached for every type other than 0 and 1, negatives included.
                RouteNavigator.getInstance()
                RouteNavigator.build("/me/editSignature")
                    .withString("signature", binding.followText.text.toString())
                    .navigation(activity, 20)
            }
        }
    }
}
