package com.mi.global.bbslib.commonbiz.utils

import android.util.Log

/**
 * The app's log calls: debug lines and errors under the caller's tag.
 */
object LogUtil {

    private const val TAG = "LogUtil"

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg ?: "")
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "")
    }
}
