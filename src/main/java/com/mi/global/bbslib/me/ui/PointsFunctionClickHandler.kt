package com.mi.global.bbslib.me.ui

import android.view.View

/**
 * Maps each mode to a PointsFunctionProvider kind and a tracked tab: mode 0 uses kind 4 and tab 1,
 * mode 1 uses kind 3 and tab 2, and any other mode uses kind 5 and tab 0.
 */
class PointsFunctionClickHandler(val activity: PointsFunctionActivity, val mode: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                activity.mustLogin { PointsFunctionProvider(activity, 4)() }
                // Tracking runs after mustLogin returns, independent of what mustLogin does with
                // the lambda.
                activity.trackTabClick(1)
            }
            1 -> {
                activity.mustLogin { PointsFunctionProvider(activity, 3)() }
                activity.trackTabClick(2)
            }
            else -> {
                activity.mustLogin { PointsFunctionProvider(activity, 5)() }
                activity.trackTabClick(0)
            }
        }
    }
}
