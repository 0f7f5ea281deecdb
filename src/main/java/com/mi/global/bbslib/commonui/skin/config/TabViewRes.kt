/*
 * Holds one tab's text resource, selected and unselected colors and sizes, an optional background
 * that defaults to 0, and font weights that default to regular.
 */
package com.mi.global.bbslib.commonui.skin.config

import com.mi.global.bbslib.commonui.utils.FontWeight
import com.mi.global.bbslib.commonui.utils.FontWeightName

data class TabViewRes(
    val textResId: Int,
    val textSelectColor: Int,
    val textNormalColor: Int,
    val textSelectSize: Float,
    val textNormalSize: Float,

    val textBackground: Int = 0,
    val textSelectFont: FontWeightName = FontWeight.REGULAR,// 默认
    val textNormalFont: FontWeightName = FontWeight.REGULAR,
)
