/*
 * Maps color resource names to int identifiers through public static fields, which callers read as
 * ColorRes.name without making an instance, since the class is abstract. Each field's doc tag
 * names the color resource it stands for. The fields are not final, so they are not compile-time
 * constants: they cannot serve as switch case labels, and any code may reassign them, after which
 * every later read sees the new value. The values rise through the file but skip ranges
 * (accent_material_light is 2131099674, the next field is 2131099693), so no identifier can be
 * derived from a neighbour's by adding one.
 */
package app.resource;

/**
 * Turns off these warning categories for the whole class, every field included, so unreferenced
 * fields and hex-style names such as elementcell_clo_4AC000000 raise no compiler or spell-check
 * inspection warnings; it has no effect at run time. Names are case-sensitive, so color_FF6900
 * (2131099927) and color_ff6900 (2131099938) are separate fields with different identifiers, as
 * are color_F7F7F7 and color_f7f7f7, and choosing one over the other changes the identifier a
 * caller gets.
 */
@SuppressWarnings({"unchecked","unused", "SpellCheckingInspection"})
public abstract class ColorRes {

 
         /**@app:color/abc_background_cache_hint_selector_material_dark */
         public static int abc_background_cache_hint_selector_material_dark = 2131099648;
 
         /**@app:color/abc_background_cache_hint_selector_material_light */
         public static int abc_background_cache_hint_selector_material_light = 2131099649;
 
         /**@app:color/abc_btn_colored_borderless_text_material */
         public static int abc_btn_colored_borderless_text_material = 2131099650;
 
         /**@app:color/abc_btn_colored_text_material */
         public static int abc_btn_colored_text_material = 2131099651;
 
         /**@app:color/abc_color_highlight_material */
         public static int abc_color_highlight_material = 2131099652;
 
         /**@app:color/abc_decor_view_status_guard */
         public static int abc_decor_view_status_guard = 2131099653;
 
         /**@app:color/abc_decor_view_status_guard_light */
         public static int abc_decor_view_status_guard_light = 2131099654;
 
         /**@app:color/abc_hint_foreground_material_dark */
         public static int abc_hint_foreground_material_dark = 2131099655;
 
         /**@app:color/abc_hint_foreground_material_light */
         public static int abc_hint_foreground_material_light = 2131099656;
 
         /**@app:color/abc_primary_text_disable_only_material_dark */
         public static int abc_primary_text_disable_only_material_dark = 2131099657;
 
         /**@app:color/abc_primary_text_disable_only_material_light */
         public static int abc_primary_text_disable_only_material_light = 2131099658;
 
         /**@app:color/abc_primary_text_material_dark */
         public static int abc_primary_text_material_dark = 2131099659;
 
         /**@app:color/abc_primary_text_material_light */
         public static int abc_primary_text_material_light = 2131099660;
 
         /**@app:color/abc_search_url_text */
         public static int abc_search_url_text = 2131099661;
 
         /**@app:color/abc_search_url_text_normal */
         public static int abc_search_url_text_normal = 2131099662;
 
         /**@app:color/abc_search_url_text_pressed */
         public static int abc_search_url_text_pressed = 2131099663;
 
         /**@app:color/abc_search_url_text_selected */
         public static int abc_search_url_text_selected = 2131099664;
 
         /**@app:color/abc_secondary_text_material_dark */
         public static int abc_secondary_text_material_dark = 2131099665;
 
         /**@app:color/abc_secondary_text_material_light */
         public static int abc_secondary_text_material_light = 2131099666;
 
         /**@app:color/abc_tint_btn_checkable */
         public static int abc_tint_btn_checkable = 2131099667;
 
         /**@app:color/abc_tint_default */
         public static int abc_tint_default = 2131099668;
 
         /**@app:color/abc_tint_edittext */
         public static int abc_tint_edittext = 2131099669;
 
         /**@app:color/abc_tint_seek_thumb */
         public static int abc_tint_seek_thumb = 2131099670;
 
         /**@app:color/abc_tint_spinner */
         public static int abc_tint_spinner = 2131099671;
 
         /**@app:color/abc_tint_switch_track */
         public static int abc_tint_switch_track = 2131099672;
 
         /**@app:color/accent_material_dark */
         public static int accent_material_dark = 2131099673;
 
         /**@app:color/accent_material_light */
         public static int accent_material_light = 2131099674;
 
         /**@app:color/androidx_core_ripple_material_light */
         public static int androidx_core_ripple_material_light = 2131099693;
 
         /**@app:color/androidx_core_secondary_text_default_material_light */
         public static int androidx_core_secondary_text_default_material_light = 2131099694;
 
         /**@app:color/background_floating_material_dark */
         public static int background_floating_material_dark = 2131099708;
 
         /**@app:color/background_floating_material_light */
         public static int background_floating_material_light = 2131099709;
 
