package com.mi.global.bbslib.postdetail.view

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an edit only through when the whole text it leads to is a number in [min, max];
 * a deletion that leaves the field empty is let through too.
 */
class CountRangeFilter(private val max: Int, private val min: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (result.isEmpty()) {
            return null
        }
        val value = result.toIntOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
