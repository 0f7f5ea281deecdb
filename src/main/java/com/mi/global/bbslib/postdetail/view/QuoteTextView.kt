/*
 * Inflates pd_quote_text_view into this ConstraintLayout and exposes the inner CommonTextView's
 * text as the text property. Each constructor inflates the layout, sets full width and wrapped
 * height, and makes the text selectable with tappable links.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.postdetail.R

class QuoteTextView : ConstraintLayout {
    /**
     * The child is looked up lazily on first access, after the constructor's inflation has added
     * it. Its id comes from app.res3.ViewIds, not this module's R.
     */
    private val textViewLazy = lazy { findViewById<CommonTextView>(app.res3.ViewIds.textView) }
    private val textView: CommonTextView
        get() = textViewLazy.value as CommonTextView

    /**
     * Reads and writes go straight to the inner text view; no separate copy is kept.
     */
    var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.pd_quote_text_view, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Order matters here. setTextIsSelectable installs its own movement method, so the
        // LinkMovementMethod set afterwards is what lets links respond to taps.
        textView.setTextIsSelectable(true)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(getContext(), R.layout.pd_quote_text_view, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.setTextIsSelectable(true)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(getContext(), R.layout.pd_quote_text_view, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.setTextIsSelectable(true)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