         /**@app:color/background_material_dark */
         public static int background_material_dark = 2131099710;
 
         /**@app:color/background_material_light */
         public static int background_material_light = 2131099711;
 
         /**@app:color/bright_foreground_disabled_material_dark */
         public static int bright_foreground_disabled_material_dark = 2131099738;
 
         /**@app:color/bright_foreground_disabled_material_light */
         public static int bright_foreground_disabled_material_light = 2131099739;
 
         /**@app:color/bright_foreground_inverse_material_dark */
         public static int bright_foreground_inverse_material_dark = 2131099740;
 
         /**@app:color/bright_foreground_inverse_material_light */
         public static int bright_foreground_inverse_material_light = 2131099741;
 
         /**@app:color/bright_foreground_material_dark */
         public static int bright_foreground_material_dark = 2131099742;
 
         /**@app:color/bright_foreground_material_light */
         public static int bright_foreground_material_light = 2131099743;
 
         /**@app:color/button_material_dark */
         public static int button_material_dark = 2131099799;
 
         /**@app:color/button_material_light */
         public static int button_material_light = 2131099800;
 
         /**@app:color/cardview_dark_background */
         public static int cardview_dark_background = 2131099804;
 
         /**@app:color/cardview_light_background */
         public static int cardview_light_background = 2131099805;
 
         /**@app:color/cardview_shadow_end_color */
         public static int cardview_shadow_end_color = 2131099806;
 
         /**@app:color/cardview_shadow_start_color */
         public static int cardview_shadow_start_color = 2131099807;
 
         /**@app:color/cartV3_background_color */
         public static int cartV3_background_color = 2131099808;
 
         /**@app:color/cartV3_productItemBG_color */
         public static int cartV3_productItemBG_color = 2131099809;
 
         /**@app:color/color_00000000 */
         public static int color_00000000 = 2131099878;
 
         /**@app:color/color_017E3B */
         public static int color_017E3B = 2131099879;
 
         /**@app:color/color_028740 */
         public static int color_028740 = 2131099880;
 
         /**@app:color/color_111111 */
         public static int color_111111 = 2131099881;
 
         /**@app:color/color_191919 */
         public static int color_191919 = 2131099882;
 
         /**@app:color/color_1a1a1a */
         public static int color_1a1a1a = 2131099883;
 
         /**@app:color/color_228B22 */
         public static int color_228B22 = 2131099884;
 
         /**@app:color/color_303030 */
         public static int color_303030 = 2131099885;
 
         /**@app:color/color_333333 */
         public static int color_333333 = 2131099886;
 
         /**@app:color/color_474747 */
         public static int color_474747 = 2131099889;
 
         /**@app:color/color_4C898989 */
         public static int color_4C898989 = 2131099890;
 
         /**@app:color/color_50C050 */
         public static int color_50C050 = 2131099891;
 
         /**@app:color/color_585858 */
         public static int color_585858 = 2131099892;
 
         /**@app:color/color_5E5E5E */
         public static int color_5E5E5E = 2131099893;
 
         /**@app:color/color_66666666 */
         public static int color_66666666 = 2131099894;
 
         /**@app:color/color_70000000 */
         public static int color_70000000 = 2131099896;
 
         /**@app:color/color_757575 */
         public static int color_757575 = 2131099897;
 
         /**@app:color/color_80191919 */
         public static int color_80191919 = 2131099898;
 
         /**@app:color/color_898989 */
         public static int color_898989 = 2131099900;
 
         /**@app:color/color_8C8C8C */
         public static int color_8C8C8C = 2131099901;
 
         /**@app:color/color_99191919 */
         public static int color_99191919 = 2131099902;
 
         /**@app:color/color_999999 */
         public static int color_999999 = 2131099903;
 
         /**@app:color/color_A3A3A3 */
         public static int color_A3A3A3 = 2131099904;
 
         /**@app:color/color_AEAEAE */
         public static int color_AEAEAE = 2131099905;
 
         /**@app:color/color_B2FFFFFF */
         public static int color_B2FFFFFF = 2131099906;
 
         /**@app:color/color_BE7600 */
         public static int color_BE7600 = 2131099907;
 
         /**@app:color/color_CCCCCC */
         public static int color_CCCCCC = 2131099908;
 
         /**@app:color/color_D0D0D0 */
         public static int color_D0D0D0 = 2131099909;
 
         /**@app:color/color_D1D1D1 */
         public static int color_D1D1D1 = 2131099910;
 
         /**@app:color/color_D48C00 */
         public static int color_D48C00 = 2131099911;
 
         /**@app:color/color_DBDBDB */
         public static int color_DBDBDB = 2131099912;
 
         /**@app:color/color_DDFFFFFF */
         public static int color_DDFFFFFF = 2131099913;
 
         /**@app:color/color_E1E1E1 */
         public static int color_E1E1E1 = 2131099914;
 
