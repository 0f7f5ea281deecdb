package com.mi.global.bbslib.postdetail.view

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers

class PinCheckListener(
    val dialog: PinThreadDialog,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Both kinds do the same thing: flag the view and set the node detail from shortContentDetail.
     * The casts throw if p1 is not a View or p2 is not an AccessibilityNodeInfoCompat.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val shortView = p1 as View
        val info = p2 as AccessibilityNodeInfoCompat
        when (kind) {
            0 -> {
                HomepageHelpers.applyViewFlag(shortView, "<unused var>", info, "info", true)
                info.isChecked = dialog.pinThreadViewModel.isCollected
                return Unit
            }

            else -> {
                HomepageHelpers.applyViewFlag(shortView, "<unused var>", info, "info", true)
                info.isChecked = dialog.pinThreadViewModel.isCollected
                return Unit
            }
        }
    }
}
