/*
 * Handles clicks on the hobby screen: caseId 0 or 1 submits the hobbies, and any other value
 * finishes the activity.
 */
package com.mi.global.bbslib.me.ui

import android.view.View

class HobbyClickListener(val activity: HobbyActivity, val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> activity.submitHobbies()
            1 -> activity.submitHobbies()
            else -> activity.finish()
        }
    }
}
