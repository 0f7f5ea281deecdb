package com.mi.global.bbslib.commonbiz.extentions

import android.widget.TextView

/**
 * The text's drawables follow the layout direction: in a right-to-left locale they are drawn
 * mirrored, so an icon beside a hint points the way the text reads.
 */
fun TextView.mirrorForRtl() {
    compoundDrawablesRelative.forEach { it?.isAutoMirrored = true }
}
