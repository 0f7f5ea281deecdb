/*
 * A Function0 on the center dialog whose kind picks one task: looking up one of its views,
 * computing a width from the display, or running okCallback. View lookups go through the dialog's
 * root view, so they return null while that view is absent or when the found view has another
 * type.
 */
package com.mi.global.bbslib.commonui

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView

internal class CommonCenterDialogViews(
    private val dialog: CommonCenterDialog,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> dialog.view?.findViewById(IdResources.mImgClose) as? ImageView
        1 -> {
            val windowManager = dialog.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics().apply { windowManager.defaultDisplay.getMetrics(this) }
            // This is five sixths of the display width; a 1080-pixel-wide display gives 900
            // pixels.
            displayMetrics.widthPixels * 0.8333333f
        }
        2 -> {
            dialog.okCallback?.invoke()
            Unit
        }
        3 -> dialog.view?.findViewById(IdResources.tvTitle) as? CommonTextView
        4 -> dialog.view?.findViewById(IdResources.tvContent) as? CommonTextView
        5 -> dialog.view?.findViewById(IdResources.etContent) as? CommonEditText
        6 -> dialog.view?.findViewById(IdResources.tvErrorTips) as? CommonTextView
        7 -> dialog.view?.findViewById(IdResources.tvEmailTips) as? CommonTextView
        8 -> dialog.view?.findViewById(IdResources.tvBtnOne) as? CommonTextView
        else -> dialog.view?.findViewById(IdResources.tvBtnTwo) as? CommonTextView
    }
}
