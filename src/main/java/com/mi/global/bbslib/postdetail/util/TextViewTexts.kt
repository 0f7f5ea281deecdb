package com.mi.global.bbslib.postdetail.util

import android.widget.TextView

/**
 * Sets the view's text; null keeps the text the layout gave it (the photo wall's submit button
 * passes null to keep its own label).
 */
fun TextView.texts(text: CharSequence?) {
    if (text != null) this.text = text
}
