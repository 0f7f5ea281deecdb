/*
 * Declares theme and style identifiers as public static int fields on an abstract class, read
 * without an instance. They are not final, so reads are not inlined and the values can be
 * reassigned. Values rise strictly down the list, and the names starting with a lowercase letter
 * come last.
 */
package com.mi.global.bbslib.commonui;

public abstract class StyleResources {

    public static int Alert_Button_Neutral = 2131951619;
    public static int Alert_Button_Positive = 2131951620;
    public static int AlertDialogTheme = 2131951623;
    public static int AppTheme = 2131951632;
    public static int BackDialogTheme = 2131951633;

    /**
     * The blank line marks a jump from 2131951633 to 2131951919, and the values stay ascending
     * across it.
     */
    public static int BottomPostDialogStyle = 2131951919;
    public static int CompoundDrawableTextViewStyle = 2131951924;
    public static int CompoundDrawableTextViewStyle_Forum = 2131951925;
    public static int CompoundDrawableTextViewStyle_NoMargin = 2131951926;
    public static int CustomBottomSheetDelStyle = 2131951927;
    public static int CustomDelBottomSheetStyle = 2131951930;
    public static int FeedItemForum = 2131951964;
    public static int ForumTabLayoutTextStyle = 2131951965;
    public static int LoginDialogStyle = 2131951968;
    public static int NotificationTheme = 2131952005;
    public static int ShareIconStyle = 2131952146;
    public static int SplashScreenTheme = 2131952148;
    public static int SplashTheme = 2131952149;
    public static int TabLayoutTextStyle = 2131952150;
    public static int cuLayoutLocal = 2131952884;
    public static int cuMainLayoutLocal = 2131952885;
    public static int cuShareDialogStyle = 2131952886;
    public static int dialogFullScreenCenter = 2131952887;

}
