/*
 * A clickable text span that runs the given listener on tap and draws the link in the primary
 * color, underlined only when asked.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mi.global.bbslib.commonui.CommonUiColors
import compat.ResourceColors

class LinkClickSpan(
    context: Context,
    private val underline: Boolean,
    private val listener: () -> Unit
) : ClickableSpan() {
    /**
     * The span holds the application context, not the caller's context.
     */
    val appContext: Context = context.applicationContext
    // Link color, resolved lazily
    private val color = lazy { ResourceColors.getColor(appContext.resources, CommonUiColors.cuColorPrimary) }

    override fun onClick(widget: View) {
        listener()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = (color.value as Number).toInt()
        ds.isUnderlineText = underline
    }
}
