/*
 * Input filter that shows a toast when text is inserted into a field whose existing content
 * already holds at least the limit. The limit is 1000 characters in mode 0 and 30000 in any other
 * mode. Every path returns source unchanged, so the filter shows the warning but never alters the
 * edit.
 */
package com.mi.global.bbslib.me.view

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * 文本长度过滤器
 *
 * @property context 上下文对象
 * @property mode 模式编号
 */
class TextLengthFilter(private val context: Context, private val mode: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        when (mode) {
            0 -> {
                if (!TextUtils.isEmpty(source)) {
                    if (!TextUtils.isEmpty(dest)) {
                        // Only the existing length is checked. For example, every insert into a
                        // field of 1000 characters shows the toast. Deletions have an empty
                        // source, so they never show it.
                        if (dest.length >= 1000) {
                            ToastUtils.showToast(context, context.getString(StringResourceIds.str_input_too_long, 1000))
                            return source
                        }
                    }
                }
                return source
            }
            else -> {
                if (!TextUtils.isEmpty(source)) {
                    if (!TextUtils.isEmpty(dest)) {
                        if (dest.length >= 30000) {
                            ToastUtils.showToast(context, context.getString(StringResourceIds.str_input_too_long, 30000))
                            return source
                        }
                    }
                }
                return source
            }
        }
    }
}
