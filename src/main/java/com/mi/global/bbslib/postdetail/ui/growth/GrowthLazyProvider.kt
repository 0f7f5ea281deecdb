/*
 * Builds one of several page resources for the growth activity, chosen by type, and returns it
 * untyped, so each caller must cast it; every call creates a fresh value.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import app.binding.PathPageBinding

import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics

class GrowthLazyProvider(private val activity: GrowthPlanNewActivity, private val type:Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                PathPageBinding.inflate(activity.layoutInflater)
            }

            1 -> {
                LevelPagerAdapter(activity)
            }

            // Type 2 is 72% of the screen width, truncated: a 1080 px width gives 777.6, stored as
            // 777.
            2 -> (getDisplayMetrics(activity).widthPixels * 0.72f).toInt()
            else->{
                activity.resources.getStringArray(com.mi.global.bbslib.commonui.R.array.levelText)

            }
        }
    }
}
