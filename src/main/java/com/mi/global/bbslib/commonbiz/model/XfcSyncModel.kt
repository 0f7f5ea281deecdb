/*
 * Holds one list item whose id and name are fixed while its check, switch and icon fields stay
 * mutable.
 */
package com.mi.global.bbslib.commonbiz.model

data class XfcSyncModel(
    /**
     * 迁移项的ID
     */
    val xfcId: Int,
    /**
     * 是否打开迁移
     */
    var isCheck: Boolean,
    /**
     * 是否展示迁移状态的开关
     */
    var isCanSwitch: Boolean,
    /**
     * 迁移Item中的图标
     */
    var image: String?,
    /**
     * 迁移Item中的名称
     */
    val xfcName: String?
)
