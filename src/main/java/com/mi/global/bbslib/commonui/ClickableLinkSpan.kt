/*
 * A clickable text span that draws its text in the primary colour with an underline and, on tap,
 * runs a stored callback. The constructor used sets a kind number, which picks how the callback is
 * invoked. Both constructors keep only the application context, which is used just to read the
 * link colour.
 */
package com.mi.global.bbslib.commonui

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.mi.global.bbslib.me.ui.EditEmailActivity

internal class ClickableLinkSpan private constructor(
    private val kind: Int,
    private val action: () -> Any?,
    val appContext: Context,
) : ClickableSpan() {

    /**
     * Resolved on the first draw rather than at construction, then reused for every later redraw.
     */
    private val linkColor: Int by lazy(
        { androidx.core.content.res.ResourcesCompat.getColor(appContext.resources, CommonUiColors.cuColorPrimary, null) }
    )

    constructor(
        appContext: Context,
        callback: CommonCenterDialogViews,
    ) : this(0, callback, appContext.getApplicationContext())

    constructor(
        activity: EditEmailActivity,
        callback: () -> Any?,
    ) : this(1, callback, activity.getApplicationContext())
    override fun onClick(view: View) {
        when (kind) {
            0 -> (action as CommonCenterDialogViews).invoke()
            else -> action()
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        when (kind) {
            0 -> {
                super.updateDrawState(paint)
                paint.color = linkColor
                paint.isUnderlineText = true
            }
            else -> {
                super.updateDrawState(paint)
                paint.color = linkColor
                paint.isUnderlineText = true
            }
        }
    }
}
