/*
 * Sizes an ImageView and sets its user-level badge drawable, choosing the icon from a table of
 * levels 1 to 8.
 */
package com.mi.global.bbslib.commonui.utils

import android.widget.ImageView
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.DrawableResources2

object LevelIconBinder {
    val levelIcons: Map<Int, Int> =
        mapOf(
            1 to DrawableResources2.icon_level_one,
            2 to DrawableResources2.icon_level_two,
            3 to DrawableResources2.icon_level_three,
            4 to DrawableResources2.icon_level_four,
            5 to DrawableResources2.icon_level_five,
            6 to DrawableResources2.icon_level_six,
            7 to DrawableResources2.icon_level_seven,
            8 to DrawableResources2.icon_level_eight
        )


    fun setLevelIcon(imageView: ImageView, level: Int) {
        imageView.layoutParams.let { params ->
            imageView.context.run {
                // Levels up to 2, including zero and negatives, get a 28x15 dp box, and higher
                // levels get 38x15 dp; the existing layout params are edited in place.
                if (level <= 2) {
                    params.width = CommonUtils.dpToPx(this, 28f)
                    params.height = CommonUtils.dpToPx(this, 15f)
                } else {
                    params.width = CommonUtils.dpToPx(this, 38f)
                    params.height = CommonUtils.dpToPx(this, 15f)
                }
            }
        }

        // Level 10 clamps to icon eight; level 0 or -1 has no table entry, so the elvis below
        // turns the null into icon one.
        val iconRes = when {
            level >= 8 -> DrawableResources2.icon_level_eight
            else -> levelIcons[level]
        } ?: DrawableResources2.icon_level_one
        imageView.setImageResource(iconRes)
    }
}
