package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import android.text.Spanned
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity

/*
 * CommonUtils and ToastUtils helpers under the top-level names their callers import.
 */

fun clearImageCompressCache(context: CommonBaseActivity) = CommonUtils.clearImageCompressCache(context)

fun String.fromHtmlCompat(): Spanned = CommonUtils.fromHtmlCompat(this)

/**
 * Shows the toast from the main thread, whatever thread calls it.
 */
fun Context.postToast(text: String?) = ToastUtils.postToast(this, text)
