/*
 * Holds a sign-up field's name, its type and the layout that contains its input.
 */
package com.mi.global.bbslib.postdetail.event

import android.widget.LinearLayout

data class InputItem(
    val name: String, val type: String, val view: LinearLayout
)
