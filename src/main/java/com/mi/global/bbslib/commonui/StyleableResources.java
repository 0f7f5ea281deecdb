/*
 * Pairs int arrays with int index constants: each named array lists integer identifiers, and each
 * constant named Array_suffix gives a position inside that array. The constants count up from 0 in
 * the same order as the array values, so HorizontalProgressBar_zpb_max = 6 selects
 * HorizontalProgressBar[6], which is 2130970183. Within each array the values ascend, and the
 * suffixes of each group run in alphabetical order. Arrays and constants are public, static and
 * not final, so any code can replace them or edit array contents.
 */
package com.mi.global.bbslib.commonui;

public abstract class StyleableResources {

    /**
     * AvatarFrameView has three entries, so its valid indices are 0 to 2, matching the three
     * AvatarFrameView_ constants below. An index past the array length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] AvatarFrameView = {2130968650, 2130969645, 2130969646};

    public static int[] CommonTextView = {2130969156, 2130970147};

    public static int[] ParallelogramView = {2130968627, 2130968728};

    /**
     * The nine values ascend even across the jump from 2130968731 to 2130969314.
     * RadiusBorderImageView_is_circle = 3 lands on that 2130969314 entry.
     */
    public static int[] RadiusBorderImageView = {2130968715, 2130968730, 2130968731, 2130969314, 2130969315, 2130969316,
            2130969736, 2130969737, 2130969738};

    public static int[] CompoundDrawableTextView = {2130969016, 2130969024};

    /**
     * At 21 entries this is the longest array. Indices 0 to 20 cover it, and
     * HorizontalProgressBar_zpb_show_zero_point = 20 reads its last value, 2130970197.
     */
    public static int[] HorizontalProgressBar = {2130970177, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182,
            2130970183, 2130970184, 2130970185, 2130970186, 2130970187, 2130970188, 2130970189, 2130970190, 2130970191,
            2130970192, 2130970193, 2130970194, 2130970195, 2130970196, 2130970197};

    /**
     * TimelineView holds 15 values with gaps, for example 2130969449 followed by 2130969451 and
     * 2130969454 followed by 2130969480. Positions must therefore come from the index constants,
     * not be computed from the first value.
     */
    public static int[] TimelineView = {2130969056, 2130969448, 2130969449, 2130969451, 2130969452, 2130969453,
            2130969454, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969881};

    public static int[] VideoSeekBar = {2130969674, 2130969675, 2130969676, 2130970044, 2130970045, 2130970046,
            2130970047, 2130970113, 2130970114, 2130970115, 2130970116};

    public static int[] PagerSlidingTabStrip = {2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682,
            2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688};

    /**
     * VotingView's ten values ascend, and VotingView_rightNum = 6 selects 2130969713.
     */
    public static int[] VotingView = {2130968991, 2130969273, 2130969438, 2130969439, 2130969442, 2130969711,
            2130969713, 2130969715, 2130970015, 2130970028};

    public static int[] verificationCodeView = {2130970133, 2130970134, 2130970135, 2130970136, 2130970137, 2130970138,
            2130970139, 2130970140, 2130970141, 2130970142};

    /**
     * Each group of constants below counts up from 0 without gaps and ends at its array's length
     * minus one. Inserting a value into an array shifts every later position, so the constants
     * after it must be renumbered together with it.
     */
    public static int AvatarFrameView_avatar_width = 0;
    public static int AvatarFrameView_pendant_height = 1;
    public static int AvatarFrameView_pendant_width = 2;


    public static int CommonTextView_font_weight = 0;
    public static int CommonTextView_view_type = 1;


    public static int CompoundDrawableTextView_drawableHeight = 0;
    public static int CompoundDrawableTextView_drawableWidth = 1;


    /**
     * Index order follows the alphabetical suffixes, not related options: zpb_max (6) sits between
     * zpb_gradient_to (5) and zpb_open_gradient (7).
     */
    public static int HorizontalProgressBar_zpb_bg_color = 0;
    public static int HorizontalProgressBar_zpb_border_color = 1;
    public static int HorizontalProgressBar_zpb_border_width = 2;
    public static int HorizontalProgressBar_zpb_draw_border = 3;
    public static int HorizontalProgressBar_zpb_gradient_from = 4;
    public static int HorizontalProgressBar_zpb_gradient_to = 5;
    public static int HorizontalProgressBar_zpb_max = 6;
    public static int HorizontalProgressBar_zpb_open_gradient = 7;
    public static int HorizontalProgressBar_zpb_open_second_gradient = 8;
    public static int HorizontalProgressBar_zpb_padding = 9;
    public static int HorizontalProgressBar_zpb_pb_color = 10;
    public static int HorizontalProgressBar_zpb_progress = 11;
    public static int HorizontalProgressBar_zpb_round_rect_radius = 12;
    public static int HorizontalProgressBar_zpb_second_gradient_from = 13;
    public static int HorizontalProgressBar_zpb_second_gradient_to = 14;
    public static int HorizontalProgressBar_zpb_second_pb_color = 15;
    public static int HorizontalProgressBar_zpb_second_progress = 16;
    public static int HorizontalProgressBar_zpb_show_mode = 17;
    public static int HorizontalProgressBar_zpb_show_second_point_shape = 18;
    public static int HorizontalProgressBar_zpb_show_second_progress = 19;
    public static int HorizontalProgressBar_zpb_show_zero_point = 20;


