/*
 * Integer constants, one per named array, so other code can refer to each array by name instead of
 * by a raw number. The fields are static but not final, so callers read them at run time instead
 * of having them inlined at compile time, and they can be reassigned.
 */
package com.mi.global.bbslib.commonui;

/**
 * Abstract with only static members, so it works as a holder and cannot be instantiated.
 */
public abstract class ArrayRes {
    public static int colorPalettes = 2130903043;
    public static int dataCenter = 2130903044;
    public static int dataCenterName = 2130903045;
    public static int discoverTab = 2130903047;
    public static int feedBackTexts = 2130903049;
    public static int forumTab = 2130903050;
    public static int homeSubTabTitles = 2130903051;
    public static int homeTabTitles = 2130903052;
    public static int homeTabTitlesWithShop = 2130903053;
    public static int levelText = 2130903054;
    public static int pointsFunBtnName = 2130903057;
    public static int reportTexts = 2130903058;
    public static int reportUserTexts = 2130903059;
    public static int searchResult = 2130903060;
    public static int shareMenuTitles = 2130903061;
    public static int shareMenuTitlesShortContent = 2130903062;
    public static int stampItemIds = 2130903063;
    public static int stampItems = 2130903064;
    public static int tabTitles = 2130903065;
    public static int topicDetailTabs = 2130903066;
    public static int userCenterTab = 2130903067;
    public static int weeks = 2130903068;
}
