/*
 * Builds one of several startup-screen values picked by switch and returns it as Any, so each
 * caller must cast to the type its branch produces.
 */
package com.mi.global.bbslib.headlines.ui

import app.headlines.ui.StartupViewModel
import com.mi.global.bbslib.commonbiz.utils.DimensionUtils
import databinding.ActivityStartupBinding
import player.StartupViewHolder
import resources.R

internal class StartupActivityLambda(val activity: StartupActivity, val switch: Int) : Function0<Any> {
    override fun invoke(): Any {
        val x: Any;
        when (switch){
            0 -> {
                x = StartupViewModel(activity)
            }
            1 -> {
                // Width times 1.77, truncated to Int: a 1080-pixel-wide display gives 1911.
                val ratio = DimensionUtils.getDisplayMetrics(activity).widthPixels
                x = (ratio * 1.77f).toInt()
            }
            2 -> {

                // Inflated with no parent, so the root is not attached to any view group here.
                val rootView = activity.layoutInflater.inflate(R.layout.hdl_activity_startup, null, false)
                x = ActivityStartupBinding.bind(rootView)
            }
            3 -> {
                // Reads activity.binding, so the binding must already exist before this branch
                // runs.
                x = StartupViewHolder(activity.binding.root, activity)
            }
            else -> {
                // Height times 0.14 stays a Double and is not truncated: 2400 pixels gives 336.0.
                val ratio = DimensionUtils.getDisplayMetrics(activity).heightPixels
                x = (ratio * 0.14)
            }
        }

        return x
    }
}
