/*
 * Fills an accessibility node so the control is announced as a Spinner, with the TextView's text
 * and the given state description. The text is read on each invoke, so the node shows the
 * TextView's current text, not the text it had when the setter was built.
 */
package com.mi.global.bbslib.discover.ui

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class SpinnerStateInfoSetter(
    val textView: TextView,
    val stateDescription: String,
    val mode: Int,
) : Function2<View, AccessibilityNodeInfoCompat, Unit> {

    override fun invoke(view: View, info: AccessibilityNodeInfoCompat) {
        when (mode) {
            0 -> {
                info.text = textView.text.toString()
                info.className = Spinner::class.java.name
                info.stateDescription = stateDescription
            }

            else -> {
                info.text = textView.text.toString()
                info.className = Spinner::class.java.name
                info.stateDescription = stateDescription
            }
        }
    }
}
