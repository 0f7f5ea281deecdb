/*
 * A no-argument callable whose result depends on type: 0 returns the screen height in pixels, 1
 * returns the clipboard manager, and any other value dismisses the owner and returns Unit. Callers
 * must cast the Any result.
 */
package com.mi.global.bbslib.commonbiz.view

import android.content.ClipboardManager
import android.content.Context
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics

// 0: 屏幕高度, 1: 剪贴板服务, 其他: 关闭弹窗
class ViewLambda(private val owner: CommentMenuPopup, private val type: Int) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> getDisplayMetrics(owner.context).heightPixels
            1 -> owner.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            else -> {
                owner.dismiss()
                Unit
            }
        }
    }
}
