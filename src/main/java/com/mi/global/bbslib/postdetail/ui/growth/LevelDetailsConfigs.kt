/*
 * get clamps the level and builds a new LevelDetailsConfig on each call. Every level passes
 * fifteen positional arguments in the same order, and only the resources differ. Single colours go
 * in as resource ids. The title, path, item background and border gradients go through colors and
 * arrive as colour values already resolved with the given context, so the two kinds must be read
 * differently. Nothing is cached, so each call makes nine colour lookups (3 title, 2 path, 2 item
 * background, 2 border).
 */
package com.mi.global.bbslib.postdetail.ui.growth

import android.content.Context
import androidx.core.content.ContextCompat
import app.res3.DrawableIds
import app.res3.DrawableIds2
import com.mi.global.bbslib.commonbiz.model.LevelDetailsConfig
import com.mi.global.bbslib.commonui.CommonUiColors

/**
 * The look of each growth level (1 to 8) on the growth path and the level details page: colour
 * and drawable resources by level, the gradients (level info, path, item background and border)
 * already resolved to colours. A level below 1 takes level 1, one above 8 level 8.
 */
object LevelDetailsConfigs {

    @JvmStatic
    fun get(level: Int, context: Context): LevelDetailsConfig =
        when (level.coerceIn(1, 8)) {
            // Level 1 alone uses pd_item_level_point_1, passes 0 where the other levels pass their
            // Line colour id, and sets isMinLevel = true. Every other level leaves isMinLevel at
            // its default.
            1 -> LevelDetailsConfig(
                CommonUiColors.levelDetailsOneBg, DrawableIds2.pd_icon_level1_bg, DrawableIds2.pd_icon_level1,
                colors(context, CommonUiColors.levelDetailsOneLevelTitle1, CommonUiColors.levelDetailsOneLevelTitle2, CommonUiColors.levelDetailsOneLevelTitle3),
                colors(context, CommonUiColors.levelDetailsOnePath1, CommonUiColors.levelDetailsOnePath2),
                DrawableIds.pd_item_level_point_1, CommonUiColors.levelDetailsOnePathText, CommonUiColors.levelDetailsOneBoard, CommonUiColors.levelDetailsOneTitle, CommonUiColors.levelDetailsOneContent,
                CommonUiColors.levelDetailsOneBtnBg, CommonUiColors.levelDetailsOneBtnText,
                colors(context, CommonUiColors.levelDetailsOneItemBg1, CommonUiColors.levelDetailsOneItemBg2),
                colors(context, CommonUiColors.levelDetailsOneStroke1, CommonUiColors.levelDetailsOneStroke2),
                0, isMinLevel = true
            )
            // Levels 2 to 5 share pd_item_level_point_2_5 for the path point. The path text,
            // board, title, content and button colours here are the Two resource ids, passed
            // unresolved.
            2 -> LevelDetailsConfig(
                CommonUiColors.levelDetailsTwoBg, DrawableIds2.pd_icon_level2_bg, DrawableIds2.pd_icon_level2,
                colors(context, CommonUiColors.levelDetailsTwoLevelTitle1, CommonUiColors.levelDetailsTwoLevelTitle2, CommonUiColors.levelDetailsTwoLevelTitle3),
                colors(context, CommonUiColors.levelDetailsTwoPath1, CommonUiColors.levelDetailsTwoPath2),
                DrawableIds.pd_item_level_point_2_5, CommonUiColors.levelDetailsTwoPathText, CommonUiColors.levelDetailsTwoBoard, CommonUiColors.levelDetailsTwoTitle, CommonUiColors.levelDetailsTwoContent,
                CommonUiColors.levelDetailsTwoBtnBg, CommonUiColors.levelDetailsTwoBtnText,
                colors(context, CommonUiColors.levelDetailsTwoItemBg1, CommonUiColors.levelDetailsTwoItemBg2),
                colors(context, CommonUiColors.levelDetailsTwoStroke1, CommonUiColors.levelDetailsTwoStroke2),
                CommonUiColors.levelDetailsTwoLine
            )
            // Same argument order as level 2 with the Three resources; only the point drawable is
            // shared with the neighbouring levels.
            3 -> LevelDetailsConfig(
                CommonUiColors.levelDetailsThreeBg, DrawableIds2.pd_icon_level3_bg, DrawableIds2.pd_icon_level3,
                colors(context, CommonUiColors.levelDetailsThreeLevelTitle1, CommonUiColors.levelDetailsThreeLevelTitle2, CommonUiColors.levelDetailsThreeLevelTitle3),
                colors(context, CommonUiColors.levelDetailsThreePath1, CommonUiColors.levelDetailsThreePath2),
                DrawableIds.pd_item_level_point_2_5, CommonUiColors.levelDetailsThreePathText, CommonUiColors.levelDetailsThreeBoard, CommonUiColors.levelDetailsThreeTitle, CommonUiColors.levelDetailsThreeContent,
                CommonUiColors.levelDetailsThreeBtnBg, CommonUiColors.levelDetailsThreeBtnText,
                colors(context, CommonUiColors.levelDetailsThreeItemBg1, CommonUiColors.levelDetailsThreeItemBg2),
                colors(context, CommonUiColors.levelDetailsThreeStroke1, CommonUiColors.levelDetailsThreeStroke2),
                CommonUiColors.levelDetailsThreeLine
            )
            // Level 4 with the Four resources. LevelDetailsConfig reads these by position, so a
            // moved argument would put a colour in another slot.
            4 -> LevelDetailsConfig(
                CommonUiColors.levelDetailsFourBg, DrawableIds2.pd_icon_level4_bg, DrawableIds2.pd_icon_level4,
                colors(context, CommonUiColors.levelDetailsFourLevelTitle1, CommonUiColors.levelDetailsFourLevelTitle2, CommonUiColors.levelDetailsFourLevelTitle3),
                colors(context, CommonUiColors.levelDetailsFourPath1, CommonUiColors.levelDetailsFourPath2),
                DrawableIds.pd_item_level_point_2_5, CommonUiColors.levelDetailsFourPathText, CommonUiColors.levelDetailsFourBoard, CommonUiColors.levelDetailsFourTitle, CommonUiColors.levelDetailsFourContent,
                CommonUiColors.levelDetailsFourBtnBg, CommonUiColors.levelDetailsFourBtnText,
                colors(context, CommonUiColors.levelDetailsFourItemBg1, CommonUiColors.levelDetailsFourItemBg2),
                colors(context, CommonUiColors.levelDetailsFourStroke1, CommonUiColors.levelDetailsFourStroke2),
                CommonUiColors.levelDetailsFourLine
            )
            // Level 5 is the last to use pd_item_level_point_2_5.
            5 -> LevelDetailsConfig(
                CommonUiColors.levelDetailsFiveBg, DrawableIds2.pd_icon_level5_bg, DrawableIds2.pd_icon_level5,
                colors(context, CommonUiColors.levelDetailsFiveLevelTitle1, CommonUiColors.levelDetailsFiveLevelTitle2, CommonUiColors.levelDetailsFiveLevelTitle3),
                colors(context, CommonUiColors.levelDetailsFivePath1, CommonUiColors.levelDetailsFivePath2),
                DrawableIds.pd_item_level_point_2_5, CommonUiColors.levelDetailsFivePathText, CommonUiColors.levelDetailsFiveBoard, CommonUiColors.levelDetailsFiveTitle, CommonUiColors.levelDetailsFiveContent,
                CommonUiColors.levelDetailsFiveBtnBg, CommonUiColors.levelDetailsFiveBtnText,
                colors(context, CommonUiColors.levelDetailsFiveItemBg1, CommonUiColors.levelDetailsFiveItemBg2),
                colors(context, CommonUiColors.levelDetailsFiveStroke1, CommonUiColors.levelDetailsFiveStroke2),
                CommonUiColors.levelDetailsFiveLine
            )
            // From level 6 the path point switches to pd_item_level_point_6_8, which levels 7 and
            // 8 use too.
            6 -> LevelDetailsConfig(
                CommonUiColors.levelDetailsSixBg, DrawableIds2.pd_icon_level6_bg, DrawableIds2.pd_icon_level6,
                colors(context, CommonUiColors.levelDetailsSixLevelTitle1, CommonUiColors.levelDetailsSixLevelTitle2, CommonUiColors.levelDetailsSixLevelTitle3),
                colors(context, CommonUiColors.levelDetailsSixPath1, CommonUiColors.levelDetailsSixPath2),
                DrawableIds.pd_item_level_point_6_8, CommonUiColors.levelDetailsSixPathText, CommonUiColors.levelDetailsSixBoard, CommonUiColors.levelDetailsSixTitle, CommonUiColors.levelDetailsSixContent,
                CommonUiColors.levelDetailsSixBtnBg, CommonUiColors.levelDetailsSixBtnText,
                colors(context, CommonUiColors.levelDetailsSixItemBg1, CommonUiColors.levelDetailsSixItemBg2),
                colors(context, CommonUiColors.levelDetailsSixStroke1, CommonUiColors.levelDetailsSixStroke2),
                CommonUiColors.levelDetailsSixLine
            )
            // Level 7 with the Seven resources and the shared 6_8 point drawable.
            7 -> LevelDetailsConfig(
                CommonUiColors.levelDetailsSevenBg, DrawableIds2.pd_icon_level7_bg, DrawableIds2.pd_icon_level7,
                colors(context, CommonUiColors.levelDetailsSevenLevelTitle1, CommonUiColors.levelDetailsSevenLevelTitle2, CommonUiColors.levelDetailsSevenLevelTitle3),
                colors(context, CommonUiColors.levelDetailsSevenPath1, CommonUiColors.levelDetailsSevenPath2),
                DrawableIds.pd_item_level_point_6_8, CommonUiColors.levelDetailsSevenPathText, CommonUiColors.levelDetailsSevenBoard, CommonUiColors.levelDetailsSevenTitle, CommonUiColors.levelDetailsSevenContent,
                CommonUiColors.levelDetailsSevenBtnBg, CommonUiColors.levelDetailsSevenBtnText,
                colors(context, CommonUiColors.levelDetailsSevenItemBg1, CommonUiColors.levelDetailsSevenItemBg2),
                colors(context, CommonUiColors.levelDetailsSevenStroke1, CommonUiColors.levelDetailsSevenStroke2),
                CommonUiColors.levelDetailsSevenLine
            )
            else -> LevelDetailsConfig(
                CommonUiColors.levelDetailsEightBg, DrawableIds2.pd_icon_level8_bg, DrawableIds2.pd_icon_level8,
                colors(context, CommonUiColors.levelDetailsEightLevelTitle1, CommonUiColors.levelDetailsEightLevelTitle2, CommonUiColors.levelDetailsEightLevelTitle3),
                colors(context, CommonUiColors.levelDetailsEightPath1, CommonUiColors.levelDetailsEightPath2),
                DrawableIds.pd_item_level_point_6_8, CommonUiColors.levelDetailsEightPathText, CommonUiColors.levelDetailsEightBoard, CommonUiColors.levelDetailsEightTitle, CommonUiColors.levelDetailsEightContent,
                CommonUiColors.levelDetailsEightBtnBg, CommonUiColors.levelDetailsEightBtnText,
                colors(context, CommonUiColors.levelDetailsEightItemBg1, CommonUiColors.levelDetailsEightItemBg2),
                colors(context, CommonUiColors.levelDetailsEightStroke1, CommonUiColors.levelDetailsEightStroke2),
                CommonUiColors.levelDetailsEightLine
            )
        }

    /**
     * Returns one colour per id, in the order given: the three title ids give a three-entry
     * IntArray, and each other gradient gives two. ContextCompat.getColor resolves each id against
     * the context, and an id with no resource throws Resources.NotFoundException.
     */
    private fun colors(context: Context, vararg ids: Int): IntArray =
        IntArray(ids.size) { ContextCompat.getColor(context, ids[it]) }
}
