/*
 * Shows a welcome message naming the current locale, with one button that loads the user's info
 * and another that only closes the dialog. Texts and button settings are set in onCreate, click
 * handlers in onViewCreated, and the owner's dismissCallback runs when the view is torn down.
 */
package com.mi.global.bbslib.commonbiz.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.viewmodel.UserViewModel
import com.mi.global.bbslib.commonui.R as CommonUiR

class WelcomeDialog : Hilt_WelcomeDialog() {
    /**
     * Scoped to the host activity, so the info request goes through the UserViewModel that the
     * activity shares.
     */
    val userViewModel by activityViewModels<UserViewModel>()
    var dismissCallback: (() -> Any)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val displayName = LocaleHelper.getDisplayName(LocaleHelper.locale)
        title = getString(CommonUiR.string.welcome_to_community, displayName)
        content = getString(CommonUiR.string.str_welcome_content)
        closeIconVisible = false
        buttonsVisible = true
        primaryBtnText = getString(CommonUiR.string.str_my_profile)
        primaryBtnLoadingEnable = true
        secondaryBtnText = getString(CommonUiR.string.str_start_your_journey)
        secondaryBtnLoadingEnable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        primaryClickListener = View.OnClickListener {
            userViewModel.getUserInfo(requireActivity())
        }
        secondaryClickListener = View.OnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissCallback = null
    }

    override fun onDestroyView() {
        // Runs on any close that destroys the view, before the superclass teardown; onDestroy then
        // drops the callback.
        dismissCallback?.invoke()
        super.onDestroyView()
    }
}
