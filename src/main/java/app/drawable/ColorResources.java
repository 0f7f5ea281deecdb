/*
 * Holds a flat table of 616 public static int fields, one per named entry, that other code reads
 * by name as ColorResources.someName; there are no methods, so there is no call order to respect.
 * Each field gets its value once, when the class is first initialised, and every value is larger
 * than the one on the line above it, so no two fields share a value. The names run in plain ASCII
 * order, with capitals before lowercase and an underscore before lowercase letters. None of the
 * fields is final, so each read is a field load at run time rather than a constant folded in at
 * compile time.
 */
package app.drawable;

/**
 * Marked abstract but declares no abstract methods, so it cannot be built with new and acts only
 * as a namespace for the static fields below. A subclass may still be declared, but a field named
 * through that subclass resolves to the same single static slot declared here, not a copy.
 */
public abstract class ColorResources {
    /**
     * Lowest value in the table: 2131099648, which is 0x7F060000 in hexadecimal. The highest, on
     * the last field, is 2131101802, exactly 2154 above it. That span covers 2155 possible values,
     * of which 616 are used, so 1539 numbers inside the range belong to no field. All values stay
     * well below the int maximum of 2147483647.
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
    /**
     * From the first field down to this pair the values rise by exactly one per line, 2131099648
     * through 2131099674, which makes 27 fields. The very next field jumps to 2131099682. Because
     * the numbering has holes, never work out a field's value by adding an offset to a
     * neighbour's; always read the field itself.
     */
    public static int accent_material_dark = 2131099673;
    public static int accent_material_light = 2131099674;
    public static int activity_bfl_otp_bg = 2131099682;
    /**
     * These two names are used exactly as they stand. Their values, 2131099691 and 2131099692,
     * follow activity_bfl_otp_bg at 2131099682, so the eight numbers 2131099683 to 2131099690 have
     * no field.
     */
    public static int allC = 2131099691;
    public static int allE = 2131099692;
    public static int androidx_core_ripple_material_light = 2131099693;
    public static int androidx_core_secondary_text_default_material_light = 2131099694;
    /**
     * Starts a run of five consecutive values, 2131099707 to 2131099711. It sits 13 above the
     * field before it, 2131099694, leaving twelve numbers unused in between.
     */
    public static int background = 2131099707;
    public static int background_floating_material_dark = 2131099708;
    public static int background_floating_material_light = 2131099709;
    public static int background_material_dark = 2131099710;
    public static int background_material_light = 2131099711;
    public static int base_background = 2131099717;
    public static int bfl_less_than_min_tips_bg = 2131099718;
    public static int bfl_no_cost_emi = 2131099719;
    public static int bfl_no_cost_emi_bg = 2131099720;
    public static int bfl_otp_failed_reason = 2131099721;
    public static int bfl_otp_not_receive_sms = 2131099722;
    public static int bfl_resend_otp = 2131099723;
    public static int bg_gray = 2131099724;
    public static int bg_gray_poco = 2131099725;
    public static int bg_gray_privacy = 2131099726;
    public static int bg_white_privacy = 2131099727;
    public static int bg_window = 2131099728;
    /**
     * Holds 2131099729. The next field is 2131099738, so after this the values skip eight numbers
     * before resuming.
     */
    public static int black = 2131099729;
    public static int bright_foreground_disabled_material_dark = 2131099738;
    public static int bright_foreground_disabled_material_light = 2131099739;
    public static int bright_foreground_inverse_material_dark = 2131099740;
    public static int bright_foreground_inverse_material_light = 2131099741;
    public static int bright_foreground_material_dark = 2131099742;
    public static int bright_foreground_material_light = 2131099743;
    public static int bt_normal_upgrade_cancel = 2131099748;
    public static int bt_normal_upgrade_confirm = 2131099749;
    /**
     * Sorts after the two bt_normal_upgrade_ fields because, in ASCII, an underscore (0x5F) comes
     * before the letter n (0x6E). The value jumps from 2131099749 to 2131099796, so 46 numbers are
     * skipped here.
     */
    public static int btn_blue = 2131099796;
    public static int btn_shadow_color = 2131099797;
    public static int btn_side_color = 2131099798;
    public static int button_material_dark = 2131099799;
    public static int button_material_light = 2131099800;
    public static int cardview_dark_background = 2131099804;
    public static int cardview_light_background = 2131099805;
    public static int cardview_shadow_end_color = 2131099806;
    public static int cardview_shadow_start_color = 2131099807;
    /**
     * Comes before cart_divider_color because the capital V (0x56) sorts ahead of an underscore
     * (0x5F). Ordering is by raw character code, not case-insensitive, and the values only rise in
     * step with the names because that rule is kept.
     */
    public static int cartV3_background_color = 2131099808;
    public static int cartV3_productItemBG_color = 2131099809;
    public static int cart_divider_color = 2131099810;
    public static int category_bg = 2131099811;
    public static int category_tab_bg = 2131099812;
    public static int category_viewpager_bg = 2131099813;
    public static int check_bg = 2131099825;
    public static int checkbox_select = 2131099826;
    public static int checkbox_unselect = 2131099827;
    public static int checkout_act_des_text_color = 2131099829;
    /**
     * These three names are used as they stand. Their values, 2131099830 to 2131099832, continue
     * the run that begins at checkout_act_des_text_color (2131099829) and ends at
     * clip_shadow_color (2131099833).
     */
    public static int class_A = 2131099830;
    public static int class_O_50_trans = 2131099831;
    public static int class_O_5_trans = 2131099832;
    public static int clip_shadow_color = 2131099833;
    /**
     * The text after color_ is only part of the identifier and has no link to the number stored.
     * For example, color_00000000 holds 2131099878, not zero. This starts 69 consecutive values,
     * up to color_transparent at 2131099946.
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
    public static int color_424242 = 2131099887;
    public static int color_444444 = 2131099888;
    public static int color_474747 = 2131099889;
    public static int color_4C898989 = 2131099890;
    public static int color_50C050 = 2131099891;
    public static int color_585858 = 2131099892;
    public static int color_5E5E5E = 2131099893;
    public static int color_66666666 = 2131099894;
    public static int color_6EB655 = 2131099895;
    public static int color_70000000 = 2131099896;
    public static int color_757575 = 2131099897;
    public static int color_80191919 = 2131099898;
    public static int color_888888 = 2131099899;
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
    public static int color_F7F7F7 = 2131099923;
    public static int color_F7F8FA = 2131099924;
    public static int color_FA6400 = 2131099925;
    public static int color_FF4E4E = 2131099926;
    /**
     * Java identifiers are case-sensitive, so this field and color_ff6900 further down are two
     * separate fields. This one holds 2131099927 and the other holds 2131099938, eleven apart.
     * Assigning to one leaves the other unchanged.
     */
    public static int color_FF6900 = 2131099927;
    public static int color_FFD2B2 = 2131099928;
    public static int color_FFE6D5 = 2131099929;
    public static int color_FFF0E5 = 2131099930;
    public static int color_FFF6F0 = 2131099931;
    /**
     * Lowercase suffixes follow every uppercase one (this after color_FFF6F0) because lowercase
     * letters have higher ASCII codes. That is also why color_F7F7F7 (2131099923) and color_f7f7f7
     * (2131099936) sit thirteen values apart rather than side by side.
     */
    public static int color_c9c9c9 = 2131099932;
    public static int color_dddddd = 2131099933;
    public static int color_e4e4e4 = 2131099934;
    public static int color_f0f0f0 = 2131099935;
    public static int color_f7f7f7 = 2131099936;
    public static int color_f8f8f8 = 2131099937;
    public static int color_ff6900 = 2131099938;
    public static int color_ffd400 = 2131099939;
    public static int color_ffd9bf = 2131099940;
    public static int color_fff5ee = 2131099941;
    public static int color_ffffff = 2131099942;
    public static int color_search_bg_f7f7f7 = 2131099943;
    public static int color_search_border_d0d0d0 = 2131099944;
    public static int color_trade_in_v3_hk_phone_info_hint = 2131099945;
    public static int color_transparent = 2131099946;
    /**
     * Jumps to 2131099967 from color_transparent's 2131099946, so twenty numbers are left without
     * a field here.
     */
    public static int comment_item_content_color = 2131099967;
    public static int comment_summary_lable_text_color = 2131099968;
    public static int comment_summary_rating_count_textcolor = 2131099969;
    public static int common_addtime_color = 2131099977;
    public static int common_content_color = 2131099978;
    public static int common_desciption_color = 2131099979;
    public static int common_origin_price_color = 2131099991;
    public static int common_second_title_color = 2131099992;
    public static int common_title_color = 2131099993;
    public static int coupon_code_tip_fail = 2131099994;
    public static int coupon_code_tip_success = 2131099995;
    public static int crimson_red = 2131099996;
    /**
     * Starts a run of 49 consecutive values, 2131100056 to 2131100104, that ends at
     * design_snackbar_background_color. It begins 60 above coupon/crimson's last value,
     * 2131099996.
     */
    public static int default_fill_color = 2131100056;
    public static int default_focus_alpha_color = 2131100057;
    public static int default_shadow_color = 2131100058;
    public static int default_shadowback_color = 2131100059;
    public static int default_textColor = 2131100060;
    public static int delete_work_confirm_dialog = 2131100061;
    public static int delivery_selected = 2131100062;
    public static int delivery_tv_detail = 2131100063;
    public static int delivery_tv_gray = 2131100064;
    public static int delivery_tv_name = 2131100065;
    public static int delivery_unselected = 2131100066;
    public static int design_bottom_navigation_shadow_color = 2131100067;
    public static int design_box_stroke_color = 2131100068;
    /**
     * The thirteen design_dark_default_ fields (2131100069 to 2131100081) line up with the
     * thirteen design_default_ fields that follow (2131100082 to 2131100094). Each matching suffix
     * is therefore exactly 13 apart: design_dark_default_color_error is 2131100070 and
     * design_default_color_error is 2131100083. That gap holds only while both groups keep the
     * same size and order.
     */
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
    /**
     * Jumps 32 from 2131100104 to 2131100136, then runs unbroken for fifteen values to
     * dim_foreground_material_light at 2131100150.
     */
    public static int dialog_bfl_otp_failed_back = 2131100136;
    public static int dialog_bg_color = 2131100137;
    public static int dialog_bg_color_end = 2131100138;
    public static int dialog_bg_color_grey = 2131100139;
    public static int dialog_bg_color_start = 2131100140;
    public static int dialog_btn_text_color = 2131100141;
    public static int dialog_shadow_color = 2131100142;
    public static int dialog_text_chances_color = 2131100143;
    public static int dialog_text_color = 2131100144;
    public static int dialog_text_foreground_color = 2131100145;
    public static int dialog_text_red_color = 2131100146;
    public static int dim_foreground_disabled_material_dark = 2131100147;
    public static int dim_foreground_disabled_material_light = 2131100148;
    public static int dim_foreground_material_dark = 2131100149;
    public static int dim_foreground_material_light = 2131100150;
    /**
     * Resumes at 2131100152 after one unused number, 2131100151. It runs for nine values to
     * divider_shadow_color. Note that divide_color, divider and divider_color are three distinct
     * fields holding 2131100155, 2131100156 and 2131100157.
     */
    public static int discover_addtime_color = 2131100152;
    public static int discover_content_color = 2131100153;
    public static int discover_title_color = 2131100154;
    public static int divide_color = 2131100155;
    public static int divider = 2131100156;
    public static int divider_color = 2131100157;
    public static int divider_color_poco = 2131100158;
    public static int divider_color_poco2 = 2131100159;
    public static int divider_shadow_color = 2131100160;
    public static int drop_down_selected = 2131100162;
    public static int drop_down_unselected = 2131100163;
    /**
     * Starts 47 consecutive values, 2131100186 to 2131100232. Suffixes that differ only in case or
     * length are separate fields: elementcell_clo_FFFFFF holds 2131100222, while
     * elementcell_clo_ffffffff holds 2131100232.
     */
    public static int elementbg_f5f5f5 = 2131100186;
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
    /**
     * Distinct from elementcell_clo_191919 above it, which holds 2131100189, and from
     * elementcell_clo_C0191919, which holds 2131100206. A prefix added to the suffix makes a new
     * field with its own value.
     */
    public static int elementcell_clo_FF191919 = 2131100217;
    public static int elementcell_clo_FF9704 = 2131100218;
    public static int elementcell_clo_FF9800 = 2131100219;
    public static int elementcell_clo_FFBA1F = 2131100220;
    public static int elementcell_clo_FFE0E0E0 = 2131100221;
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
    /**
     * Resumes at 2131100237 after 2131100232, leaving four unused numbers. It begins a three-value
     * run that ends at error_color_material_light.
     */
    public static int empty_loading_tip_textcolor = 2131100237;
    public static int error_color_material_dark = 2131100238;
    public static int error_color_material_light = 2131100239;
    public static int feature_recommend_activity_background_color = 2131100265;
    public static int feature_recommend_cutoff_color = 2131100266;
    public static int feature_recommend_item_color = 2131100267;
    public static int feature_recommend_sellpoint_color = 2131100268;
    public static int font_orange = 2131100297;
    public static int foreground_material_dark = 2131100298;
    public static int foreground_material_light = 2131100299;
    public static int frame_bar_color = 2131100322;
    /**
     * Starts 40 consecutive values, 2131100333 to 2131100372, running through gray, green and
     * grey. The _v2 and _v3 suffixes give separate fields: globalshop_color_ffffff is 2131100363,
     * _v2 is 2131100364 and _v3 is 2131100365.
     */
    public static int globalshop_color_000000 = 2131100333;
    public static int globalshop_color_000000_v2 = 2131100334;
    public static int globalshop_color_008EE0 = 2131100335;
    public static int globalshop_color_242424 = 2131100336;
    public static int globalshop_color_298CDA = 2131100337;
    public static int globalshop_color_333333 = 2131100338;
    public static int globalshop_color_33ff6700 = 2131100339;
    public static int globalshop_color_424242 = 2131100340;
    public static int globalshop_color_424242_v2 = 2131100341;
    public static int globalshop_color_4a90e2 = 2131100342;
    public static int globalshop_color_5395EB = 2131100343;
    public static int globalshop_color_53D68C = 2131100344;
    public static int globalshop_color_585858 = 2131100345;
    public static int globalshop_color_666666 = 2131100346;
    public static int globalshop_color_666666_888888 = 2131100347;
    public static int globalshop_color_757575 = 2131100348;
    public static int globalshop_color_757575_v2 = 2131100349;
    public static int globalshop_color_7d7d7d = 2131100350;
    public static int globalshop_color_88ffffff = 2131100351;
    public static int globalshop_color_8d8d8d = 2131100352;
    public static int globalshop_color_999999 = 2131100353;
    public static int globalshop_color_FF4F30 = 2131100354;
    public static int globalshop_color_FF722E = 2131100355;
    public static int globalshop_color_FFB312 = 2131100356;
    public static int globalshop_color_FFFF0000 = 2131100357;
    public static int globalshop_color_b0b0b0 = 2131100358;
    public static int globalshop_color_b4b4b4 = 2131100359;
    public static int globalshop_color_dddddd = 2131100360;
    public static int globalshop_color_dialog_bg_ffffff = 2131100361;
    public static int globalshop_color_f8f8f9 = 2131100362;
    public static int globalshop_color_ffffff = 2131100363;
    public static int globalshop_color_ffffff_v2 = 2131100364;
    public static int globalshop_color_ffffff_v3 = 2131100365;
    public static int globalshop_color_tag_ffffff = 2131100366;
    public static int globalshop_color_transparent = 2131100367;
    public static int globalshop_price_color_999999 = 2131100368;
    public static int globalshop_title_color_424242 = 2131100369;
    /**
     * gray (2131100370) and grey (2131100372) are different fields, with green (2131100371)
     * between them. Code that refers to one does not reach the other.
     */
    public static int gray = 2131100370;
    public static int green = 2131100371;
    public static int grey = 2131100372;
    public static int gst_text_color = 2131100379;
    public static int highlight_text_color = 2131100387;
    public static int highlight_text_color_inverse = 2131100388;
    public static int highlighted_text_material_dark = 2131100389;
    public static int highlighted_text_material_light = 2131100390;
    public static int hint_color = 2131100391;
    public static int home_empty_title_view = 2131100398;
    public static int home_footer_text_color = 2131100399;
    public static int home_gallery_backgroud = 2131100400;
    public static int home_product_more_color = 2131100401;
    public static int hyperlinks_text_color = 2131100404;
    public static int hyperlinks_text_color_inverse = 2131100405;
    public static int icon_video_end_color = 2131100412;
    public static int icon_video_start_color = 2131100413;
    public static int invalid = 2131100429;
    public static int invalid_mask = 2131100430;
    public static int item_title_disabled = 2131100431;
    /**
     * Begins 30 consecutive values, 2131100438 to 2131100467, that run through the top-bar title
     * field.
     */
    public static int kuwan_goshopping_dark = 2131100438;
    public static int kuwan_goshopping_light = 2131100439;
    public static int laku6_trade_in_automated_test_checking_button_background = 2131100440;
    public static int laku6_trade_in_automated_test_checking_button_text = 2131100441;
    public static int laku6_trade_in_automated_test_fail_icon = 2131100442;
    public static int laku6_trade_in_automated_test_finish_button_background = 2131100443;
    public static int laku6_trade_in_automated_test_finish_button_text = 2131100444;
    public static int laku6_trade_in_automated_test_success_icon = 2131100445;
    public static int laku6_trade_in_background_body = 2131100446;
    public static int laku6_trade_in_button_secondary_text = 2131100447;
    public static int laku6_trade_in_button_text_primary = 2131100448;
    public static int laku6_trade_in_custom_dialog_negative_text_color = 2131100449;
    public static int laku6_trade_in_custom_dialog_positive_text_color = 2131100450;
    public static int laku6_trade_in_dark = 2131100451;
    public static int laku6_trade_in_light = 2131100452;
    public static int laku6_trade_in_photo_upload_qr_copied_button_color = 2131100453;
    public static int laku6_trade_in_photo_upload_qr_copied_text_color = 2131100454;
    public static int laku6_trade_in_photo_upload_qr_copy_text_color = 2131100455;
    public static int laku6_trade_in_photo_upload_qr_share_text_color = 2131100456;
    public static int laku6_trade_in_primary = 2131100457;
    public static int laku6_trade_in_screengame_background = 2131100458;
    public static int laku6_trade_in_screengame_touched_box = 2131100459;
    public static int laku6_trade_in_screengame_untouched_box = 2131100460;
    public static int laku6_trade_in_secondary = 2131100461;
    public static int laku6_trade_in_text_primary = 2131100462;
    public static int laku6_trade_in_text_secondary = 2131100463;
    public static int laku6_trade_in_top_bar_background = 2131100464;
    public static int laku6_trade_in_top_bar_progress_active = 2131100465;
    public static int laku6_trade_in_top_bar_progress_background = 2131100466;
    public static int laku6_trade_in_top_bar_title_text = 2131100467;
    /**
     * Jumps from 2131100467 to 2131100662, so 194 numbers are skipped here.
     */
    public static int light_black = 2131100662;
    public static int light_blue = 2131100663;
    public static int light_grey = 2131100664;
    public static int line_bfl_otp = 2131100665;
    public static int link_text = 2131100667;
    public static int link_text_color = 2131100668;
    /**
     * Holds 2131101081, which is 413 above link_text_color's 2131100668; this is the widest jump
     * between neighbouring fields in the table. Eleven consecutive values follow, ending at
     * material_divider_color (2131101091).
     */
    public static int main_tab_bg_ffffff = 2131101081;
    public static int main_tab_checked_color = 2131101082;
    public static int main_yellow = 2131101083;
    public static int mask_color = 2131101084;
    public static int material_blue_grey_800 = 2131101085;
    public static int material_blue_grey_900 = 2131101086;
    public static int material_blue_grey_950 = 2131101087;
    public static int material_cursor_color = 2131101088;
    public static int material_deep_teal_200 = 2131101089;
    public static int material_deep_teal_500 = 2131101090;
    public static int material_divider_color = 2131101091;
    public static int material_grey_100 = 2131101157;
    public static int material_grey_300 = 2131101158;
    /**
     * Follows material_grey_300 because the digit 5 sorts after 3, even though 50 is numerically
     * smaller. The next field, material_grey_600, holds 2131101161, which skips the single value
     * 2131101160.
     */
    public static int material_grey_50 = 2131101159;
    public static int material_grey_600 = 2131101161;
    public static int material_grey_800 = 2131101162;
    public static int material_grey_850 = 2131101163;
    public static int material_grey_900 = 2131101164;
    /**
     * Starts ten consecutive values, 2131101169 to 2131101178. It comes five above
     * material_grey_900's 2131101164.
     */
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
     * Resumes 53 above the previous field, at 2131101231, and runs eleven values to
     * material_timepicker_modebutton_tint (2131101241).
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
    public static int message_red = 2131101253;
    public static int mi_protect_list_bg = 2131101255;
    public static int mishop_god_color = 2131101256;
    public static int mission_subtitle_color = 2131101257;
    /**
     * Starts 40 consecutive values, 2131101269 to 2131101308. The tabs fields that follow start at
     * 2131101313, so 2131101309 to 2131101312 are unused.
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
    /**
     * Three consecutive values, 2131101325 to 2131101327, lying one above
     * mtrl_textinput_hovered_box_stroke_color (2131101323) with 2131101324 unused.
     */
    public static int new_blow_candle_dialog_bg_color_blue = 2131101325;
    public static int new_blow_candle_dialog_bg_color_grey = 2131101326;
    public static int new_blow_candle_dialog_bg_color_yellow = 2131101327;
    /**
     * Starts eleven consecutive values, 2131101335 to 2131101345, running through orange,
     * orange_red, order_green and order_grey.
     */
    public static int notification_action_color_filter = 2131101335;
    public static int notification_icon_bg_color = 2131101336;
    public static int notification_material_background_media_default_color = 2131101337;
    public static int notification_switch_cancel_content = 2131101338;
    public static int notification_switch_list_question_bg = 2131101339;
    public static int notification_switch_list_reason_ed_bg = 2131101340;
    public static int notification_switch_policy_color = 2131101341;
    public static int orange = 2131101342;
    public static int orange_red = 2131101343;
    public static int order_green = 2131101344;
    public static int order_grey = 2131101345;
    /**
     * Jumps 95 from 2131101345 to 2131101440, then runs four values to pay_title_orange_color
     * (2131101443).
     */
    public static int pay_content_color = 2131101440;
    public static int pay_second_title_color = 2131101441;
    public static int pay_title_color = 2131101442;
    public static int pay_title_orange_color = 2131101443;
    public static int percent_color = 2131101476;
    public static int photogame_selected_region_text_color = 2131101480;
    public static int photogame_terms_text_color = 2131101481;
    public static int photogame_text_color = 2131101482;
    public static int photogame_upload_terms_text = 2131101483;
    /**
     * Starts thirteen consecutive values, 2131101486 to 2131101498. Within it, suffixes in
     * capitals come before lowercase ones, following the same ASCII rule as the other groups.
     */
    public static int poco_color_010203 = 2131101486;
    public static int poco_color_161718 = 2131101487;
    public static int poco_color_222222 = 2131101488;
    public static int poco_color_333333 = 2131101489;
    public static int poco_color_343536 = 2131101490;
    public static int poco_color_54baff = 2131101491;
    public static int poco_color_888888 = 2131101492;
    public static int poco_color_B0B0B0 = 2131101493;
    public static int poco_color_BBBBBB = 2131101494;
    public static int poco_color_FF4241 = 2131101495;
    public static int poco_color_b1b2b3 = 2131101496;
    public static int poco_color_dddddd = 2131101497;
    public static int poco_color_ffd400 = 2131101498;
    /**
     * Starts fifteen consecutive values, 2131101502 to 2131101516, covering the primary_ fields
     * and the four product_detail_ fields.
     */
    public static int primary_dark_material_dark = 2131101502;
    public static int primary_dark_material_light = 2131101503;
    public static int primary_material_dark = 2131101504;
    public static int primary_material_light = 2131101505;
    public static int primary_text_color = 2131101506;
    public static int primary_text_color_inverse = 2131101507;
    public static int primary_text_color_shadow = 2131101508;
    public static int primary_text_default_material_dark = 2131101509;
    public static int primary_text_default_material_light = 2131101510;
    public static int primary_text_disabled_material_dark = 2131101511;
    public static int primary_text_disabled_material_light = 2131101512;
    public static int product_detail_headerview_common_sumaryinfo_text_color = 2131101513;
    public static int product_detail_qna_second_text_color = 2131101514;
    public static int product_detail_recommend_togetherbuy_line_color = 2131101515;
    public static int product_detail_recommend_togetherbuy_tip_textcolor = 2131101516;
    public static int promote_bg = 2131101518;
    public static int promote_text = 2131101519;
    public static int red = 2131101526;
    public static int ripple_material_dark = 2131101553;
    public static int ripple_material_light = 2131101554;
    /**
     * Seven consecutive values, 2131101559 to 2131101565. Because _dark sorts before _light, each
     * adjacent dark/light pair here differs by one, as in 2131101562 and 2131101563.
     */
    public static int secondary_text_color = 2131101559;
    public static int secondary_text_color_inverse = 2131101560;
    public static int secondary_text_color_shadow = 2131101561;
    public static int secondary_text_default_material_dark = 2131101562;
    public static int secondary_text_default_material_light = 2131101563;
    public static int secondary_text_disabled_material_dark = 2131101564;
    public static int secondary_text_disabled_material_light = 2131101565;
    public static int selector = 2131101570;
    public static int share_dialog_hint = 2131101575;
    public static int share_platform_text_color = 2131101576;
    public static int shop_cart_count_color = 2131101577;
    public static int shop_cart_count_color2 = 2131101578;
    public static int sl_default_shadow_color = 2131101583;
    public static int start_trans = 2131101592;
    public static int startup_background = 2131101593;
    public static int submit_review_success_text_color = 2131101594;
    /**
     * Six consecutive values, 2131101599 to 2131101604, again in dark/light pairs where the _dark
     * field is one below its _light partner.
     */
    public static int switch_thumb_disabled_material_dark = 2131101599;
    public static int switch_thumb_disabled_material_light = 2131101600;
    public static int switch_thumb_material_dark = 2131101601;
    public static int switch_thumb_material_light = 2131101602;
    public static int switch_thumb_normal_material_dark = 2131101603;
    public static int switch_thumb_normal_material_light = 2131101604;
    /**
     * The single-letter suffixes a through f are used as they stand. They take six consecutive
     * values, 2131101619 to 2131101624, in letter order.
     */
    public static int text_color_a = 2131101619;
    public static int text_color_b = 2131101620;
    public static int text_color_c = 2131101621;
    public static int text_color_d = 2131101622;
    public static int text_color_e = 2131101623;
    public static int text_color_f = 2131101624;
    public static int tips_icon_color = 2131101631;
    public static int title_bar_bg = 2131101637;
    public static int title_text_color = 2131101638;
    public static int title_text_color_shadow = 2131101639;
    public static int tooltip_background_dark = 2131101654;
    public static int tooltip_background_light = 2131101655;
    /**
     * Six consecutive values, 2131101661 to 2131101666. A shorter name sorts before a longer name
     * with the same start, so _disabled (2131101662) comes before _disabled_edge (2131101663).
     */
    public static int topicview_productinside_default = 2131101661;
    public static int topicview_productinside_disabled = 2131101662;
    public static int topicview_productinside_disabled_edge = 2131101663;
    public static int topicview_productinside_edge = 2131101664;
    public static int topicview_productinside_pressed = 2131101665;
    public static int topicview_productinside_pressed_edge = 2131101666;
    public static int tv_bfl_otp_tips = 2131101670;
    public static int upi_input_btn_color = 2131101683;
    public static int upi_other_btn_color = 2131101684;
    public static int upi_page_divider_color = 2131101685;
    public static int upload_must_input_star_color = 2131101686;
    public static int upload_spinner_stroke_color = 2131101687;
    public static int upload_tips_only_once = 2131101688;
    public static int upload_uninput_background_color = 2131101689;
    public static int upload_uninput_hint_color = 2131101690;
    public static int upload_yellow = 2131101691;
    /**
     * Comes before the usercenter_ fields because an underscore (0x5F) sorts before c (0x63).
     * Starts thirteen consecutive values, 2131101696 to 2131101708.
     */
    public static int user_central_header_button_bg_color = 2131101696;
    public static int usercenter_header_color = 2131101697;
    public static int usercenter_header_login_bg_color = 2131101698;
    public static int usercenter_order_title_color = 2131101699;
    public static int usercenter_track_shipping_color = 2131101700;
    public static int usercentral_fragment_counter_bgcolor = 2131101701;
    public static int usercentral_fragment_listheader_username_textview_color = 2131101702;
    public static int usercentral_fragment_listitem_itemview_title_text_color = 2131101703;
    public static int usercentral_fragment_listitem_title_textcolor = 2131101704;
    public static int usercentral_fragment_listitem_titleview_title_text_color = 2131101705;
    /**
     * The trailing 2 and 3 make separate fields, 2131101706 and 2131101707. They are separate from
     * the un-numbered field above, which holds 2131101705.
     */
    public static int usercentral_fragment_listitem_titleview_title_text_color2 = 2131101706;
    public static int usercentral_fragment_listitem_titleview_title_text_color3 = 2131101707;
    public static int usercentral_fragment_quit_btn_textcolor = 2131101708;
    public static int video_clip_progress_color = 2131101713;
    public static int video_preview_bg_color = 2131101714;
    /**
     * The double underscore is part of the name. The group takes nine consecutive values,
     * 2131101739 to 2131101747.
     */
    public static int vpi__background_holo_dark = 2131101739;
    public static int vpi__background_holo_light = 2131101740;
    public static int vpi__bright_foreground_disabled_holo_dark = 2131101741;
    public static int vpi__bright_foreground_disabled_holo_light = 2131101742;
    public static int vpi__bright_foreground_holo_dark = 2131101743;
    public static int vpi__bright_foreground_holo_light = 2131101744;
    public static int vpi__bright_foreground_inverse_holo_dark = 2131101745;
    public static int vpi__bright_foreground_inverse_holo_light = 2131101746;
    public static int warning = 2131101747;
    public static int white = 2131101758;
    public static int white_smoke = 2131101759;
    /**
     * Holds 2131101761; white_smoke is 2131101759, so 2131101760 is left without a field.
     */
    public static int window_background = 2131101761;
    /**
     * Last and largest value, 2131101802, which is 41 above window_background. Any field added
     * after it needs a larger value to keep the whole table in ascending order.
     */
    public static int yellow = 2131101802;
}
