package com.mi.global.bbslib.commonbiz.utils

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Lets a screen reader page a banner from its indicator: the view offers scroll forward and
 * backward while there is more than one page, and each scroll moves from the current page
 * (move(current, backward)).
 */
object PagerAccessibility {

    @JvmStatic
    @JvmOverloads
    fun setup(
        view: View,
        count: () -> Int,
        current: () -> Int,
        move: (Int, Boolean) -> Unit,
        scrollable: Boolean = true,
    ) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (scrollable && count() > 1) {
                    info.isScrollable = true
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD)
                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD)
                }
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (scrollable && count() > 1) {
                    when (action) {
                        AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD -> {
                            move(current(), false)
                            return true
                        }
                        AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD -> {
                            move(current(), true)
                            return true
                        }
                    }
                }
                return super.performAccessibilityAction(host, action, args)
            }
        })
    }
}