         /**@app:color/color_E6F3EC */
         public static int color_E6F3EC = 2131099915;
 
         /**@app:color/color_E7E7E7 */
         public static int color_E7E7E7 = 2131099916;
 
         /**@app:color/color_E8E8E8 */
         public static int color_E8E8E8 = 2131099917;
 
         /**@app:color/color_E9C276 */
         public static int color_E9C276 = 2131099918;
 
         /**@app:color/color_EAEAEA */
         public static int color_EAEAEA = 2131099919;
 
         /**@app:color/color_EEEEEE */
         public static int color_EEEEEE = 2131099920;
 
         /**@app:color/color_F2FBF2 */
         public static int color_F2FBF2 = 2131099921;
 
         /**@app:color/color_F3F3F3 */
         public static int color_F3F3F3 = 2131099922;
 
         /**@app:color/color_F7F7F7 */
         public static int color_F7F7F7 = 2131099923;
 
         /**@app:color/color_F7F8FA */
         public static int color_F7F8FA = 2131099924;
 
         /**@app:color/color_FA6400 */
         public static int color_FA6400 = 2131099925;
 
         /**@app:color/color_FF4E4E */
         public static int color_FF4E4E = 2131099926;
 
         /**@app:color/color_FF6900 */
         public static int color_FF6900 = 2131099927;
 
         /**@app:color/color_FFD2B2 */
         public static int color_FFD2B2 = 2131099928;
 
         /**@app:color/color_FFE6D5 */
         public static int color_FFE6D5 = 2131099929;
 
         /**@app:color/color_FFF0E5 */
         public static int color_FFF0E5 = 2131099930;
 
         /**@app:color/color_FFF6F0 */
         public static int color_FFF6F0 = 2131099931;
 
         /**@app:color/color_c9c9c9 */
         public static int color_c9c9c9 = 2131099932;
 
         /**@app:color/color_e4e4e4 */
         public static int color_e4e4e4 = 2131099934;
 
         /**@app:color/color_f7f7f7 */
         public static int color_f7f7f7 = 2131099936;
 
         /**@app:color/color_ff6900 */
         public static int color_ff6900 = 2131099938;
 
         /**@app:color/color_ffd400 */
         public static int color_ffd400 = 2131099939;
 
         /**@app:color/color_ffd9bf */
         public static int color_ffd9bf = 2131099940;
 
         /**@app:color/color_ffffff */
         public static int color_ffffff = 2131099942;
 
         /**@app:color/color_search_bg_f7f7f7 */
         public static int color_search_bg_f7f7f7 = 2131099943;
 
         /**@app:color/color_search_border_d0d0d0 */
         public static int color_search_border_d0d0d0 = 2131099944;
 
         /**@app:color/color_trade_in_v3_hk_phone_info_hint */
         public static int color_trade_in_v3_hk_phone_info_hint = 2131099945;
 
         /**@app:color/default_shadow_color */
         public static int default_shadow_color = 2131100058;
 
         /**@app:color/default_shadowback_color */
         public static int default_shadowback_color = 2131100059;
 
         /**@app:color/default_textColor */
         public static int default_textColor = 2131100060;
 
         /**@app:color/design_bottom_navigation_shadow_color */
         public static int design_bottom_navigation_shadow_color = 2131100067;
 
         /**@app:color/design_box_stroke_color */
         public static int design_box_stroke_color = 2131100068;
 
         /**@app:color/design_dark_default_color_background */
         public static int design_dark_default_color_background = 2131100069;
 
         /**@app:color/design_dark_default_color_error */
         public static int design_dark_default_color_error = 2131100070;
 
         /**@app:color/design_dark_default_color_on_background */
         public static int design_dark_default_color_on_background = 2131100071;
 
         /**@app:color/design_dark_default_color_on_error */
         public static int design_dark_default_color_on_error = 2131100072;
 
         /**@app:color/design_dark_default_color_on_primary */
         public static int design_dark_default_color_on_primary = 2131100073;
 
         /**@app:color/design_dark_default_color_on_secondary */
         public static int design_dark_default_color_on_secondary = 2131100074;
 
         /**@app:color/design_dark_default_color_on_surface */
         public static int design_dark_default_color_on_surface = 2131100075;
 
         /**@app:color/design_dark_default_color_primary */
         public static int design_dark_default_color_primary = 2131100076;
 
         /**@app:color/design_dark_default_color_primary_dark */
         public static int design_dark_default_color_primary_dark = 2131100077;
 
         /**@app:color/design_dark_default_color_primary_variant */
         public static int design_dark_default_color_primary_variant = 2131100078;
 
         /**@app:color/design_dark_default_color_secondary */
         public static int design_dark_default_color_secondary = 2131100079;
 
         /**@app:color/design_dark_default_color_secondary_variant */
         public static int design_dark_default_color_secondary_variant = 2131100080;
 
