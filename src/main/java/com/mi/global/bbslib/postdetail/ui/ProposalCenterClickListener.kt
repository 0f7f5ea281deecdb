/*
 * Handles two ProposalCenterActivity clicks. Case 0 opens forum selection for a result, and any
 * other case asks for login and then opens proposal creation through ProposalCenterInitializer
 * case 2.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import router.RouteNavigator

class ProposalCenterClickListener(
    val activity: ProposalCenterActivity,
    val clickCase: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickCase) {
            0 -> {
                RouteNavigator.getInstance()
                RouteNavigator
                    .build("/forum/selectForum")
                    .navigation(activity, android.R.bool.config_sendPackageName)
            }
            else -> activity.mustLogin { ProposalCenterInitializer(activity, 2).invoke() }
        }
    }
}
