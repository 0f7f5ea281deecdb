/*
 * Converts dp and sp values to pixels using a context's display metrics and reads the default
 * display's metrics. It also builds one shared rounded-corner image transformation when the file's
 * top-level properties are first initialized.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import coil.transform.RoundedCornersTransformation
import com.mi.global.bbslib.commonbiz.AppInitializer

/**
 * Scales by density and truncates toward zero: 9 dp at density 2.75 gives 24.75, returned as 24.
 */
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()

fun getDisplayMetrics(context: Context): DisplayMetrics {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics
}

fun spToPx(sp: Float, context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}

@JvmField
val cornerRadii: RoundedCornersTransformation = run {
    // Both lazies are read right away inside run, so the application must already be available
    // when this property is initialized. The transformation gets the 9 dp radius on all four
    // corners, and the require checks the 7 dp value.
    val radius = lazy { dpToPx(9, AppInitializer.getApplication()).toFloat() }
    val checkedRadius = lazy { dpToPx(7, AppInitializer.getApplication()).toFloat() }
    val corners = RoundedCornersTransformation(
        (radius.value as Number).toFloat(),
        (radius.value as Number).toFloat(),
        (radius.value as Number).toFloat(),
        (radius.value as Number).toFloat()
    )
    val topLeft = (checkedRadius.value as Number).toFloat()
    val topRight = (checkedRadius.value as Number).toFloat()
    val bottomLeft = (checkedRadius.value as Number).toFloat()
    val bottomRight = (checkedRadius.value as Number).toFloat()
    require(topLeft >= 0.0f && topRight >= 0.0f && bottomLeft >= 0.0f && bottomRight >= 0.0f) {
        "All radii must be >= 0."
    }
    corners
}