         /**@app:color/design_dark_default_color_surface */
         public static int design_dark_default_color_surface = 2131100081;
 
         /**@app:color/design_default_color_background */
         public static int design_default_color_background = 2131100082;
 
         /**@app:color/design_default_color_error */
         public static int design_default_color_error = 2131100083;
 
         /**@app:color/design_default_color_on_background */
         public static int design_default_color_on_background = 2131100084;
 
         /**@app:color/design_default_color_on_error */
         public static int design_default_color_on_error = 2131100085;
 
         /**@app:color/design_default_color_on_primary */
         public static int design_default_color_on_primary = 2131100086;
 
         /**@app:color/design_default_color_on_secondary */
         public static int design_default_color_on_secondary = 2131100087;
 
         /**@app:color/design_default_color_on_surface */
         public static int design_default_color_on_surface = 2131100088;
 
         /**@app:color/design_default_color_primary */
         public static int design_default_color_primary = 2131100089;
 
         /**@app:color/design_default_color_primary_dark */
         public static int design_default_color_primary_dark = 2131100090;
 
         /**@app:color/design_default_color_primary_variant */
         public static int design_default_color_primary_variant = 2131100091;
 
         /**@app:color/design_default_color_secondary */
         public static int design_default_color_secondary = 2131100092;
 
         /**@app:color/design_default_color_secondary_variant */
         public static int design_default_color_secondary_variant = 2131100093;
 
         /**@app:color/design_default_color_surface */
         public static int design_default_color_surface = 2131100094;
 
         /**@app:color/design_error */
         public static int design_error = 2131100095;
 
         /**@app:color/design_fab_shadow_end_color */
         public static int design_fab_shadow_end_color = 2131100096;
 
         /**@app:color/design_fab_shadow_mid_color */
         public static int design_fab_shadow_mid_color = 2131100097;
 
         /**@app:color/design_fab_shadow_start_color */
         public static int design_fab_shadow_start_color = 2131100098;
 
         /**@app:color/design_fab_stroke_end_inner_color */
         public static int design_fab_stroke_end_inner_color = 2131100099;
 
         /**@app:color/design_fab_stroke_end_outer_color */
         public static int design_fab_stroke_end_outer_color = 2131100100;
 
         /**@app:color/design_fab_stroke_top_inner_color */
         public static int design_fab_stroke_top_inner_color = 2131100101;
 
         /**@app:color/design_fab_stroke_top_outer_color */
         public static int design_fab_stroke_top_outer_color = 2131100102;
 
         /**@app:color/design_icon_tint */
         public static int design_icon_tint = 2131100103;
 
         /**@app:color/design_snackbar_background_color */
         public static int design_snackbar_background_color = 2131100104;
 
         /**@app:color/dim_foreground_disabled_material_dark */
         public static int dim_foreground_disabled_material_dark = 2131100147;
 
         /**@app:color/dim_foreground_disabled_material_light */
         public static int dim_foreground_disabled_material_light = 2131100148;
 
         /**@app:color/dim_foreground_material_dark */
         public static int dim_foreground_material_dark = 2131100149;
 
         /**@app:color/dim_foreground_material_light */
         public static int dim_foreground_material_light = 2131100150;
 
         /**@app:color/divide_color */
         public static int divide_color = 2131100155;
 
         /**@app:color/elementbg_f5f5f5 */
         public static int elementbg_f5f5f5 = 2131100186;
 
         /**@app:color/elementcell_clo_000000 */
         public static int elementcell_clo_000000 = 2131100187;
 
         /**@app:color/elementcell_clo_00000000 */
         public static int elementcell_clo_00000000 = 2131100188;
 
         /**@app:color/elementcell_clo_191919 */
         public static int elementcell_clo_191919 = 2131100189;
 
         /**@app:color/elementcell_clo_2e000000 */
         public static int elementcell_clo_2e000000 = 2131100190;
 
         /**@app:color/elementcell_clo_333333 */
         public static int elementcell_clo_333333 = 2131100191;
 
         /**@app:color/elementcell_clo_3F51B5 */
         public static int elementcell_clo_3F51B5 = 2131100192;
 
         /**@app:color/elementcell_clo_40191919 */
         public static int elementcell_clo_40191919 = 2131100193;
 
         /**@app:color/elementcell_clo_4AC000000 */
         public static int elementcell_clo_4AC000000 = 2131100194;
 
         /**@app:color/elementcell_clo_4C898989 */
         public static int elementcell_clo_4C898989 = 2131100195;
 
         /**@app:color/elementcell_clo_4D000000 */
         public static int elementcell_clo_4D000000 = 2131100196;
 
         /**@app:color/elementcell_clo_50C050 */
         public static int elementcell_clo_50C050 = 2131100197;
 
         /**@app:color/elementcell_clo_66ffffff */
         public static int elementcell_clo_66ffffff = 2131100198;

