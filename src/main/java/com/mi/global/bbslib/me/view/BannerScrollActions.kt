package com.mi.global.bbslib.me.view

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Lets accessibility services page the banner from [view]: with more than one banner it offers
 * scroll forward and backward, which call [onScroll] with the current page and whether it goes
 * back (true) or on (false).
 */
internal fun bindBannerScrollActions(view: View, count: () -> Int, current: () -> Int, onScroll: (Int, Boolean) -> Unit) {
    ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (count() > 1) {
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD)
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD)
            }
        }

        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            when (action) {
                AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD -> onScroll(current(), false)
                AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD -> onScroll(current(), true)
                else -> return super.performAccessibilityAction(host, action, args)
            }
            return true
        }
    })
}
