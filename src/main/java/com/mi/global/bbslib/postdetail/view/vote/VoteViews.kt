package com.mi.global.bbslib.postdetail.view.vote

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

/** Helpers of the vote rows: the size of an option's state icon, and a walk over its buttons. */
object VoteViews {

    /** The option icon's side: 16dp in pixels. */
    fun iconSize(): Int = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Runs [action] on every view of [type] inside [group], at any depth. */
    fun <T : View> forEachChildOfType(group: ViewGroup, type: Class<out T>, action: (T) -> Unit) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (type.isInstance(child)) {
                action(type.cast(child)!!)
            }
            if (child is ViewGroup) {
                forEachChildOfType(child, type, action)
            }
        }
    }
}
