package activityutil

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.accessibility.AccessibilityManager

/**
 * Context helpers: the activity behind a context, and whether a screen reader is on. While one is
 * on, banners and lists don't scroll or loop by themselves and players keep their controls shown.
 */
object ContextUtils {

    /** The activity that [context] is or wraps, or null. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun findActivity(context: Context?): Activity? = getActivity(context)

    /** True when accessibility is on with touch exploration (a screen reader). */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }

    @JvmStatic
    fun isAutoScrollDisabled(context: Context?): Boolean = isAccessibilityEnabled(context)

    @JvmStatic
    fun isAutoLoopDisabled(context: Context?): Boolean = isAccessibilityEnabled(context)

    @JvmStatic
    fun shouldSkipAutoPlay(context: Context?): Boolean = isAccessibilityEnabled(context)

    @JvmStatic
    fun shouldShowPlayerControls(context: Context?): Boolean = isAccessibilityEnabled(context)
}
