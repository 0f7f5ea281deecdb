package com.mi.global.shopcomponents.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Activity checks of the shop screens.
 */
object ActivityUtils {

    /** True while the activity exists and is neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    /** The activity that the context is or wraps, else null. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }
}
