/*
 * Maps a fixed set of names to distinct int values through public static fields of an abstract
 * class that has no methods, so callers read them as ColorResourceIds.name. The class keeps no
 * behaviour and no instance state, and because it is abstract it cannot be instantiated directly.
 * Every field is static but not final, so none is a compile-time constant. Other classes read the
 * current value at run time rather than inlining it, and the fields cannot serve as switch case
 * labels. Any code may also assign them, and later readers then see the new value.
 */
package app.resources;

/**
 * 颜色资源 ID 引用类
 */
public abstract class ColorResourceIds {
    /**
     * Values rise strictly from this first field to the last. No two fields share a value, and
     * every value lies between 2131099648 and 2131101802, well inside the positive int range. From
     * here to accent_material_light, each value is one more than the previous, so 2131099648 plus
     * 26 gives 2131099674.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    public static int abc_decor_view_status_guard_light = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    public static int accent_material_dark = 2131099673;
    public static int accent_material_light = 2131099674;
    /**
     * The sequence resumes at 2131099693 instead of 2131099675. Code must use the field by name
     * and never compute one value from another by adding an offset, because the steps are not
     * uniform.
     */
    public static int androidx_core_ripple_material_light = 2131099693;
    public static int androidx_core_secondary_text_default_material_light = 2131099694;
    public static int background_floating_material_dark = 2131099708;
    public static int background_floating_material_light = 2131099709;
    public static int background_material_dark = 2131099710;
    public static int background_material_light = 2131099711;
    public static int bright_foreground_disabled_material_dark = 2131099738;
    public static int bright_foreground_disabled_material_light = 2131099739;
    public static int bright_foreground_inverse_material_dark = 2131099740;
    public static int bright_foreground_inverse_material_light = 2131099741;
    public static int bright_foreground_material_dark = 2131099742;
    public static int bright_foreground_material_light = 2131099743;
    public static int button_material_dark = 2131099799;
    public static int button_material_light = 2131099800;
    public static int cardview_dark_background = 2131099804;
    public static int cardview_light_background = 2131099805;
    public static int cardview_shadow_end_color = 2131099806;
    public static int cardview_shadow_start_color = 2131099807;
    /**
     * Names in this class are case-sensitive Java identifiers, so cartV3_background_color and a
     * lower-case spelling would be different fields. Only the spellings declared here compile.
     */
    public static int cartV3_background_color = 2131099808;
    public static int cartV3_productItemBG_color = 2131099809;
    /**
     * Within this color_ prefix, the order follows character codes, with upper-case names first,
     * as the ascending values show. The lower-case run starts at color_c9c9c9 = 2131099932, right
     * after color_FFF6F0 = 2131099931.
     */
    public static int color_00000000 = 2131099878;
    public static int color_017E3B = 2131099879;
    public static int color_028740 = 2131099880;
    public static int color_111111 = 2131099881;
    public static int color_191919 = 2131099882;
    public static int color_1a1a1a = 2131099883;
    public static int color_228B22 = 2131099884;
    public static int color_303030 = 2131099885;
    public static int color_333333 = 2131099886;
    /**
     * The step from color_333333 (2131099886) to this field is 3, not 1. This is another place
     * where values are not contiguous.
     */
    public static int color_474747 = 2131099889;
    public static int color_4C898989 = 2131099890;
    public static int color_50C050 = 2131099891;
    public static int color_585858 = 2131099892;
    public static int color_5E5E5E = 2131099893;
    public static int color_66666666 = 2131099894;
    public static int color_70000000 = 2131099896;
    public static int color_757575 = 2131099897;
    public static int color_80191919 = 2131099898;
    public static int color_898989 = 2131099900;
    public static int color_8C8C8C = 2131099901;
    public static int color_99191919 = 2131099902;
    public static int color_999999 = 2131099903;
    public static int color_A3A3A3 = 2131099904;
    public static int color_AEAEAE = 2131099905;
    public static int color_B2FFFFFF = 2131099906;
    public static int color_BE7600 = 2131099907;
    public static int color_CCCCCC = 2131099908;
    public static int color_D0D0D0 = 2131099909;
    public static int color_D1D1D1 = 2131099910;
    public static int color_D48C00 = 2131099911;
    public static int color_DBDBDB = 2131099912;
    public static int color_DDFFFFFF = 2131099913;
    public static int color_E1E1E1 = 2131099914;
    public static int color_E6F3EC = 2131099915;
    public static int color_E7E7E7 = 2131099916;
    public static int color_E8E8E8 = 2131099917;
    public static int color_E9C276 = 2131099918;
    public static int color_EAEAEA = 2131099919;
    public static int color_EEEEEE = 2131099920;
    public static int color_F2FBF2 = 2131099921;
    public static int color_F3F3F3 = 2131099922;
    /**
     * This field (2131099923) and color_f7f7f7 (2131099936) differ only in letter case, yet they
     * are separate fields with different values. Choosing the wrong case silently yields the other
     * id.
     */
    public static int color_F7F7F7 = 2131099923;
    public static int color_F7F8FA = 2131099924;
    public static int color_FA6400 = 2131099925;
    public static int color_FF4E4E = 2131099926;
    /**
     * This field (2131099927) and color_ff6900 (2131099938) are likewise two distinct fields whose
     * names differ only in case. The same suffix also appears under elementcell_clo_ff6900 with
     * yet another value, 2131100228.
     */
    public static int color_FF6900 = 2131099927;
    public static int color_FFD2B2 = 2131099928;
    public static int color_FFE6D5 = 2131099929;
    public static int color_FFF0E5 = 2131099930;
    public static int color_FFF6F0 = 2131099931;
    public static int color_c9c9c9 = 2131099932;
    public static int color_e4e4e4 = 2131099934;
    public static int color_f7f7f7 = 2131099936;
    public static int color_ff6900 = 2131099938;
    public static int color_ffd400 = 2131099939;
    public static int color_ffd9bf = 2131099940;
    public static int color_ffffff = 2131099942;
    /**
     * This has its own value, 2131099943, apart from both color_F7F7F7 and color_f7f7f7, even
     * though its name ends in the same characters.
     */
    public static int color_search_bg_f7f7f7 = 2131099943;
    public static int color_search_border_d0d0d0 = 2131099944;
    public static int color_trade_in_v3_hk_phone_info_hint = 2131099945;
    /**
     * The values jump here from 2131099945 to 2131100058, and the run of one-step increments
     * restarts.
     */
    public static int default_shadow_color = 2131100058;
    public static int default_shadowback_color = 2131100059;
    public static int default_textColor = 2131100060;
    public static int design_bottom_navigation_shadow_color = 2131100067;
    public static int design_box_stroke_color = 2131100068;
    public static int design_dark_default_color_background = 2131100069;
    public static int design_dark_default_color_error = 2131100070;
    public static int design_dark_default_color_on_background = 2131100071;
    public static int design_dark_default_color_on_error = 2131100072;
    public static int design_dark_default_color_on_primary = 2131100073;
    public static int design_dark_default_color_on_secondary = 2131100074;
    public static int design_dark_default_color_on_surface = 2131100075;
    public static int design_dark_default_color_primary = 2131100076;
    public static int design_dark_default_color_primary_dark = 2131100077;
    public static int design_dark_default_color_primary_variant = 2131100078;
    public static int design_dark_default_color_secondary = 2131100079;
    public static int design_dark_default_color_secondary_variant = 2131100080;
    public static int design_dark_default_color_surface = 2131100081;
    /**
     * The design_default_ fields mirror the design_dark_default_ names above them one for one.
     * Each pair still holds two different values, for example 2131100069 for the dark background
     * and 2131100082 here.
     */
    public static int design_default_color_background = 2131100082;
    public static int design_default_color_error = 2131100083;
    public static int design_default_color_on_background = 2131100084;
    public static int design_default_color_on_error = 2131100085;
    public static int design_default_color_on_primary = 2131100086;
    public static int design_default_color_on_secondary = 2131100087;
    public static int design_default_color_on_surface = 2131100088;
    public static int design_default_color_primary = 2131100089;
    public static int design_default_color_primary_dark = 2131100090;
    public static int design_default_color_primary_variant = 2131100091;
    public static int design_default_color_secondary = 2131100092;
    public static int design_default_color_secondary_variant = 2131100093;
    public static int design_default_color_surface = 2131100094;
    public static int design_error = 2131100095;
    public static int design_fab_shadow_end_color = 2131100096;
    public static int design_fab_shadow_mid_color = 2131100097;
    public static int design_fab_shadow_start_color = 2131100098;
    public static int design_fab_stroke_end_inner_color = 2131100099;
    public static int design_fab_stroke_end_outer_color = 2131100100;
    public static int design_fab_stroke_top_inner_color = 2131100101;
    public static int design_fab_stroke_top_outer_color = 2131100102;
    public static int design_icon_tint = 2131100103;
    public static int design_snackbar_background_color = 2131100104;
    public static int dim_foreground_disabled_material_dark = 2131100147;
    public static int dim_foreground_disabled_material_light = 2131100148;
    public static int dim_foreground_material_dark = 2131100149;
    public static int dim_foreground_material_light = 2131100150;
    public static int divide_color = 2131100155;
    public static int elementbg_f5f5f5 = 2131100186;
    /**
     * The elementcell_clo_ run spans 2131100187 to 2131100232 with no skipped values. Entries that
     * share a suffix with a color_ field, such as 333333, 50C050 or BE7600, still hold different
     * values from their color_ counterparts.
     */
    public static int elementcell_clo_000000 = 2131100187;
    public static int elementcell_clo_00000000 = 2131100188;
    public static int elementcell_clo_191919 = 2131100189;
    public static int elementcell_clo_2e000000 = 2131100190;
    public static int elementcell_clo_333333 = 2131100191;
    public static int elementcell_clo_3F51B5 = 2131100192;
    public static int elementcell_clo_40191919 = 2131100193;
    public static int elementcell_clo_4AC000000 = 2131100194;
    public static int elementcell_clo_4C898989 = 2131100195;
    public static int elementcell_clo_4D000000 = 2131100196;
    public static int elementcell_clo_50C050 = 2131100197;
    public static int elementcell_clo_66ffffff = 2131100198;
    public static int elementcell_clo_785A25 = 2131100199;
    public static int elementcell_clo_898989 = 2131100200;
    public static int elementcell_clo_99000000 = 2131100201;
    public static int elementcell_clo_A5A1A1 = 2131100202;
    public static int elementcell_clo_AD000000 = 2131100203;
    public static int elementcell_clo_B4802B = 2131100204;
    public static int elementcell_clo_BE7600 = 2131100205;
    public static int elementcell_clo_C0191919 = 2131100206;
    public static int elementcell_clo_C0C7D3 = 2131100207;
    public static int elementcell_clo_DDDDDD = 2131100208;
    public static int elementcell_clo_E2E2E2 = 2131100209;
    public static int elementcell_clo_E7E7E7 = 2131100210;
    public static int elementcell_clo_E8CDA1 = 2131100211;
    public static int elementcell_clo_F5E6C7 = 2131100212;
    public static int elementcell_clo_F7F7F7 = 2131100213;
    public static int elementcell_clo_F7F7F8 = 2131100214;
    public static int elementcell_clo_FBEED5 = 2131100215;
    public static int elementcell_clo_FF0000 = 2131100216;
    public static int elementcell_clo_FF191919 = 2131100217;
    public static int elementcell_clo_FF9704 = 2131100218;
    public static int elementcell_clo_FF9800 = 2131100219;
    public static int elementcell_clo_FFBA1F = 2131100220;
    public static int elementcell_clo_FFE0E0E0 = 2131100221;
    /**
     * This field (2131100222) and elementcell_clo_ffffffff (2131100232) are distinct fields with
     * distinct values. Callers must pick the exact name they need.
     */
    public static int elementcell_clo_FFFFFF = 2131100222;
    public static int elementcell_clo_FFeeeeee = 2131100223;
    public static int elementcell_clo_cc191919 = 2131100224;
    public static int elementcell_clo_d0d0d0 = 2131100225;
    public static int elementcell_clo_ff222222 = 2131100226;
    public static int elementcell_clo_ff524fe9 = 2131100227;
    public static int elementcell_clo_ff6900 = 2131100228;
    public static int elementcell_clo_ff999999 = 2131100229;
    public static int elementcell_clo_ffdddddd = 2131100230;
    public static int elementcell_clo_fff7f7f7 = 2131100231;
    public static int elementcell_clo_ffffffff = 2131100232;
    public static int error_color_material_dark = 2131100238;
    public static int error_color_material_light = 2131100239;
    public static int font_orange = 2131100297;
    public static int foreground_material_dark = 2131100298;
    public static int foreground_material_light = 2131100299;
    public static int highlighted_text_material_dark = 2131100389;
    public static int highlighted_text_material_light = 2131100390;
    public static int item_title_disabled = 2131100431;
    /**
     * The values jump from 2131100431 to 2131101082 between item_title_disabled and this field.
     */
    public static int main_tab_checked_color = 2131101082;
    public static int main_yellow = 2131101083;
    public static int material_blue_grey_800 = 2131101085;
    public static int material_blue_grey_900 = 2131101086;
    public static int material_blue_grey_950 = 2131101087;
    public static int material_cursor_color = 2131101088;
    public static int material_deep_teal_200 = 2131101089;
    public static int material_deep_teal_500 = 2131101090;
    public static int material_divider_color = 2131101091;
    public static int material_grey_100 = 2131101157;
    public static int material_grey_300 = 2131101158;
    public static int material_grey_50 = 2131101159;
    public static int material_grey_600 = 2131101161;
    public static int material_grey_800 = 2131101162;
    public static int material_grey_850 = 2131101163;
    public static int material_grey_900 = 2131101164;
    public static int material_on_background_disabled = 2131101169;
    public static int material_on_background_emphasis_high_type = 2131101170;
    public static int material_on_background_emphasis_medium = 2131101171;
    public static int material_on_primary_disabled = 2131101172;
    public static int material_on_primary_emphasis_high_type = 2131101173;
    public static int material_on_primary_emphasis_medium = 2131101174;
    public static int material_on_surface_disabled = 2131101175;
    public static int material_on_surface_emphasis_high_type = 2131101176;
    public static int material_on_surface_emphasis_medium = 2131101177;
    public static int material_on_surface_stroke = 2131101178;
    /**
     * The material_slider_ and material_timepicker_ fields form one consecutive block from
     * 2131101231 to 2131101241.
     */
    public static int material_slider_active_tick_marks_color = 2131101231;
    public static int material_slider_active_track_color = 2131101232;
    public static int material_slider_halo_color = 2131101233;
    public static int material_slider_inactive_tick_marks_color = 2131101234;
    public static int material_slider_inactive_track_color = 2131101235;
    public static int material_slider_thumb_color = 2131101236;
    public static int material_timepicker_button_background = 2131101237;
    public static int material_timepicker_button_stroke = 2131101238;
    public static int material_timepicker_clock_text_color = 2131101239;
    public static int material_timepicker_clockface = 2131101240;
    public static int material_timepicker_modebutton_tint = 2131101241;
    public static int mission_subtitle_color = 2131101257;
    /**
     * The mtrl_ fields run from 2131101269 to 2131101323 and are consecutive except for one step.
     * The value moves from 2131101308 at mtrl_scrim_color to 2131101313 at
     * mtrl_tabs_colored_ripple_color.
     */
    public static int mtrl_btn_bg_color_selector = 2131101269;
    public static int mtrl_btn_ripple_color = 2131101270;
    public static int mtrl_btn_stroke_color_selector = 2131101271;
    public static int mtrl_btn_text_btn_bg_color_selector = 2131101272;
    public static int mtrl_btn_text_btn_ripple_color = 2131101273;
    public static int mtrl_btn_text_color_disabled = 2131101274;
    public static int mtrl_btn_text_color_selector = 2131101275;
    public static int mtrl_btn_transparent_bg_color = 2131101276;
    public static int mtrl_calendar_item_stroke_color = 2131101277;
    public static int mtrl_calendar_selected_range = 2131101278;
    public static int mtrl_card_view_foreground = 2131101279;
    public static int mtrl_card_view_ripple = 2131101280;
    public static int mtrl_chip_background_color = 2131101281;
    public static int mtrl_chip_close_icon_tint = 2131101282;
    public static int mtrl_chip_surface_color = 2131101283;
    public static int mtrl_chip_text_color = 2131101284;
    public static int mtrl_choice_chip_background_color = 2131101285;
    public static int mtrl_choice_chip_ripple_color = 2131101286;
    public static int mtrl_choice_chip_text_color = 2131101287;
    public static int mtrl_error = 2131101288;
    public static int mtrl_fab_bg_color_selector = 2131101289;
    public static int mtrl_fab_icon_text_color_selector = 2131101290;
    public static int mtrl_fab_ripple_color = 2131101291;
    public static int mtrl_filled_background_color = 2131101292;
    public static int mtrl_filled_icon_tint = 2131101293;
    public static int mtrl_filled_stroke_color = 2131101294;
    public static int mtrl_indicator_text_color = 2131101295;
    public static int mtrl_navigation_bar_colored_item_tint = 2131101296;
    public static int mtrl_navigation_bar_colored_ripple_color = 2131101297;
    public static int mtrl_navigation_bar_item_tint = 2131101298;
    public static int mtrl_navigation_bar_ripple_color = 2131101299;
    public static int mtrl_navigation_item_background_color = 2131101300;
    public static int mtrl_navigation_item_icon_tint = 2131101301;
    public static int mtrl_navigation_item_text_color = 2131101302;
    public static int mtrl_on_primary_text_btn_text_color_selector = 2131101303;
    public static int mtrl_on_surface_ripple_color = 2131101304;
    public static int mtrl_outlined_icon_tint = 2131101305;
    public static int mtrl_outlined_stroke_color = 2131101306;
    public static int mtrl_popupmenu_overlay_color = 2131101307;
    public static int mtrl_scrim_color = 2131101308;
    public static int mtrl_tabs_colored_ripple_color = 2131101313;
    public static int mtrl_tabs_icon_color_selector = 2131101314;
    public static int mtrl_tabs_icon_color_selector_colored = 2131101315;
    public static int mtrl_tabs_legacy_text_color_selector = 2131101316;
    public static int mtrl_tabs_ripple_color = 2131101317;
    public static int mtrl_text_btn_text_color_selector = 2131101318;
    public static int mtrl_textinput_default_box_stroke_color = 2131101319;
    public static int mtrl_textinput_disabled_color = 2131101320;
    public static int mtrl_textinput_filled_box_default_background_color = 2131101321;
    public static int mtrl_textinput_focused_box_stroke_color = 2131101322;
    public static int mtrl_textinput_hovered_box_stroke_color = 2131101323;
    public static int notification_action_color_filter = 2131101335;
    public static int notification_icon_bg_color = 2131101336;
    public static int notification_material_background_media_default_color = 2131101337;
    public static int primary_dark_material_dark = 2131101502;
    public static int primary_dark_material_light = 2131101503;
    public static int primary_material_dark = 2131101504;
    public static int primary_material_light = 2131101505;
    public static int primary_text_default_material_dark = 2131101509;
    public static int primary_text_default_material_light = 2131101510;
    public static int primary_text_disabled_material_dark = 2131101511;
    public static int primary_text_disabled_material_light = 2131101512;
    public static int ripple_material_dark = 2131101553;
    public static int ripple_material_light = 2131101554;
    public static int secondary_text_default_material_dark = 2131101562;
    public static int secondary_text_default_material_light = 2131101563;
    public static int secondary_text_disabled_material_dark = 2131101564;
    public static int secondary_text_disabled_material_light = 2131101565;
    public static int switch_thumb_disabled_material_dark = 2131101599;
    public static int switch_thumb_disabled_material_light = 2131101600;
    public static int switch_thumb_material_dark = 2131101601;
    public static int switch_thumb_material_light = 2131101602;
    public static int switch_thumb_normal_material_dark = 2131101603;
    public static int switch_thumb_normal_material_light = 2131101604;
    public static int tooltip_background_dark = 2131101654;
    public static int tooltip_background_light = 2131101655;
    /**
     * Here white is 2131101758 and white_smoke is 2131101759, next to each other but distinct.
     * Color names elsewhere, such as color_ffffff at 2131099942, are unrelated fields.
     */
    public static int white = 2131101758;
    public static int white_smoke = 2131101759;
    /**
     * This field holds the largest value in the class, 2131101802, and it is not the same field as
     * main_yellow (2131101083). New fields need values that do not collide with any existing one,
     * since nothing here enforces uniqueness.
     */
    public static int yellow = 2131101802;
}
