package com.mi.global.shop.base

import android.view.View
import com.mi.global.shopcomponents.analytics.newGA.CommonTrackMethods
import com.xiaomi.elementcell.bean.TrackEventBean

/**
 * Click listener that drops repeated taps within 500 ms; each accepted tap sends the GA4 event of
 * the bean, when one is given, and then runs onAntiShake.
 */
abstract class Click(private val trackEventBean: TrackEventBean?) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < 500) {
            return
        }
        lastClickTime = now
        trackEventBean?.let { CommonTrackMethods.commonGA4CustomEvent(it) }
        onAntiShake(v)
    }

    abstract fun onAntiShake(v: View)
}
