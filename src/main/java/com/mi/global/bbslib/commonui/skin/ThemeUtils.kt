/*
 * Reads theme attributes for the skin attrs and turns them into backgrounds, colors or resource
 * ids. Each lookup resolves with resolveRefs set to true, so attribute chains are followed to
 * their final value before the code branches on TypedValue.type. Also reports whether night mode
 * is on and builds a see-through overlay color to match.
 */
package com.mi.global.bbslib.commonui.skin

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

object ThemeUtils {
    /**
     * Changes the background only for string (drawable) or ARGB8 color results; any other type
     * leaves the view as it was.
     */
    fun parserAttrResId(view: View, context: Context, attrResId: Int) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrResId, typedValue, true)
        when (typedValue.type) {
            // a resolved drawable reference arrives as its file path string
            TypedValue.TYPE_STRING -> {
                view.background = context.getDrawable(typedValue.resourceId)
            }

            TypedValue.TYPE_INT_COLOR_ARGB8 -> {
                view.setBackgroundColor(typedValue.data)
            }

            else -> {
            }
        }
    }

    /**
     * Only TYPE_INT_COLOR_ARGB8 values are returned; a color written as #RRGGBB resolves as
     * TYPE_INT_COLOR_RGB8 and, like any other type, gives Color.TRANSPARENT.
     */
    fun getAttrColorResId(context: Context, attrResId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrResId, typedValue, true)
        return when (typedValue.type) {
            TypedValue.TYPE_INT_COLOR_ARGB8 -> {
                typedValue.data
            }

            else -> {
                Color.TRANSPARENT
            }
        }
    }

    /**
     * The fallback Color.TRANSPARENT is 0, which is also the "no resource" id.
     */
    fun getAttrReferenceResId(context: Context, attrResId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrResId, typedValue, true)
        return when (typedValue.type) {
            TypedValue.TYPE_REFERENCE -> {
                typedValue.data
            }

            else -> {
                Color.TRANSPARENT
            }
        }
    }

    fun switchVector(context: Context, vectorResId: Int) {
        ContextCompat.getDrawable(context, vectorResId)
    }

    fun isDarkTheme(context: Context): Boolean {
        // Only the night bits of uiMode are compared, so UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED both give false.
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * alpha is 0..255; for example, 128 gives half-transparent gray (30,30,30) in dark mode and
     * half-transparent white in light mode.
     */
    fun getAlphaArgb(context: Context, alpha: Int): Int {
        return if (isDarkTheme(context)) {
            Color.argb(alpha, 30, 30, 30)
        } else {
            Color.argb(alpha, 255, 255, 255)
        }
    }

    fun getBackgroundColor(activity: Activity): Int {
        val theme = activity.theme
        val typeValue = TypedValue()
        theme.resolveAttribute(android.R.attr.colorBackground, typeValue, true)
        // The data is returned whatever the resolved type is.
        return typeValue.data
    }
}