          /**@app:color/elementcell_clo_785A25 */
         public static int elementcell_clo_785A25 = 2131100199;

         /**@app:color/elementcell_clo_898989 */
         public static int elementcell_clo_898989 = 2131100200;
 
         /**@app:color/elementcell_clo_99000000 */
         public static int elementcell_clo_99000000 = 2131100201;
 
         /**@app:color/elementcell_clo_A5A1A1 */
         public static int elementcell_clo_A5A1A1 = 2131100202;
 
         /**@app:color/elementcell_clo_AD000000 */
         public static int elementcell_clo_AD000000 = 2131100203;
 
         /**@app:color/elementcell_clo_B4802B */
         public static int elementcell_clo_B4802B = 2131100204;
 
         /**@app:color/elementcell_clo_BE7600 */
         public static int elementcell_clo_BE7600 = 2131100205;
 
         /**@app:color/elementcell_clo_C0191919 */
         public static int elementcell_clo_C0191919 = 2131100206;
 
         /**@app:color/elementcell_clo_C0C7D3 */
         public static int elementcell_clo_C0C7D3 = 2131100207;
 
         /**@app:color/elementcell_clo_DDDDDD */
         public static int elementcell_clo_DDDDDD = 2131100208;
 
         /**@app:color/elementcell_clo_E2E2E2 */
         public static int elementcell_clo_E2E2E2 = 2131100209;
 
         /**@app:color/elementcell_clo_E7E7E7 */
         public static int elementcell_clo_E7E7E7 = 2131100210;
 
         /**@app:color/elementcell_clo_E8CDA1 */
         public static int elementcell_clo_E8CDA1 = 2131100211;
 
         /**@app:color/elementcell_clo_F5E6C7 */
         public static int elementcell_clo_F5E6C7 = 2131100212;
 
         /**@app:color/elementcell_clo_F7F7F7 */
         public static int elementcell_clo_F7F7F7 = 2131100213;
 
         /**@app:color/elementcell_clo_F7F7F8 */
         public static int elementcell_clo_F7F7F8 = 2131100214;
 
         /**@app:color/elementcell_clo_FBEED5 */
         public static int elementcell_clo_FBEED5 = 2131100215;
 
         /** @app:color/elementcell_clo_FF0000 */
         public static int elementcell_clo_FF0000 = 2131100216;

         /**@app:color/elementcell_clo_FF191919 */
         public static int elementcell_clo_FF191919 = 2131100217;
 
         /**@app:color/elementcell_clo_FF9704 */
         public static int elementcell_clo_FF9704 = 2131100218;
 
         /**@app:color/elementcell_clo_FF9800 */
         public static int elementcell_clo_FF9800 = 2131100219;
 
         /**@app:color/elementcell_clo_FFBA1F */
         public static int elementcell_clo_FFBA1F = 2131100220;
 
         /**@app:color/elementcell_clo_FFE0E0E0 */
         public static int elementcell_clo_FFE0E0E0 = 2131100221;
 
         /**@app:color/elementcell_clo_FFFFFF */
         public static int elementcell_clo_FFFFFF = 2131100222;
 
         /**@app:color/elementcell_clo_FFeeeeee */
         public static int elementcell_clo_FFeeeeee = 2131100223;
 
         /**@app:color/elementcell_clo_cc191919 */
         public static int elementcell_clo_cc191919 = 2131100224;
 
         /**@app:color/elementcell_clo_d0d0d0 */
         public static int elementcell_clo_d0d0d0 = 2131100225;
 
         /** @app:color/elementcell_clo_ff222222 */
         public static int elementcell_clo_ff222222 = 2131100226;
 
         /** @app:color/elementcell_clo_ff524fe9 */
         public static int elementcell_clo_ff524fe9 = 2131100227;
 
         /** @app:color/elementcell_clo_ff6900 */
         public static int elementcell_clo_ff6900 = 2131100228;
 
         /**@app:color/elementcell_clo_ff999999 */
         public static int elementcell_clo_ff999999 = 2131100229;
 
         /**@app:color/elementcell_clo_ffdddddd */
         public static int elementcell_clo_ffdddddd = 2131100230;
 
         /** @app:color/elementcell_clo_fff7f7f7 */
         public static int elementcell_clo_fff7f7f7 = 2131100231;
 
         /**@app:color/elementcell_clo_ffffffff */
         public static int elementcell_clo_ffffffff = 2131100232;
 
         /**@app:color/error_color_material_dark */
         public static int error_color_material_dark = 2131100238;
 
         /**@app:color/error_color_material_light */
         public static int error_color_material_light = 2131100239;
 
         /**@app:color/font_orange */
         public static int font_orange = 2131100297;
 
         /**@app:color/foreground_material_dark */
         public static int foreground_material_dark = 2131100298;
 
         /**@app:color/foreground_material_light */
         public static int foreground_material_light = 2131100299;
 
