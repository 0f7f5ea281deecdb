/*
 * Applies one string to an accessibility node, with kind choosing the field: 0 sets the state
 * description, 1 marks the node checked only when the string equals the current locale, and any
 * other value sets the node's text.
 */
package com.mi.global.bbslib.forum.ui

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper

class InfoTextSetter(
    val text: String,
    val kind: Int,
) : (View, AccessibilityNodeInfoCompat) -> Unit {

    override fun invoke(view: View, info: AccessibilityNodeInfoCompat) {
        when (kind) {
            0 -> info.stateDescription = text

            1 -> info.isChecked = LocaleHelper.currentLocale == text

            else -> info.text = text
        }
    }
}
