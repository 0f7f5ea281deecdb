/*
 * Clickable text span that runs the given action on tap. It draws the text in the primary colour,
 * with an underline only when underlined is true.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.mi.global.bbslib.commonui.R

class UnderlineClickSpan(context: Context, private val underlined: Boolean, private val action: () -> Unit) :
    ClickableSpan() {
    /**
     * Resolved on first draw, so the context is kept until then.
     */
    private val color: Int by lazy { ContextCompat.getColor(context, R.color.cuColorPrimary) }

    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = underlined
    }
}
