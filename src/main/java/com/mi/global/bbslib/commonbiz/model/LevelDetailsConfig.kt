/*
 * Holds the colours and drawable resources for one level's details styling. It is a data class
 * whose equals and hashCode are overridden so that its four IntArray fields compare by content.
 * Both methods walk the same sixteen properties, so equal configs hash alike.
 */
package com.mi.global.bbslib.commonbiz.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * isMinLevel is the only property with a default (false); every other one must be passed in.
 */
data class LevelDetailsConfig(
    @ColorInt val bgColor: Int,//背景颜色
    @DrawableRes val topBgRes: Int,//顶部背景
    @DrawableRes val levelIcon: Int,//等级图标
    val levelInfoColors: IntArray,//等级，当前积分
    val pathColors: IntArray,//包括路径和路径底部文字
    @DrawableRes val pathPointRes: Int,//路径小点
    val pathTextColor: Int,//路径文字
    val boardTitleColor: Int,//（等级第几层，等级名称）
    val itemTitleColor: Int,//各等级权益标题
    val itemContentColor: Int,//各等级权益内容
    @ColorInt val itemBtnBg: Int,//各等级权益按钮
    @ColorInt val itemBtnTextColor: Int,//各等级权益按钮
    val itemBgColors: IntArray,//各等级权益背景颜色
    val itemBgStrokeColors: IntArray, //各等级权益背景边框颜色
    val itemLineColor: Int,//各等级分割线
    val isMinLevel: Boolean = false, //是否是最低等级
) {
    // 数组按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass also rejects null, because null?.javaClass is null and never matches
        // this class.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast succeeds, letting the following lines read
        // other's properties.
        other as LevelDetailsConfig

        if (bgColor != other.bgColor) return false
        if (topBgRes != other.topBgRes) return false
        if (levelIcon != other.levelIcon) return false
        // contentEquals compares element by element, so two separate intArrayOf(1, 2) arrays match
        // here, where != would compare references.
        if (!levelInfoColors.contentEquals(other.levelInfoColors)) return false
        if (!pathColors.contentEquals(other.pathColors)) return false
        if (pathPointRes != other.pathPointRes) return false
        if (pathTextColor != other.pathTextColor) return false
        if (boardTitleColor != other.boardTitleColor) return false
        if (itemTitleColor != other.itemTitleColor) return false
        if (itemContentColor != other.itemContentColor) return false
        if (itemBtnBg != other.itemBtnBg) return false
        if (itemBtnTextColor != other.itemBtnTextColor) return false
        if (!itemBgColors.contentEquals(other.itemBgColors)) return false
        if (!itemBgStrokeColors.contentEquals(other.itemBgStrokeColors)) return false
        if (itemLineColor != other.itemLineColor) return false
        return isMinLevel == other.isMinLevel
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold starts from bgColor, then multiplies the running value by 31 and
        // adds each property's hash, with Int overflow wrapping. Arrays use contentHashCode to
        // agree with equals.
        var result = bgColor
        result = 31 * result + topBgRes
        result = 31 * result + levelIcon
        result = 31 * result + levelInfoColors.contentHashCode()
        result = 31 * result + pathColors.contentHashCode()
        result = 31 * result + pathPointRes
        result = 31 * result + pathTextColor
        result = 31 * result + boardTitleColor
        result = 31 * result + itemTitleColor
        result = 31 * result + itemContentColor
        result = 31 * result + itemBtnBg
        result = 31 * result + itemBtnTextColor
        result = 31 * result + itemBgColors.contentHashCode()
        result = 31 * result + itemBgStrokeColors.contentHashCode()
        result = 31 * result + itemLineColor
        result = 31 * result + isMinLevel.hashCode()
        return result
    }
}
