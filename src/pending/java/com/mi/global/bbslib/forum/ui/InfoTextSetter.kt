package com.mi.global.bbslib.forum.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper

class InfoTextSetter(
    val text: String,
    val kind: Int,
) : (View, g0.e) -> Unit {

    /**
     * kind selects which info setter gets the text. For kind 1, a boolean comparing the current
     * locale with the text is passed instead.
     */
    override fun invoke(view: View, info: g0.e) {
        when (kind) {
            0 -> info.s(text)

            1 -> info.k(LocaleHelper.currentLocale == text)

            else -> info.o(text)
        }
    }
}
