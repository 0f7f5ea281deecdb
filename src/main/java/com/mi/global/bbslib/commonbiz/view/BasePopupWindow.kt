/*
 * Base for anchored popups. Construction inflates the subclass layout, makes the window focusable
 * and closable by an outside touch on a transparent background, then calls initViews and
 * initListeners in that order. showAtView places the popup next to an anchor, shifted toward the
 * start by 16dp.
 */
package com.mi.global.bbslib.commonbiz.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.mi.global.bbslib.commonbiz.utils.CommonUtils

abstract class BasePopupWindow(val context: Context) : PopupWindow(context) {

    private val xOffset = lazy {
        return@lazy CommonUtils.dpToPx(context, 16f)
    }

    init {
        val view = LayoutInflater.from(context).inflate(getLayoutId(), null)
        contentView = view
        isOutsideTouchable = true
        isFocusable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))

        // These run inside the base constructor, so subclass properties initialised in their
        // declarations are not yet assigned when they execute.
        initViews()
        initListeners()
    }

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun initListeners()

    fun showAtView(anchorView: View) {
        val contentView = getContentView()
        // 计算 PopupWindow 显示的位置
        val location = CommonUtils.calculatePopupPosition(anchorView, contentView)
        location[0] = location[0] - xOffset.value
        // 显示 PopupWindow
        showAtLocation(anchorView, Gravity.TOP or Gravity.START, location[0], location[1])
    }
}
