package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * 辅助数据类：保存颜色选择相关的 UI 状态
 */
data class UiColorState(
    val value: Float,
    val selectedCharIndex: Int?, // 记录选中了第几个字
    val selectedColorIndex: Int, // 当前选中的颜色索引
    val selectedVisiblePos: Int? // 记录选中的是可见色块中的第几个
)
