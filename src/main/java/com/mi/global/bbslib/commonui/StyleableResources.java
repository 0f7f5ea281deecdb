package com.mi.global.bbslib.commonui;

public abstract class StyleableResources {

    /**
     * Each array lists attribute IDs in ascending numeric order, and the matching index fields
     * below give positions in that array, so reordering an array without renumbering its indexes
     * reads the wrong attribute.
     */
    public static int[] AvatarFrameView = {2130772042, 2130773037, 2130773038};

    public static int[] CommonTextView = {2130772548, 2130773539};

    public static int[] ParallelogramView = {2130772019, 2130772120};

    /**
     * Nine entries, matching the indexes 0 to 8 declared for RadiusBorderImageView further down.
     */
    public static int[] RadiusBorderImageView = {2130772107, 2130772122, 2130772123, 2130772706, 2130772707, 2130772708,
            2130773128, 2130773129, 2130773130};

    public static int[] CompoundDrawableTextView = {2130772408, 2130772416};

    /**
     * Twenty-one entries, so valid HorizontalProgressBar indexes run from 0 to 20; an index equal
     * to the length goes past the end.
     */
    public static int[] HorizontalProgressBar = {2130773569, 2130773570, 2130773571, 2130773572, 2130773573, 2130773574,
            2130773575, 2130773576, 2130773577, 2130773578, 2130773579, 2130773580, 2130773581, 2130773582, 2130773583,
            2130773584, 2130773585, 2130773586, 2130773587, 2130773588, 2130773589};

    /**
     * Fifteen entries, matching indexes 0 to 14; the last ID is much higher than the rest, yet it
     * still sits last because the order is numeric.
     */
    public static int[] TimelineView = {2130772448, 2130772840, 2130772841, 2130772843, 2130772844, 2130772845,
            2130772846, 2130772872, 2130772873, 2130772874, 2130772875, 2130772876, 2130772877, 2130772878, 2130773273};

    public static int[] VideoSeekBar = {2130773066, 2130773067, 2130773068, 2130773436, 2130773437, 2130773438,
            2130773439, 2130773505, 2130773506, 2130773507, 2130773508};

    public static int[] PagerSlidingTabStrip = {2130773069, 2130773070, 2130773071, 2130773072, 2130773073, 2130773074,
            2130773075, 2130773076, 2130773077, 2130773078, 2130773079, 2130773080};

    /**
     * Ten entries, matching indexes 0 to 9 for VotingView.
     */
    public static int[] VotingView = {2130772383, 2130772665, 2130772830, 2130772831, 2130772834, 2130773103,
            2130773105, 2130773107, 2130773407, 2130773420};

    /**
     * The lower-case name still follows the same rule, with ten IDs matching indexes 0 to 9.
     */
    public static int[] verificationCodeView = {2130773525, 2130773526, 2130773527, 2130773528, 2130773529, 2130773530,
            2130773531, 2130773532, 2130773533, 2130773534};

    /**
     * Index fields follow the alphabetical order of the attribute names, which lines up with the
     * ascending IDs in the array; for example avatar_width is 0, pointing at the first ID in
     * AvatarFrameView.
     */
    public static int AvatarFrameView_avatar_width = 0;
    public static int AvatarFrameView_pendant_height = 1;
    public static int AvatarFrameView_pendant_width = 2;


    public static int CommonTextView_font_weight = 0;
    public static int CommonTextView_view_type = 1;


    public static int CompoundDrawableTextView_drawableHeight = 0;
    public static int CompoundDrawableTextView_drawableWidth = 1;


    /**
     * These index into HorizontalProgressBar; zpb_show_zero_point is 20, the last slot of the
     * 21-entry array.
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


    /**
     * PagerSlidingTabStrip has twelve IDs, so the indexes run from 0 to 11 with no gaps.
     */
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


    /**
     * bbs_corner_radius sorts first by name and so gets index 0, even though RadiusBorderImageView
     * has other entries that read as border settings.
     */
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
     * startLineColor is index 14, the last slot, matching the far higher ID at the end of the
     * TimelineView array.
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
     * The eleven VideoSeekBar indexes run 0 to 10, one per array entry.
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
     * Index fields stay valid only while the paired array keeps its length and order; changing one
     * side alone shifts every later lookup.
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
