package com.mi.global.bbslib.discover.ui

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import g0.e

/**
 * Supplies accessibility info for a text view presented as a spinner. Both branches set the same
 * text, spinner class name and state description, so mode never changes the result.
 */
class SpinnerStateInfoSetter(
    val textView: TextView,
    val stateDescription: String,
    val mode: Int,
) : Function2<View, e, Unit> {

    override fun invoke(view: View, info: e) {
        when (mode) {
            0 -> {
                info.o(textView.text.toString())
                info.l(Spinner::class.java.name)
                info.s(stateDescription)
            }

            else -> {
                info.o(textView.text.toString())
                info.l(Spinner::class.java.name)
                info.s(stateDescription)
            }
        }
    }
}