    public static int ParallelogramView_angle = 0;
    public static int ParallelogramView_bgColor = 1;


    public static int PagerSlidingTabStrip_pstsDividerColor = 0;
    public static int PagerSlidingTabStrip_pstsDividerPadding = 1;
    public static int PagerSlidingTabStrip_pstsIndicatorColor = 2;
    public static int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static int PagerSlidingTabStrip_pstsIndicatorWidth = 4;
    public static int PagerSlidingTabStrip_pstsScrollOffset = 5;
    public static int PagerSlidingTabStrip_pstsShouldExpand = 6;
    public static int PagerSlidingTabStrip_pstsTabBackground = 7;
    public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 8;
    public static int PagerSlidingTabStrip_pstsTextAllCaps = 9;
    public static int PagerSlidingTabStrip_pstsUnderlineColor = 10;
    public static int PagerSlidingTabStrip_pstsUnderlineHeight = 11;


    public static int RadiusBorderImageView_bbs_corner_radius = 0;
    public static int RadiusBorderImageView_border_color = 1;
    public static int RadiusBorderImageView_border_width = 2;
    public static int RadiusBorderImageView_is_circle = 3;
    public static int RadiusBorderImageView_is_oval = 4;
    public static int RadiusBorderImageView_is_touch_select_mode_enabled = 5;
    public static int RadiusBorderImageView_selected_border_color = 6;
    public static int RadiusBorderImageView_selected_border_width = 7;
    public static int RadiusBorderImageView_selected_mask_color = 8;


    /**
     * endLineColor sorts first and takes 0, while startLineColor sorts last and takes 14, reading
     * 2130969881.
     */
    public static int TimelineView_endLineColor = 0;
    public static int TimelineView_lineOrientation = 1;
    public static int TimelineView_linePadding = 2;
    public static int TimelineView_lineStyle = 3;
    public static int TimelineView_lineStyleDashGap = 4;
    public static int TimelineView_lineStyleDashLength = 5;
    public static int TimelineView_lineWidth = 6;
    public static int TimelineView_marker = 7;
    public static int TimelineView_markerInCenter = 8;
    public static int TimelineView_markerPaddingBottom = 9;
    public static int TimelineView_markerPaddingLeft = 10;
    public static int TimelineView_markerPaddingRight = 11;
    public static int TimelineView_markerPaddingTop = 12;
    public static int TimelineView_markerSize = 13;
    public static int TimelineView_startLineColor = 14;


    /**
     * VideoSeekBar_thumb_color_default = 3 reads 2130970044, the first value after the jump from
     * 2130969676.
     */
    public static int VideoSeekBar_progress_default = 0;
    public static int VideoSeekBar_progress_max = 1;
    public static int VideoSeekBar_progress_min = 2;
    public static int VideoSeekBar_thumb_color_default = 3;
    public static int VideoSeekBar_thumb_color_on_dragging = 4;
    public static int VideoSeekBar_thumb_radius_default = 5;
    public static int VideoSeekBar_thumb_radius_on_dragging = 6;
    public static int VideoSeekBar_track_left_color = 7;
    public static int VideoSeekBar_track_left_height = 8;
    public static int VideoSeekBar_track_right_color = 9;
    public static int VideoSeekBar_track_right_height = 10;


    public static int VotingView_default_text = 0;
    public static int VotingView_inclination = 1;
    public static int VotingView_leftEndColor = 2;
    public static int VotingView_leftNum = 3;
    public static int VotingView_leftStartColor = 4;
    public static int VotingView_rightEndColor = 5;
    public static int VotingView_rightNum = 6;
    public static int VotingView_rightStartColor = 7;
    public static int VotingView_textColor = 8;
    public static int VotingView_textSize = 9;


    /**
     * This group's name starts lowercase, unlike the others. Its ten constants run 0 to 9, and
     * verificationCodeView_vcv_et_width = 9 reads 2130970142.
     */
    public static int verificationCodeView_vcv_et_cursor_visible = 0;
    public static int verificationCodeView_vcv_et_has_text_bg = 1;
    public static int verificationCodeView_vcv_et_has_text_color = 2;
    public static int verificationCodeView_vcv_et_inputType = 3;
    public static int verificationCodeView_vcv_et_no_text_bg = 4;
    public static int verificationCodeView_vcv_et_number = 5;
    public static int verificationCodeView_vcv_et_spacing = 6;
    public static int verificationCodeView_vcv_et_text_color = 7;
    public static int verificationCodeView_vcv_et_text_size = 8;
    public static int verificationCodeView_vcv_et_width = 9;

}
