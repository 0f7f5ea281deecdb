/*
 * Clips a view to a rounded rectangle that covers its full current width and height, using the
 * fixed radius.
 */
package com.mi.global.bbslib.commonui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(val radius: Float) : ViewOutlineProvider() {

  override fun getOutline(view: View, outline: Outline) {
    outline.setRoundRect(0, 0, view.width, view.height, radius)
  }
}
