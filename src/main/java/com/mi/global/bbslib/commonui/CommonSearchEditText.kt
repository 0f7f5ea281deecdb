package com.mi.global.bbslib.commonui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A rounded search field, from cu_common_search_edit_text: a search icon and the input. Made
 * click-only, the cover over the input takes the clicks, so tapping it can open a search screen.
 */
class CommonSearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val icon: ImageView by lazy { SearchEditTextViewProvider(this, 0)() as ImageView }
    val input: CommonEditText by lazy { SearchEditTextViewProvider(this, 1)() as CommonEditText }
    val topicSymbol: CommonTextView by lazy { SearchEditTextViewProvider(this, 2)() as CommonTextView }
    val cover: View by lazy { SearchEditTextViewProvider(this, 3)() as View }

    init {
        LayoutInflater.from(context).inflate(LayoutResources.cu_common_search_edit_text, this, true)
    }

    fun setIcon(iconRes: Int) {
        icon.setImageResource(iconRes)
    }

    /** One of View.IMPORTANT_FOR_ACCESSIBILITY_*, for the icon. */
    fun setIconAccessibility(mode: Int) {
        icon.importantForAccessibility = mode
    }

    /** Focuses the input and shows the keyboard. */
    fun requestInputFocus() {
        input.requestFocus()
        input.post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** The field takes no typing; the whole field forwards its clicks to this view's listener. */
    fun makeClickOnly() {
        input.isFocusable = false
        input.isFocusableInTouchMode = false
        cover.visibility = View.VISIBLE
        cover.setOnClickListener { performClick() }
    }

    /** The field only opens something else: a tap anywhere on it goes to l. */
    fun setOnEditClickListener(l: View.OnClickListener) {
        makeClickOnly()
        setOnClickListener(l)
    }
}
