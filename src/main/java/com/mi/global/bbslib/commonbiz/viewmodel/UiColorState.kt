package com.mi.global.bbslib.commonbiz.viewmodel

/**
 * 辅助数据类：保存颜色选择相关的 UI 状态
 */
data class UiColorState(
    val value: Float,
    val selectedCharIndex: Int?, // 记录选中了第几个字
    val selectedColorIndex: Int, // 当前选中的颜色索引
    val selectedVisiblePos: Int?, // 记录选中的是可见色块中的第几个
    /** Renewed on each edit of the selected character (makeStamp), so each edit is a state of its own. */
    val stamp: Long = 0L
) {
    /** Set on the state posted once the style is saved (the colour panel closes on it); false for an edit. */
    var success: Boolean = false
}
