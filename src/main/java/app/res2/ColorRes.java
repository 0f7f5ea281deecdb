/*
 * Holds a flat table of named int values as public static fields, read through the class name, and
 * the class is abstract so it cannot be instantiated directly. The fields are not final, so they
 * are not compile-time constants: readers fetch the current value at run time, any code can
 * reassign one, and none can serve as a switch case label.
 */
package app.res2;

public abstract class ColorRes {
    /**
     * Names run in ASCII order, uppercase before lowercase, and values rise strictly down the
     * list; adding entries in the same order keeps the two in step.
     */
    public static int androidx_core_ripple_material_light = 2131099693;
    public static int androidx_core_secondary_text_default_material_light = 2131099694;
    public static int cartV3_background_color = 2131099808;
    public static int cartV3_productItemBG_color = 2131099809;
    /**
     * The color_ run goes from 2131099878 to 2131099945 but skips numbers along the way.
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
     * From color_333333 (2131099886) to color_474747 (2131099889) the step is 3, not 1, so no
     * value can be derived from its neighbour by adding one.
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
     * color_F7F7F7 (2131099923) and color_f7f7f7 (2131099936) differ only in letter case yet hold
     * different values; Java names are case-sensitive, so both exist and picking the wrong one
     * changes the number read.
     */
    public static int color_F7F7F7 = 2131099923;
    public static int color_F7F8FA = 2131099924;
    public static int color_FA6400 = 2131099925;
    public static int color_FF4E4E = 2131099926;
    public static int color_FF6900 = 2131099927;
    public static int color_FFD2B2 = 2131099928;
    public static int color_FFE6D5 = 2131099929;
    public static int color_FFF0E5 = 2131099930;
    public static int color_FFF6F0 = 2131099931;
    public static int color_c9c9c9 = 2131099932;
    public static int color_e4e4e4 = 2131099934;
    public static int color_f7f7f7 = 2131099936;
    /**
     * Same letters as color_FF6900 in another case, with a different value: 2131099938 here
     * against 2131099927.
     */
    public static int color_ff6900 = 2131099938;
    public static int color_ffd400 = 2131099939;
    public static int color_ffd9bf = 2131099940;
    public static int color_ffffff = 2131099942;
    /**
     * A separate field from both f7f7f7 entries above, with its own value of 2131099943.
     */
    public static int color_search_bg_f7f7f7 = 2131099943;
    public static int color_search_border_d0d0d0 = 2131099944;
    public static int color_trade_in_v3_hk_phone_info_hint = 2131099945;
    /**
     * The jump from 2131099945 to 2131100155 shows that large ranges lie between groups.
     */
    public static int divide_color = 2131100155;
    public static int elementbg_f5f5f5 = 2131100186;
    /**
     * The elementcell_clo_ run, 2131100187 through 2131100232, is the one stretch where each step
     * is exactly one: 232 minus 187 plus 1 gives its 46 entries.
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
     * From here on the entries are single names outside the two runs, with gaps of hundreds
     * between some neighbours, such as 2131100431 to 2131101082.
     */
    public static int font_orange = 2131100297;
    public static int item_title_disabled = 2131100431;
    public static int main_tab_checked_color = 2131101082;
    public static int main_yellow = 2131101083;
    public static int mission_subtitle_color = 2131101257;
    /**
     * These two notification entries are consecutive, 2131101335 and 2131101336.
     */
    public static int notification_action_color_filter = 2131101335;
    public static int notification_icon_bg_color = 2131101336;
    /**
     * The tails of the two androidx_core_ names at the top recur here, but with other values, such
     * as 2131101554 against 2131099693.
     */
    public static int ripple_material_light = 2131101554;
    public static int secondary_text_default_material_light = 2131101563;
    /**
     * white (2131101758) is a separate field from color_ffffff and elementcell_clo_FFFFFF, each
     * with its own value, so swapping one name for another changes the number read.
     */
    public static int white = 2131101758;
    public static int white_smoke = 2131101759;
    /**
     * yellow holds the largest value here, 2131101802, which is below Integer.MAX_VALUE
     * (2147483647), so every value fits a Java int.
     */
    public static int yellow = 2131101802;
}
