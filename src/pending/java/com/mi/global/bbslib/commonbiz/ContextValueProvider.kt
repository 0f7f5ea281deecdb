/*
 * Computes values that need a Context, chosen by an integer code. ContextValueProvider wraps one
 * code as a zero-argument function that recomputes the value on every call. Codes 0 and 1 build
 * the same Coil caches the application uses, 2 and 4 resolve colors, and the rest derive pixel
 * sizes from the screen width.
 */
package com.mi.global.bbslib.commonbiz

import android.content.Context

import androidx.core.content.ContextCompat

import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.me.R as MeR
import com.mi.global.bbslib.me.view.LevelInfoStyle

import compat.ResourceColors

/**
 * Values that need a [Context] to be computed; [type] selects which one.
 */
fun getContextValue(type: Int, context: Context): Any {
    return when (type) {
        0 -> CommonBaseApplication.createDiskCache(context)
        1 -> CommonBaseApplication.createMemoryCache(context)
        2 -> ResourceColors.getColor(context.resources, R.color.cuColorPrimary)
        // The screen width minus a page margin on each side; for example, 1080 px with a 16 px
        // margin gives 1048.
        3 -> getDisplayMetrics(context).widthPixels - Dimens.getPageMargin() * 2
        4 -> LevelInfoStyle(
            intArrayOf(
                ContextCompat.getColor(context, R.color.levelInfoOne1),
                ContextCompat.getColor(context, R.color.levelInfoOne2),
                ContextCompat.getColor(context, R.color.levelInfoOne3)
            ),
            ContextCompat.getColor(context, R.color.levelInfoOneProgressBg),
            ContextCompat.getColor(context, R.color.levelInfoOneProgressFg),
            ContextCompat.getColor(context, R.color.levelInfoOne2),
            MeR.drawable.me_level1_bg,
            R.color.levelInfoOneBotBg,
            false
        )
        // toInt truncates toward zero; for example, width 1080 with a banner margin of 20 gives
        // (1080 − 40) × 0.32 = 332.8, which becomes 332.
        5 -> ((getDisplayMetrics(context).widthPixels - Dimens.bannerMargin.value * 2) * 0.32).toInt()
        6 -> getDisplayMetrics(context).widthPixels
        7 -> (getDisplayMetrics(context).widthPixels * 0.172).toInt()
        // Half of the width left after one photo spacing.
        8 -> (getDisplayMetrics(context).widthPixels - Dimens.photoSpacing.value) / 2
        else -> (getDisplayMetrics(context).widthPixels * 0.12).toInt()
    }
}

/**
 * Nothing is cached, so each invoke recomputes the value, and the provider keeps the given context
 * for its whole lifetime. Any code outside 0 to 8 gets the last width-based value.
 */
class ContextValueProvider(private val context: Context, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return getContextValue(kind, context)
    }
}