         /**@app:color/highlighted_text_material_dark */
         public static int highlighted_text_material_dark = 2131100389;
 
         /**@app:color/highlighted_text_material_light */
         public static int highlighted_text_material_light = 2131100390;
 
         /**@app:color/item_title_disabled */
         public static int item_title_disabled = 2131100431;
 
         /**@app:color/main_tab_checked_color */
         public static int main_tab_checked_color = 2131101082;
 
         /**@app:color/main_yellow */
         public static int main_yellow = 2131101083;
 
         /**@app:color/material_blue_grey_800 */
         public static int material_blue_grey_800 = 2131101085;
 
         /**@app:color/material_blue_grey_900 */
         public static int material_blue_grey_900 = 2131101086;
 
         /**@app:color/material_blue_grey_950 */
         public static int material_blue_grey_950 = 2131101087;
 
         /**@app:color/material_cursor_color */
         public static int material_cursor_color = 2131101088;
 
         /**@app:color/material_deep_teal_200 */
         public static int material_deep_teal_200 = 2131101089;
 
         /**@app:color/material_deep_teal_500 */
         public static int material_deep_teal_500 = 2131101090;
 
         /**@app:color/material_divider_color */
         public static int material_divider_color = 2131101091;
 
         /**@app:color/material_grey_100 */
         public static int material_grey_100 = 2131101157;
 
         /**@app:color/material_grey_300 */
         public static int material_grey_300 = 2131101158;
 
         /**@app:color/material_grey_50 */
         public static int material_grey_50 = 2131101159;
 
         /**@app:color/material_grey_600 */
         public static int material_grey_600 = 2131101161;
 
         /**@app:color/material_grey_800 */
         public static int material_grey_800 = 2131101162;
 
         /**@app:color/material_grey_850 */
         public static int material_grey_850 = 2131101163;
 
         /**@app:color/material_grey_900 */
         public static int material_grey_900 = 2131101164;
 
         /**@app:color/material_on_background_disabled */
         public static int material_on_background_disabled = 2131101169;
 
         /**@app:color/material_on_background_emphasis_high_type */
         public static int material_on_background_emphasis_high_type = 2131101170;
 
         /**@app:color/material_on_background_emphasis_medium */
         public static int material_on_background_emphasis_medium = 2131101171;
 
         /**@app:color/material_on_primary_disabled */
         public static int material_on_primary_disabled = 2131101172;
 
         /**@app:color/material_on_primary_emphasis_high_type */
         public static int material_on_primary_emphasis_high_type = 2131101173;
 
         /**@app:color/material_on_primary_emphasis_medium */
         public static int material_on_primary_emphasis_medium = 2131101174;
 
         /**@app:color/material_on_surface_disabled */
         public static int material_on_surface_disabled = 2131101175;
 
         /**@app:color/material_on_surface_emphasis_high_type */
         public static int material_on_surface_emphasis_high_type = 2131101176;
 
         /**@app:color/material_on_surface_emphasis_medium */
         public static int material_on_surface_emphasis_medium = 2131101177;
 
         /**@app:color/material_on_surface_stroke */
         public static int material_on_surface_stroke = 2131101178;
 
         /**@app:color/material_slider_active_tick_marks_color */
         public static int material_slider_active_tick_marks_color = 2131101231;
 
         /**@app:color/material_slider_active_track_color */
         public static int material_slider_active_track_color = 2131101232;
 
         /**@app:color/material_slider_halo_color */
         public static int material_slider_halo_color = 2131101233;
 
         /**@app:color/material_slider_inactive_tick_marks_color */
         public static int material_slider_inactive_tick_marks_color = 2131101234;
 
         /**@app:color/material_slider_inactive_track_color */
         public static int material_slider_inactive_track_color = 2131101235;
 
         /**@app:color/material_slider_thumb_color */
         public static int material_slider_thumb_color = 2131101236;
 
         /**@app:color/material_timepicker_button_background */
         public static int material_timepicker_button_background = 2131101237;
 
         /**@app:color/material_timepicker_button_stroke */
         public static int material_timepicker_button_stroke = 2131101238;
 
         /**@app:color/material_timepicker_clock_text_color */
         public static int material_timepicker_clock_text_color = 2131101239;
 
         /**@app:color/material_timepicker_clockface */
         public static int material_timepicker_clockface = 2131101240;
 
         /**@app:color/material_timepicker_modebutton_tint */
         public static int material_timepicker_modebutton_tint = 2131101241;
 
         /**@app:color/mission_subtitle_color */
         public static int mission_subtitle_color = 2131101257;
 
         /**@app:color/mtrl_btn_bg_color_selector */
         public static int mtrl_btn_bg_color_selector = 2131101269;
 
         /**@app:color/mtrl_btn_ripple_color */
         public static int mtrl_btn_ripple_color = 2131101270;
 
