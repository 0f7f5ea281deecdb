/*
 * Closes the level dialog on any click, allowing state loss. Mode 0 then opens the growth plan
 * route and passes the dialog's currentPage as sourceLocation; any other mode only closes the
 * dialog.
 */
package com.mi.global.bbslib.me.view

import android.view.View
import router.RouteNavigator

/**
 * 弹窗点击监听器
 *
 * @property dialog 弹窗
 * @property mode 模式编号
 */
class LevelDialogClickListener(private val dialog: LevelDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                dialog.dismissAllowingStateLoss()
                RouteNavigator.getInstance().build("/post/growthPlanNew").withString(
                    "sourceLocation", dialog.currentPage
                ).navigation()
            }
            else -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
