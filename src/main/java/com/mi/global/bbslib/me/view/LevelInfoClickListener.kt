/*
 * Click handler that calls the level info view's onToDetailsClick callback when one is set. Both
 * mode values do the same thing.
 */
package com.mi.global.bbslib.me.view

import android.view.View

/**
 * 等级信息点击监听器
 *
 * @property view 等级信息视图
 * @property mode 模式编号
 */
class LevelInfoClickListener(private val view: LevelInfoView, private val mode: Int) : Function1<View, Unit> {

    override fun invoke(v: View): Unit {
        when (mode) {
            0 -> {
                view.onToDetailsClick?.invoke()
            }
            else -> {
                view.onToDetailsClick?.invoke()
            }
        }
    }
}