         /**@app:color/mtrl_btn_stroke_color_selector */
         public static int mtrl_btn_stroke_color_selector = 2131101271;
 
         /**@app:color/mtrl_btn_text_btn_bg_color_selector */
         public static int mtrl_btn_text_btn_bg_color_selector = 2131101272;
 
         /**@app:color/mtrl_btn_text_btn_ripple_color */
         public static int mtrl_btn_text_btn_ripple_color = 2131101273;
 
         /**@app:color/mtrl_btn_text_color_disabled */
         public static int mtrl_btn_text_color_disabled = 2131101274;
 
         /**@app:color/mtrl_btn_text_color_selector */
         public static int mtrl_btn_text_color_selector = 2131101275;
 
         /**@app:color/mtrl_btn_transparent_bg_color */
         public static int mtrl_btn_transparent_bg_color = 2131101276;
 
         /**@app:color/mtrl_calendar_item_stroke_color */
         public static int mtrl_calendar_item_stroke_color = 2131101277;
 
         /**@app:color/mtrl_calendar_selected_range */
         public static int mtrl_calendar_selected_range = 2131101278;
 
         /**@app:color/mtrl_card_view_foreground */
         public static int mtrl_card_view_foreground = 2131101279;
 
         /**@app:color/mtrl_card_view_ripple */
         public static int mtrl_card_view_ripple = 2131101280;
 
         /**@app:color/mtrl_chip_background_color */
         public static int mtrl_chip_background_color = 2131101281;
 
         /**@app:color/mtrl_chip_close_icon_tint */
         public static int mtrl_chip_close_icon_tint = 2131101282;
 
         /**@app:color/mtrl_chip_surface_color */
         public static int mtrl_chip_surface_color = 2131101283;
 
         /**@app:color/mtrl_chip_text_color */
         public static int mtrl_chip_text_color = 2131101284;
 
         /**@app:color/mtrl_choice_chip_background_color */
         public static int mtrl_choice_chip_background_color = 2131101285;
 
         /**@app:color/mtrl_choice_chip_ripple_color */
         public static int mtrl_choice_chip_ripple_color = 2131101286;
 
         /**@app:color/mtrl_choice_chip_text_color */
         public static int mtrl_choice_chip_text_color = 2131101287;
 
         /**@app:color/mtrl_error */
         public static int mtrl_error = 2131101288;
 
         /**@app:color/mtrl_fab_bg_color_selector */
         public static int mtrl_fab_bg_color_selector = 2131101289;
 
         /**@app:color/mtrl_fab_icon_text_color_selector */
         public static int mtrl_fab_icon_text_color_selector = 2131101290;
 
         /**@app:color/mtrl_fab_ripple_color */
         public static int mtrl_fab_ripple_color = 2131101291;
 
         /**@app:color/mtrl_filled_background_color */
         public static int mtrl_filled_background_color = 2131101292;
 
         /**@app:color/mtrl_filled_icon_tint */
         public static int mtrl_filled_icon_tint = 2131101293;
 
         /**@app:color/mtrl_filled_stroke_color */
         public static int mtrl_filled_stroke_color = 2131101294;
 
         /**@app:color/mtrl_indicator_text_color */
         public static int mtrl_indicator_text_color = 2131101295;
 
         /**@app:color/mtrl_navigation_bar_colored_item_tint */
         public static int mtrl_navigation_bar_colored_item_tint = 2131101296;
 
         /**@app:color/mtrl_navigation_bar_colored_ripple_color */
         public static int mtrl_navigation_bar_colored_ripple_color = 2131101297;
 
         /**@app:color/mtrl_navigation_bar_item_tint */
         public static int mtrl_navigation_bar_item_tint = 2131101298;
 
         /**@app:color/mtrl_navigation_bar_ripple_color */
         public static int mtrl_navigation_bar_ripple_color = 2131101299;
 
         /**@app:color/mtrl_navigation_item_background_color */
         public static int mtrl_navigation_item_background_color = 2131101300;
 
         /**@app:color/mtrl_navigation_item_icon_tint */
         public static int mtrl_navigation_item_icon_tint = 2131101301;
 
         /**@app:color/mtrl_navigation_item_text_color */
         public static int mtrl_navigation_item_text_color = 2131101302;
 
         /**@app:color/mtrl_on_primary_text_btn_text_color_selector */
         public static int mtrl_on_primary_text_btn_text_color_selector = 2131101303;
 
         /**@app:color/mtrl_on_surface_ripple_color */
         public static int mtrl_on_surface_ripple_color = 2131101304;
 
         /**@app:color/mtrl_outlined_icon_tint */
         public static int mtrl_outlined_icon_tint = 2131101305;
 
         /**@app:color/mtrl_outlined_stroke_color */
         public static int mtrl_outlined_stroke_color = 2131101306;
 
         /**@app:color/mtrl_popupmenu_overlay_color */
         public static int mtrl_popupmenu_overlay_color = 2131101307;
 
