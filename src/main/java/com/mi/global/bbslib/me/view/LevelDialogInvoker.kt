package com.mi.global.bbslib.me.view

/**
 * 弹窗调用者
 *
 * @property dialog 弹窗
 * @property mode 模式编号
 */
class LevelDialogInvoker(private val dialog: LevelDialog, private val mode: Int) : Function0<Any> {
    /**
     * Mode 0 gives a listener that only dismisses; any other mode gives one that dismisses and
     * opens the growth plan.
     */
    override fun invoke(): Any = when (mode) {
        0 -> LevelDialogClickListener(dialog, 1)
        else -> LevelDialogClickListener(dialog, 0)
    }
}
