package com.mi.global.bbslib.commonbiz.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The edge-to-edge set-ups of the screens that don't use CommonBaseActivity's own: the content
 * drawn under both system bars, or under the status bar only on a background of its own color.
 */
object EdgeToEdgeHelper {

    /** The content fills the whole window, behind transparent system bars, with no padding. */
    @JvmStatic
    fun applyFullScreen(activity: CommonBaseActivity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    /**
     * As CommonBaseActivity.applyEdgeToEdge with [bgColor]: the content is padded clear of the side
     * and bottom bars (not the top), painted in [bgColor], and the bottom inset is kept.
     */
    @JvmStatic
    fun applyWithBackground(activity: CommonBaseActivity, @ColorRes bgColor: Int) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = ContextCompat.getColor(activity, bgColor)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(content!!) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.background = ColorDrawable(ContextCompat.getColor(activity, bgColor))
            activity.setSystemBarsBottom(bars.bottom)
            view.setPadding(bars.left, 0, bars.right, bars.bottom)
            insets
        }
    }
}
