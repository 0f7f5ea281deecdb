/*
 * Every mode does the same thing: finishAffinity closes this activity together with the activities
 * beneath it that share its affinity, so the mode value has no effect on the result.
 */
package com.mi.global.bbslib.me.ui

import android.view.View

class UserWaitFinishClickListener(
    private val activity: UserWaitActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finishAffinity()
                return
            }

            1 -> {
                activity.finishAffinity()
                return
            }

            2 -> {
                activity.finishAffinity()
                return
            }

            else -> {
                activity.finishAffinity()
                return
            }
        }
    }
}