         /**@app:color/mtrl_scrim_color */
         public static int mtrl_scrim_color = 2131101308;
 
         /**@app:color/mtrl_tabs_colored_ripple_color */
         public static int mtrl_tabs_colored_ripple_color = 2131101313;
 
         /**@app:color/mtrl_tabs_icon_color_selector */
         public static int mtrl_tabs_icon_color_selector = 2131101314;
 
         /**@app:color/mtrl_tabs_icon_color_selector_colored */
         public static int mtrl_tabs_icon_color_selector_colored = 2131101315;
 
         /**@app:color/mtrl_tabs_legacy_text_color_selector */
         public static int mtrl_tabs_legacy_text_color_selector = 2131101316;
 
         /**@app:color/mtrl_tabs_ripple_color */
         public static int mtrl_tabs_ripple_color = 2131101317;
 
         /**@app:color/mtrl_text_btn_text_color_selector */
         public static int mtrl_text_btn_text_color_selector = 2131101318;
 
         /**@app:color/mtrl_textinput_default_box_stroke_color */
         public static int mtrl_textinput_default_box_stroke_color = 2131101319;
 
         /**@app:color/mtrl_textinput_disabled_color */
         public static int mtrl_textinput_disabled_color = 2131101320;
 
         /**@app:color/mtrl_textinput_filled_box_default_background_color */
         public static int mtrl_textinput_filled_box_default_background_color = 2131101321;
 
         /**@app:color/mtrl_textinput_focused_box_stroke_color */
         public static int mtrl_textinput_focused_box_stroke_color = 2131101322;
 
         /**@app:color/mtrl_textinput_hovered_box_stroke_color */
         public static int mtrl_textinput_hovered_box_stroke_color = 2131101323;
 
         /**@app:color/notification_action_color_filter */
         public static int notification_action_color_filter = 2131101335;
 
         /**@app:color/notification_icon_bg_color */
         public static int notification_icon_bg_color = 2131101336;
 
         /**@app:color/notification_material_background_media_default_color */
         public static int notification_material_background_media_default_color = 2131101337;
 
         /**@app:color/primary_dark_material_dark */
         public static int primary_dark_material_dark = 2131101502;
 
         /**@app:color/primary_dark_material_light */
         public static int primary_dark_material_light = 2131101503;
 
         /**@app:color/primary_material_dark */
         public static int primary_material_dark = 2131101504;
 
         /**@app:color/primary_material_light */
         public static int primary_material_light = 2131101505;
 
         /**@app:color/primary_text_default_material_dark */
         public static int primary_text_default_material_dark = 2131101509;
 
         /**@app:color/primary_text_default_material_light */
         public static int primary_text_default_material_light = 2131101510;
 
         /**@app:color/primary_text_disabled_material_dark */
         public static int primary_text_disabled_material_dark = 2131101511;
 
         /**@app:color/primary_text_disabled_material_light */
         public static int primary_text_disabled_material_light = 2131101512;
 
         /**@app:color/ripple_material_dark */
         public static int ripple_material_dark = 2131101553;
 
         /**@app:color/ripple_material_light */
         public static int ripple_material_light = 2131101554;
 
         /**@app:color/secondary_text_default_material_dark */
         public static int secondary_text_default_material_dark = 2131101562;
 
         /**@app:color/secondary_text_default_material_light */
         public static int secondary_text_default_material_light = 2131101563;
 
         /**@app:color/secondary_text_disabled_material_dark */
         public static int secondary_text_disabled_material_dark = 2131101564;
 
         /**@app:color/secondary_text_disabled_material_light */
         public static int secondary_text_disabled_material_light = 2131101565;
 
         /**@app:color/switch_thumb_disabled_material_dark */
         public static int switch_thumb_disabled_material_dark = 2131101599;
 
         /**@app:color/switch_thumb_disabled_material_light */
         public static int switch_thumb_disabled_material_light = 2131101600;
 
         /**@app:color/switch_thumb_material_dark */
         public static int switch_thumb_material_dark = 2131101601;
 
         /**@app:color/switch_thumb_material_light */
         public static int switch_thumb_material_light = 2131101602;
 
         /**@app:color/switch_thumb_normal_material_dark */
         public static int switch_thumb_normal_material_dark = 2131101603;
 
         /**@app:color/switch_thumb_normal_material_light */
         public static int switch_thumb_normal_material_light = 2131101604;
 
         /**@app:color/tooltip_background_dark */
         public static int tooltip_background_dark = 2131101654;
 
         /**@app:color/tooltip_background_light */
         public static int tooltip_background_light = 2131101655;
 
         /**@app:color/white */
         public static int white = 2131101758;
 
         /**@app:color/white_smoke */
         public static int white_smoke = 2131101759;
 
         /**@app:color/yellow */
         public static int yellow = 2131101802;

 }
