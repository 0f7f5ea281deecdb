/*
 * Gives each named color entry a fixed int value, read as ColorRes.name, because the class is
 * abstract and holds only static fields with no methods or instance state. Every value here has
 * 0x7f06 as its upper 16 bits. The values rise strictly in declaration order, from 0x7f060000 to
 * 0x7f06086a, with gaps between some runs. The fields are static but not final, so they form one
 * shared, mutable set: an assignment anywhere changes what every later reader sees, and none of
 * them is a compile-time constant.
 */
package app.ids;

/**
 * Color resource ids.
 */
public abstract class ColorRes {

    /**
     * Lowest value in the class: 0x7f060000 is 127 * 16777216 + 6 * 65536 = 2131099648. The top
     * byte 0x7f is below 0x80, so this value and every value above it here is a positive int, and
     * comparing or subtracting two of them cannot overflow.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    /**
     * Each _dark/_light pair sits on adjacent values, with dark first and light exactly one
     * higher: 0x7f060000 and then 0x7f060001. The hint_foreground, primary_text and secondary_text
     * pairs below follow the same pattern.
     */
    public static int abc_background_cache_hint_selector_material_light = 0x7f060001;
    public static int abc_btn_colored_borderless_text_material = 0x7f060002;
    /**
     * Because these fields are not final, they cannot be used as switch case labels or annotation
     * values. Code that matches an incoming value against them has to compare with == in if/else
     * chains.
     */
    public static int abc_btn_colored_text_material = 0x7f060003;
    public static int abc_color_highlight_material = 0x7f060004;
    public static int abc_decor_view_status_guard = 0x7f060005;
    public static int abc_decor_view_status_guard_light = 0x7f060006;
    public static int abc_hint_foreground_material_dark = 0x7f060007;
    public static int abc_hint_foreground_material_light = 0x7f060008;
    public static int abc_primary_text_disable_only_material_dark = 0x7f060009;
    public static int abc_primary_text_disable_only_material_light = 0x7f06000a;
    public static int abc_primary_text_material_dark = 0x7f06000b;
    public static int abc_primary_text_material_light = 0x7f06000c;
    public static int abc_search_url_text = 0x7f06000d;
    public static int abc_search_url_text_normal = 0x7f06000e;
    public static int abc_search_url_text_pressed = 0x7f06000f;
    public static int abc_search_url_text_selected = 0x7f060010;
    public static int abc_secondary_text_material_dark = 0x7f060011;
    public static int abc_secondary_text_material_light = 0x7f060012;
    public static int abc_tint_btn_checkable = 0x7f060013;
    public static int abc_tint_default = 0x7f060014;
    public static int abc_tint_edittext = 0x7f060015;
    public static int abc_tint_seek_thumb = 0x7f060016;
    public static int abc_tint_spinner = 0x7f060017;
    /**
     * The run from abc_background_cache_hint_selector_material_dark down to here has no gaps. It
     * is 25 fields with the values 0x7f060000 through 0x7f060018, one per value.
     */
    public static int abc_tint_switch_track = 0x7f060018;
    public static int accent_material_dark = 0x7f060019;
    public static int accent_material_light = 0x7f06001a;
    /**
     * accent_material_light just above is 0x7f06001a and this is 0x7f06002d, so the 18 values
     * 0x7f06001b to 0x7f06002c have no field here. Code that walks a numeric range must not assume
     * every value in it has a name.
     */
    public static int androidx_core_ripple_material_light = 0x7f06002d;
    public static int androidx_core_secondary_text_default_material_light = 0x7f06002e;
    public static int background_floating_material_dark = 0x7f06003c;
    public static int background_floating_material_light = 0x7f06003d;
    public static int background_material_dark = 0x7f06003e;
    public static int background_material_light = 0x7f06003f;
    public static int bright_foreground_disabled_material_dark = 0x7f06005a;
    public static int bright_foreground_disabled_material_light = 0x7f06005b;
    public static int bright_foreground_inverse_material_dark = 0x7f06005c;
    public static int bright_foreground_inverse_material_light = 0x7f06005d;
    public static int bright_foreground_material_dark = 0x7f06005e;
    public static int bright_foreground_material_light = 0x7f06005f;
    public static int button_material_dark = 0x7f060097;
    public static int button_material_light = 0x7f060098;
    public static int cardview_dark_background = 0x7f06009c;
    public static int cardview_light_background = 0x7f06009d;
    public static int cardview_shadow_end_color = 0x7f06009e;
    public static int cardview_shadow_start_color = 0x7f06009f;
    /**
     * Java names are case-sensitive, so the mixed-case cartV3_ names have to be spelled exactly as
     * written. Their values are adjacent, 0x7f0600a0 and 0x7f0600a1.
     */
    public static int cartV3_background_color = 0x7f0600a0;
    public static int cartV3_productItemBG_color = 0x7f0600a1;
    /**
     * The color_ names are sorted by character code, so upper-case letters come before lower-case
     * ones, which is why color_FFF6F0 precedes color_c9c9c9. The values rise in that same order,
     * starting here at 0x7f0600e6.
     */
    public static int color_00000000 = 0x7f0600e6;
    public static int color_017E3B = 0x7f0600e7;
    public static int color_028740 = 0x7f0600e8;
    public static int color_111111 = 0x7f0600e9;
    public static int color_191919 = 0x7f0600ea;
    public static int color_1a1a1a = 0x7f0600eb;
    public static int color_228B22 = 0x7f0600ec;
    public static int color_303030 = 0x7f0600ed;
    public static int color_333333 = 0x7f0600ee;
    /**
     * color_333333 above is 0x7f0600ee and this is 0x7f0600f1, so 0x7f0600ef and 0x7f0600f0 have
     * no field. Smaller holes follow at 0x7f0600f7 and 0x7f0600fb.
     */
    public static int color_474747 = 0x7f0600f1;
    public static int color_4C898989 = 0x7f0600f2;
    public static int color_50C050 = 0x7f0600f3;
    public static int color_585858 = 0x7f0600f4;
    public static int color_5E5E5E = 0x7f0600f5;
    public static int color_66666666 = 0x7f0600f6;
    public static int color_70000000 = 0x7f0600f8;
    public static int color_757575 = 0x7f0600f9;
    public static int color_80191919 = 0x7f0600fa;
    public static int color_898989 = 0x7f0600fc;
    public static int color_8C8C8C = 0x7f0600fd;
    public static int color_99191919 = 0x7f0600fe;
    public static int color_999999 = 0x7f0600ff;
    public static int color_A3A3A3 = 0x7f060100;
    public static int color_AEAEAE = 0x7f060101;
    public static int color_B2FFFFFF = 0x7f060102;
    public static int color_BE7600 = 0x7f060103;
    public static int color_CCCCCC = 0x7f060104;
    public static int color_D0D0D0 = 0x7f060105;
    public static int color_D1D1D1 = 0x7f060106;
    public static int color_D48C00 = 0x7f060107;
    public static int color_DBDBDB = 0x7f060108;
    public static int color_DDFFFFFF = 0x7f060109;
    public static int color_E1E1E1 = 0x7f06010a;
    public static int color_E6F3EC = 0x7f06010b;
    public static int color_E7E7E7 = 0x7f06010c;
    public static int color_E8E8E8 = 0x7f06010d;
    public static int color_E9C276 = 0x7f06010e;
    public static int color_EAEAEA = 0x7f06010f;
    public static int color_EEEEEE = 0x7f060110;
    public static int color_F2FBF2 = 0x7f060111;
    public static int color_F3F3F3 = 0x7f060112;
    public static int color_F7F7F7 = 0x7f060113;
    public static int color_F7F8FA = 0x7f060114;
    public static int color_FA6400 = 0x7f060115;
    public static int color_FF4E4E = 0x7f060116;
    public static int color_FF6900 = 0x7f060117;
    public static int color_FFD2B2 = 0x7f060118;
    public static int color_FFE6D5 = 0x7f060119;
    public static int color_FFF0E5 = 0x7f06011a;
    public static int color_FFF6F0 = 0x7f06011b;
    public static int color_c9c9c9 = 0x7f06011c;
    public static int color_e4e4e4 = 0x7f06011e;
    /**
     * color_F7F7F7 (0x7f060113) and this color_f7f7f7 (0x7f060120) differ only in letter case.
     * They are two separate fields with two different values, so any lookup that ignores case
     * would match both.
     */
    public static int color_f7f7f7 = 0x7f060120;
    /**
     * The same case split happens here: color_FF6900 is 0x7f060117 and color_ff6900 is 0x7f060122.
     * Choosing between them by spelling alone changes which value a caller gets.
     */
    public static int color_ff6900 = 0x7f060122;
    public static int color_ffd400 = 0x7f060123;
    public static int color_ffd9bf = 0x7f060124;
    public static int color_ffffff = 0x7f060126;
    /**
     * This is a third field whose name ends in f7f7f7, and it has its own value 0x7f060127. A
     * shared name suffix does not make two values equal, so these fields cannot stand in for one
     * another by value.
     */
    public static int color_search_bg_f7f7f7 = 0x7f060127;
    public static int color_search_border_d0d0d0 = 0x7f060128;
    public static int color_trade_in_v3_hk_phone_info_hint = 0x7f060129;
    /**
     * color_trade_in_v3_hk_phone_info_hint above is 0x7f060129 and this is 0x7f06019a. That leaves
     * the 112 values 0x7f06012a through 0x7f060199 without a field.
     */
    public static int default_shadow_color = 0x7f06019a;
    public static int default_shadowback_color = 0x7f06019b;
    public static int default_textColor = 0x7f06019c;
    public static int design_bottom_navigation_shadow_color = 0x7f0601a3;
    public static int design_box_stroke_color = 0x7f0601a4;
    /**
     * The 13 design_dark_default_color_ fields (0x7f0601a5 to 0x7f0601b1) and the 13
     * design_default_color_ fields (0x7f0601b2 to 0x7f0601be) share the same suffixes in the same
     * order. Each design_default_color_ value is its dark counterpart plus 13: background goes
     * from 0x7f0601a5 to 0x7f0601b2. That offset holds only while both runs stay contiguous and
     * the same length.
     */
    public static int design_dark_default_color_background = 0x7f0601a5;
    public static int design_dark_default_color_error = 0x7f0601a6;
    public static int design_dark_default_color_on_background = 0x7f0601a7;
    public static int design_dark_default_color_on_error = 0x7f0601a8;
    public static int design_dark_default_color_on_primary = 0x7f0601a9;
    public static int design_dark_default_color_on_secondary = 0x7f0601aa;
    public static int design_dark_default_color_on_surface = 0x7f0601ab;
    public static int design_dark_default_color_primary = 0x7f0601ac;
    public static int design_dark_default_color_primary_dark = 0x7f0601ad;
    public static int design_dark_default_color_primary_variant = 0x7f0601ae;
    public static int design_dark_default_color_secondary = 0x7f0601af;
    public static int design_dark_default_color_secondary_variant = 0x7f0601b0;
    public static int design_dark_default_color_surface = 0x7f0601b1;
    public static int design_default_color_background = 0x7f0601b2;
    public static int design_default_color_error = 0x7f0601b3;
    public static int design_default_color_on_background = 0x7f0601b4;
    public static int design_default_color_on_error = 0x7f0601b5;
    public static int design_default_color_on_primary = 0x7f0601b6;
    public static int design_default_color_on_secondary = 0x7f0601b7;
    public static int design_default_color_on_surface = 0x7f0601b8;
    public static int design_default_color_primary = 0x7f0601b9;
    public static int design_default_color_primary_dark = 0x7f0601ba;
    public static int design_default_color_primary_variant = 0x7f0601bb;
    public static int design_default_color_secondary = 0x7f0601bc;
    public static int design_default_color_secondary_variant = 0x7f0601bd;
    public static int design_default_color_surface = 0x7f0601be;
    public static int design_error = 0x7f0601bf;
    /**
     * The design_fab_ fields form a gap-free run of seven values, 0x7f0601c0 through 0x7f0601c6,
     * which sits inside the larger run from design_default_color_background to
     * design_snackbar_background_color.
     */
    public static int design_fab_shadow_end_color = 0x7f0601c0;
    public static int design_fab_shadow_mid_color = 0x7f0601c1;
    public static int design_fab_shadow_start_color = 0x7f0601c2;
    public static int design_fab_stroke_end_inner_color = 0x7f0601c3;
    public static int design_fab_stroke_end_outer_color = 0x7f0601c4;
    public static int design_fab_stroke_top_inner_color = 0x7f0601c5;
    public static int design_fab_stroke_top_outer_color = 0x7f0601c6;
    public static int design_icon_tint = 0x7f0601c7;
    public static int design_snackbar_background_color = 0x7f0601c8;
    public static int dim_foreground_disabled_material_dark = 0x7f0601f3;
    public static int dim_foreground_disabled_material_light = 0x7f0601f4;
    public static int dim_foreground_material_dark = 0x7f0601f5;
    public static int dim_foreground_material_light = 0x7f0601f6;
    public static int divide_color = 0x7f0601fb;
    /**
     * From elementbg_f5f5f5 at 0x7f06021a through elementcell_clo_ffffffff at 0x7f060248 there are
     * no gaps. The 0x2e difference gives 47 fields on 47 consecutive values, and 46 of them are
     * elementcell_clo_ entries.
     */
    public static int elementbg_f5f5f5 = 0x7f06021a;
    public static int elementcell_clo_000000 = 0x7f06021b;
    public static int elementcell_clo_00000000 = 0x7f06021c;
    public static int elementcell_clo_191919 = 0x7f06021d;
    public static int elementcell_clo_2e000000 = 0x7f06021e;
    public static int elementcell_clo_333333 = 0x7f06021f;
    public static int elementcell_clo_3F51B5 = 0x7f060220;
    public static int elementcell_clo_40191919 = 0x7f060221;
    public static int elementcell_clo_4AC000000 = 0x7f060222;
    /**
     * This field and color_4C898989 (0x7f0600f2) end in the same suffix but have different values,
     * 0x7f060223 here. Code must pick one by its full name, not by its ending.
     */
    public static int elementcell_clo_4C898989 = 0x7f060223;
    public static int elementcell_clo_4D000000 = 0x7f060224;
    public static int elementcell_clo_50C050 = 0x7f060225;
    public static int elementcell_clo_66ffffff = 0x7f060226;
    public static int elementcell_clo_785A25 = 0x7f060227;
    public static int elementcell_clo_898989 = 0x7f060228;
    public static int elementcell_clo_99000000 = 0x7f060229;
    public static int elementcell_clo_A5A1A1 = 0x7f06022a;
    public static int elementcell_clo_AD000000 = 0x7f06022b;
    public static int elementcell_clo_B4802B = 0x7f06022c;
    public static int elementcell_clo_BE7600 = 0x7f06022d;
    public static int elementcell_clo_C0191919 = 0x7f06022e;
    public static int elementcell_clo_C0C7D3 = 0x7f06022f;
    public static int elementcell_clo_DDDDDD = 0x7f060230;
    public static int elementcell_clo_E2E2E2 = 0x7f060231;
    public static int elementcell_clo_E7E7E7 = 0x7f060232;
    public static int elementcell_clo_E8CDA1 = 0x7f060233;
    public static int elementcell_clo_F5E6C7 = 0x7f060234;
    public static int elementcell_clo_F7F7F7 = 0x7f060235;
    public static int elementcell_clo_F7F7F8 = 0x7f060236;
    public static int elementcell_clo_FBEED5 = 0x7f060237;
    public static int elementcell_clo_FF0000 = 0x7f060238;
    public static int elementcell_clo_FF191919 = 0x7f060239;
    public static int elementcell_clo_FF9704 = 0x7f06023a;
    public static int elementcell_clo_FF9800 = 0x7f06023b;
    public static int elementcell_clo_FFBA1F = 0x7f06023c;
    public static int elementcell_clo_FFE0E0E0 = 0x7f06023d;
    public static int elementcell_clo_FFFFFF = 0x7f06023e;
    public static int elementcell_clo_FFeeeeee = 0x7f06023f;
    public static int elementcell_clo_cc191919 = 0x7f060240;
    public static int elementcell_clo_d0d0d0 = 0x7f060241;
    public static int elementcell_clo_ff222222 = 0x7f060242;
    public static int elementcell_clo_ff524fe9 = 0x7f060243;
    public static int elementcell_clo_ff6900 = 0x7f060244;
    public static int elementcell_clo_ff999999 = 0x7f060245;
    public static int elementcell_clo_ffdddddd = 0x7f060246;
    public static int elementcell_clo_fff7f7f7 = 0x7f060247;
    public static int elementcell_clo_ffffffff = 0x7f060248;
    public static int error_color_material_dark = 0x7f06024e;
    public static int error_color_material_light = 0x7f06024f;
    public static int font_orange = 0x7f060289;
    public static int foreground_material_dark = 0x7f06028a;
    public static int foreground_material_light = 0x7f06028b;
    public static int highlighted_text_material_dark = 0x7f0602e5;
    public static int highlighted_text_material_light = 0x7f0602e6;
    public static int item_title_disabled = 0x7f06030f;
    /**
     * item_title_disabled above is 0x7f06030f and this is 0x7f06059a, a difference of 651. That
     * leaves 650 values in between without any field.
     */
    public static int main_tab_checked_color = 0x7f06059a;
    public static int main_yellow = 0x7f06059b;
    public static int material_blue_grey_800 = 0x7f06059d;
    public static int material_blue_grey_900 = 0x7f06059e;
    public static int material_blue_grey_950 = 0x7f06059f;
    public static int material_cursor_color = 0x7f0605a0;
    public static int material_deep_teal_200 = 0x7f0605a1;
    public static int material_deep_teal_500 = 0x7f0605a2;
    public static int material_divider_color = 0x7f0605a3;
    /**
     * The material_grey_ names sort as strings, not as numbers. So 50 comes after 300, with the
     * values 0x7f0605e5 (100), 0x7f0605e6 (300) and 0x7f0605e7 (50). The value 0x7f0605e8 has no
     * field before 600 at 0x7f0605e9.
     */
    public static int material_grey_100 = 0x7f0605e5;
    public static int material_grey_300 = 0x7f0605e6;
    public static int material_grey_50 = 0x7f0605e7;
    public static int material_grey_600 = 0x7f0605e9;
    public static int material_grey_800 = 0x7f0605ea;
    public static int material_grey_850 = 0x7f0605eb;
    public static int material_grey_900 = 0x7f0605ec;
    public static int material_on_background_disabled = 0x7f0605f1;
    public static int material_on_background_emphasis_high_type = 0x7f0605f2;
    public static int material_on_background_emphasis_medium = 0x7f0605f3;
    public static int material_on_primary_disabled = 0x7f0605f4;
    public static int material_on_primary_emphasis_high_type = 0x7f0605f5;
    public static int material_on_primary_emphasis_medium = 0x7f0605f6;
    public static int material_on_surface_disabled = 0x7f0605f7;
    public static int material_on_surface_emphasis_high_type = 0x7f0605f8;
    public static int material_on_surface_emphasis_medium = 0x7f0605f9;
    public static int material_on_surface_stroke = 0x7f0605fa;
    /**
     * The material_slider_ and material_timepicker_ fields together form one gap-free run of 11
     * values, 0x7f06062f through 0x7f060639.
     */
    public static int material_slider_active_tick_marks_color = 0x7f06062f;
    public static int material_slider_active_track_color = 0x7f060630;
    public static int material_slider_halo_color = 0x7f060631;
    public static int material_slider_inactive_tick_marks_color = 0x7f060632;
    public static int material_slider_inactive_track_color = 0x7f060633;
    public static int material_slider_thumb_color = 0x7f060634;
    public static int material_timepicker_button_background = 0x7f060635;
    public static int material_timepicker_button_stroke = 0x7f060636;
    public static int material_timepicker_clock_text_color = 0x7f060637;
    public static int material_timepicker_clockface = 0x7f060638;
    public static int material_timepicker_modebutton_tint = 0x7f060639;
    public static int mission_subtitle_color = 0x7f060649;
    /**
     * The mtrl_ fields from here through mtrl_scrim_color are a gap-free run of 40 values,
     * 0x7f060655 to 0x7f06067c. The values 0x7f06067d to 0x7f060680 are then skipped before
     * mtrl_tabs_colored_ripple_color at 0x7f060681.
     */
    public static int mtrl_btn_bg_color_selector = 0x7f060655;
    public static int mtrl_btn_ripple_color = 0x7f060656;
    public static int mtrl_btn_stroke_color_selector = 0x7f060657;
    public static int mtrl_btn_text_btn_bg_color_selector = 0x7f060658;
    public static int mtrl_btn_text_btn_ripple_color = 0x7f060659;
    public static int mtrl_btn_text_color_disabled = 0x7f06065a;
    public static int mtrl_btn_text_color_selector = 0x7f06065b;
    public static int mtrl_btn_transparent_bg_color = 0x7f06065c;
    public static int mtrl_calendar_item_stroke_color = 0x7f06065d;
    public static int mtrl_calendar_selected_range = 0x7f06065e;
    public static int mtrl_card_view_foreground = 0x7f06065f;
    public static int mtrl_card_view_ripple = 0x7f060660;
    public static int mtrl_chip_background_color = 0x7f060661;
    public static int mtrl_chip_close_icon_tint = 0x7f060662;
    public static int mtrl_chip_surface_color = 0x7f060663;
    public static int mtrl_chip_text_color = 0x7f060664;
    public static int mtrl_choice_chip_background_color = 0x7f060665;
    public static int mtrl_choice_chip_ripple_color = 0x7f060666;
    public static int mtrl_choice_chip_text_color = 0x7f060667;
    public static int mtrl_error = 0x7f060668;
    public static int mtrl_fab_bg_color_selector = 0x7f060669;
    public static int mtrl_fab_icon_text_color_selector = 0x7f06066a;
    public static int mtrl_fab_ripple_color = 0x7f06066b;
    public static int mtrl_filled_background_color = 0x7f06066c;
    public static int mtrl_filled_icon_tint = 0x7f06066d;
    public static int mtrl_filled_stroke_color = 0x7f06066e;
    public static int mtrl_indicator_text_color = 0x7f06066f;
    public static int mtrl_navigation_bar_colored_item_tint = 0x7f060670;
    public static int mtrl_navigation_bar_colored_ripple_color = 0x7f060671;
    public static int mtrl_navigation_bar_item_tint = 0x7f060672;
    public static int mtrl_navigation_bar_ripple_color = 0x7f060673;
    public static int mtrl_navigation_item_background_color = 0x7f060674;
    public static int mtrl_navigation_item_icon_tint = 0x7f060675;
    public static int mtrl_navigation_item_text_color = 0x7f060676;
    public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f060677;
    public static int mtrl_on_surface_ripple_color = 0x7f060678;
    public static int mtrl_outlined_icon_tint = 0x7f060679;
    public static int mtrl_outlined_stroke_color = 0x7f06067a;
    public static int mtrl_popupmenu_overlay_color = 0x7f06067b;
    public static int mtrl_scrim_color = 0x7f06067c;
    public static int mtrl_tabs_colored_ripple_color = 0x7f060681;
    public static int mtrl_tabs_icon_color_selector = 0x7f060682;
    public static int mtrl_tabs_icon_color_selector_colored = 0x7f060683;
    public static int mtrl_tabs_legacy_text_color_selector = 0x7f060684;
    public static int mtrl_tabs_ripple_color = 0x7f060685;
    public static int mtrl_text_btn_text_color_selector = 0x7f060686;
    public static int mtrl_textinput_default_box_stroke_color = 0x7f060687;
    public static int mtrl_textinput_disabled_color = 0x7f060688;
    public static int mtrl_textinput_filled_box_default_background_color = 0x7f060689;
    public static int mtrl_textinput_focused_box_stroke_color = 0x7f06068a;
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f06068b;
    public static int notification_action_color_filter = 0x7f060697;
    public static int notification_icon_bg_color = 0x7f060698;
    public static int notification_material_background_media_default_color = 0x7f060699;
    /**
     * The primary_ pairs again put dark one below light, for example 0x7f06073e and 0x7f06073f.
     * The three values 0x7f060742 to 0x7f060744 have no field before
     * primary_text_default_material_dark.
     */
    public static int primary_dark_material_dark = 0x7f06073e;
    public static int primary_dark_material_light = 0x7f06073f;
    public static int primary_material_dark = 0x7f060740;
    public static int primary_material_light = 0x7f060741;
    public static int primary_text_default_material_dark = 0x7f060745;
    public static int primary_text_default_material_light = 0x7f060746;
    public static int primary_text_disabled_material_dark = 0x7f060747;
    public static int primary_text_disabled_material_light = 0x7f060748;
    public static int ripple_material_dark = 0x7f060771;
    public static int ripple_material_light = 0x7f060772;
    public static int secondary_text_default_material_dark = 0x7f06077a;
    public static int secondary_text_default_material_light = 0x7f06077b;
    public static int secondary_text_disabled_material_dark = 0x7f06077c;
    public static int secondary_text_disabled_material_light = 0x7f06077d;
    /**
     * These six switch_thumb_ fields are three dark/light pairs on the consecutive values
     * 0x7f06079f through 0x7f0607a4, with dark always on the lower value.
     */
    public static int switch_thumb_disabled_material_dark = 0x7f06079f;
    public static int switch_thumb_disabled_material_light = 0x7f0607a0;
    public static int switch_thumb_material_dark = 0x7f0607a1;
    public static int switch_thumb_material_light = 0x7f0607a2;
    public static int switch_thumb_normal_material_dark = 0x7f0607a3;
    public static int switch_thumb_normal_material_light = 0x7f0607a4;
    public static int tooltip_background_dark = 0x7f0607d6;
    public static int tooltip_background_light = 0x7f0607d7;
    public static int white = 0x7f06083e;
    public static int white_smoke = 0x7f06083f;
    /**
     * Highest value in the class: 0x7f06086a is 2131099648 + 0x86a (2154) = 2131101802. Every
     * value here therefore lies between 2131099648 and 2131101802 inclusive.
     */
    public static int yellow = 0x7f06086a;
}
