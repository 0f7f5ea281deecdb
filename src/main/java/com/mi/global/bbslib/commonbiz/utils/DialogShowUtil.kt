package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Remembers when each named dialog was last shown (e.g. "inputEmailDialog"), kept in MMKV.
 */
object DialogShowUtil {
    fun record(context: Context, name: String) {
        MMKV.defaultMMKV().encode("dialog_shown_$name", System.currentTimeMillis())
    }
}
