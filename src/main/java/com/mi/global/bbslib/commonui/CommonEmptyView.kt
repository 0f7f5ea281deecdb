package com.mi.global.bbslib.commonui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The empty state of a list: an image, a hint and an optional button, from cu_common_empty_view.
 */
class CommonEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val emptyImage: ImageView by lazy { EmptyViewViews(this, 0)() as ImageView }
    val emptyHint: CommonTextView by lazy { EmptyViewViews(this, 1)() as CommonTextView }
    val emptyBtn: CommonTextView by lazy { EmptyViewViews(this, 2)() as CommonTextView }

    init {
        LayoutInflater.from(context).inflate(LayoutResources.cu_common_empty_view, this, true)
    }

    fun setImageAndText(imageRes: Int, textRes: Int) {
        setImageAndText(imageRes, if (textRes != 0) context.getString(textRes) else "")
    }

    /** Shows the image and the hint; the button stays hidden. */
    fun setImageAndText(imageRes: Int, text: CharSequence?) {
        emptyImage.setImageResource(imageRes)
        emptyHint.text = text
        emptyHint.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        emptyBtn.visibility = View.GONE
    }

    /** Shows the image and a button with the given text, text color and background. */
    fun setImageAndBtn(imageRes: Int, btnTextRes: Int, btnTextColor: Int, btnBgRes: Int) {
        emptyImage.setImageResource(imageRes)
        emptyHint.visibility = View.GONE
        emptyBtn.setText(btnTextRes)
        emptyBtn.setTextColor(btnTextColor)
        emptyBtn.setBackgroundResource(btnBgRes)
        emptyBtn.visibility = View.VISIBLE
    }

    /** Lets the links in the hint (clickable spans) take clicks. */
    fun setTextClickable() {
        emptyHint.movementMethod = LinkMovementMethod.getInstance()
        emptyHint.highlightColor = android.graphics.Color.TRANSPARENT
    }
}
