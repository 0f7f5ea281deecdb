package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

/**
 * The real size of the whole screen, system bars included (getDisplayMetrics leaves them out).
 */
fun getDisplayMetrics2(context: Context = CommonBaseApplication.getApplication()): DisplayMetrics {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    return displayMetrics
}

val Context.displayMetrics2: DisplayMetrics
    @JvmName("displayMetrics2Of") get() = getDisplayMetrics2(this)

val Context.displayMetrics: DisplayMetrics
    get() = getDisplayMetrics(this)

@JvmName("contextScreenSize")
fun Context.getScreenSize(): DisplayMetrics = getDisplayMetrics2(this)

@JvmName("contextDisplayMetrics2")
fun Context.getDisplayMetrics2(): DisplayMetrics = getDisplayMetrics2(this)

/**
 * Rounds, e.g. 14 dp at density 2.75 gives 39 px (dpToPx truncates).
 */
fun Context.activityDpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun dp2px(dp: Int, context: Context): Int = dpToPx(dp, context)

/**
 * The dimension helpers under the names that callers qualify them with.
 */
object DimensionUtilsKt {
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = com.mi.global.bbslib.commonbiz.utils.dpToPx(dp, context)

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics = com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics(context)

    @JvmStatic
    fun getDisplayMetrics2(context: Context): DisplayMetrics = com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2(context)

    @JvmStatic
    fun getScreenSize(context: Context): DisplayMetrics = com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2(context)
}

object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = com.mi.global.bbslib.commonbiz.utils.dpToPx(dp, context)

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics = com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics(context)

    @JvmStatic
    fun getScreen(context: Context): DisplayMetrics = com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2(context)
}
