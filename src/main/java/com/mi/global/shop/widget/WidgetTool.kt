/*
 * Provides stateless screen and unit helpers: screen height and width in pixels, status bar
 * height, and dp/sp to px conversions in both directions. Every conversion reads the display
 * metrics of the application context and rounds to the nearest int.
 */
package com.mi.global.shop.widget

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

object WidgetTool {

    /**
     * get screen height pixels
     */
    fun getScreenHeight(context: Context): Int {
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // 新API
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API R and later, the context's own display gives the real size, including system
            // decorations. If display is null, dm stays zeroed and the method returns 0.
            context.display?.getRealMetrics(dm)
        } else {
            // 旧API
            wm.defaultDisplay.getMetrics(dm)
        }
        return dm.heightPixels
    }

    /**
     * get screen width pixels
     */
    fun getScreenWidth(context: Context): Int {
        var wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var dm = DisplayMetrics()
        // 新API
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display?.getRealMetrics(dm)
        } else {
            // 旧API
            wm.defaultDisplay.getMetrics(dm)
        }
        return dm.widthPixels
    }

    /**
     * get status bar height
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // The framework dimen is looked up by name. When it is not found, the id is 0 and the
        // height stays 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * dp转px
     */
    fun dp2px(context: Context, dpVal: Int): Int {
        // Adding 0.5 before truncating rounds positive values to the nearest int. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (dpVal * context.applicationContext.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * px转dp
     */
    fun px2dp(context: Context, pxVal: Int): Int {
        // For example, 100px at density 2.75 gives 36.36 + 0.5, which truncates to 36dp.
        return (pxVal / context.applicationContext.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * px转sp
     */
    fun px2sp(context: Context, pxVal: Int): Int {
        // scaledDensity includes the user's font-size setting, so the same px value gives a
        // different sp when that setting changes.
        return (pxVal / context.applicationContext.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

    /**
     * sp转px
     */
    fun sp2px(context: Context, spVal: Int): Int {
        return (spVal * context.applicationContext.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

}
