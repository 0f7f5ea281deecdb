/*
 * Routes a click by mode: 1 finishes the activity, while 0 and any other value call
 * submitInterested.
 */
package com.mi.global.bbslib.me.ui

class InterestedClickListener(
    val activity: InterestedActivity,
    val mode: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (mode) {
            0 -> activity.submitInterested()
            1 -> activity.finish()
            else -> activity.submitInterested()
        }
    }
}
