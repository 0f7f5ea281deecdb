@file:JvmName("DpExtensions")

package com.mi.global.bbslib.commonbiz.utils

import android.content.Context

/** [dpToPx] with the dp value as receiver, e.g. `14.dpToPx(context)` (the nickname colour panel's form). */
fun Int.dpToPx(context: Context): Int = dpToPx(this, context)
