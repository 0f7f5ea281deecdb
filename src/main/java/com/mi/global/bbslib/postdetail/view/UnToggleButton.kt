/*
 * A toggle button whose toggle does nothing, so clicking it no longer flips its checked state. The
 * state changes only when it is set directly, for example through setChecked.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatToggleButton

class UnToggleButton : AppCompatToggleButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun toggle() {
        // do nothing
    }
}
