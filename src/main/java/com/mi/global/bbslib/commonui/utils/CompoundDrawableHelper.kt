package com.mi.global.bbslib.commonui.utils

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest

/**
 * Icons drawn beside a TextView's text: the nickname pendant loaded from its URL, and fixed icons
 * at the start or end, each sized by the caller.
 */
object CompoundDrawableHelper {

    /**
     * Shows the pendant image at the end of the nickname, widthDp x heightDp in size; an empty URL
     * removes it.
     */
    @JvmStatic
    fun setNickPendant(textView: TextView, url: String?, widthDp: Int, heightDp: Int) {
        if (url.isNullOrEmpty()) {
            setEnd(textView, null)
            return
        }
        val density = textView.resources.displayMetrics.density
        val width = (widthDp * density + 0.5f).toInt()
        val height = (heightDp * density + 0.5f).toInt()
        val request = ImageRequest.Builder(textView.context)
            .data(url)
            .target { drawable ->
                drawable.setBounds(0, 0, width, height)
                setEnd(textView, drawable)
            }
            .build()
        Coil.imageLoader(textView.context).enqueue(request)
    }

    /** Puts the icon after the text, size x size pixels. */
    @JvmStatic
    fun setEndDrawable(textView: TextView, @DrawableRes icon: Int, size: Int) {
        setEnd(textView, sized(textView, icon, size))
    }

    /** Puts the icon before the text, size x size pixels. */
    @JvmStatic
    fun setStartDrawable(textView: TextView, @DrawableRes icon: Int, size: Int) {
        val drawables = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelative(sized(textView, icon, size), drawables[1], drawables[2], drawables[3])
    }

    private fun sized(textView: TextView, @DrawableRes icon: Int, size: Int): Drawable? =
        ContextCompat.getDrawable(textView.context, icon)?.apply { setBounds(0, 0, size, size) }

    private fun setEnd(textView: TextView, drawable: Drawable?) {
        val drawables = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawable, drawables[3])
    }
}
