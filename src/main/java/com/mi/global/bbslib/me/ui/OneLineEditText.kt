package com.mi.global.bbslib.me.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

/** An edit text kept to a single line. */
class OneLineEditText(context: Context) : AppCompatEditText(context) {
    init {
        isSingleLine = true
    }
}
