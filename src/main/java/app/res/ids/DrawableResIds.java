/*
 * Table of drawable resource identifiers, held as public static int fields on an abstract class
 * that has only static members and cannot itself be instantiated. The fields are not final, so
 * they are not compile-time constants. Readers get the current value at run time, any code can
 * reassign it, and none can serve as a switch case label.
 */
package app.res.ids;

public abstract class DrawableResIds {
    /**
     * From here to me_xfc_management_next_rtl the names are in alphabetical order, and their
     * values rise in the same order.
     */
    public static int ic_xfc_card_num_bg = 2131689560;
    public static int ic_xfc_card_top = 2131689561;
    public static int icon_xfc_card = 2131689606;
    /**
     * Values are not always one apart; for example, me_act_time_next is 2131689609 and
     * me_bootloader is 2131689611.
     */
    public static int me_act_time_next = 2131689609;
    public static int me_bootloader = 2131689611;
    public static int me_ic_again = 2131689615;
    public static int me_ic_avatar_camera = 2131689616;
    public static int me_ic_chat_warn = 2131689617;
    public static int me_ic_default_avatar = 2131689618;
    public static int me_ic_emoji_del = 2131689619;
    public static int me_ic_loading = 2131689621;
    public static int me_ic_menu = 2131689624;
    public static int me_ic_notif_followers = 2131689625;
    public static int me_ic_notif_likes = 2131689626;
    public static int me_ic_notif_official = 2131689627;
    public static int me_ic_notif_reply = 2131689628;
    public static int me_ic_pic_bg = 2131689629;
    public static int me_ic_right_arrow = 2131689630;
    public static int me_ic_right_arrow_reverse = 2131689631;
    public static int me_ic_view_close = 2131689632;
    public static int me_icon_wear_badge = 2131689633;
    /**
     * me_level1_bg to me_level8_bg hold consecutive values, 2131689634 to 2131689641, so the gap
     * between any two equals the gap between their digits.
     */
    public static int me_level1_bg = 2131689634;
    public static int me_level2_bg = 2131689635;
    public static int me_level3_bg = 2131689636;
    public static int me_level4_bg = 2131689637;
    public static int me_level5_bg = 2131689638;
    public static int me_level6_bg = 2131689639;
    public static int me_level7_bg = 2131689640;
    public static int me_level8_bg = 2131689641;
    public static int me_level_top_bg = 2131689642;
    public static int me_level_top_icon = 2131689643;
    public static int me_mission_bg = 2131689644;
    public static int me_next_icon_disabled = 2131689646;
    public static int me_next_icon_normal = 2131689647;
    public static int me_settings_cache = 2131689650;
    public static int me_sign_fail = 2131689651;
    public static int me_state_selected = 2131689652;
    public static int me_state_unselected = 2131689653;
    public static int me_switch_off = 2131689654;
    public static int me_switch_on = 2131689655;
    public static int me_sync_icon = 2131689656;
    public static int me_time_next_icon = 2131689657;
    public static int me_time_next_icon_reverse = 2131689658;
    public static int me_unlock_fun_bg = 2131689659;
    public static int me_upload_img_bg = 2131689660;
    public static int me_user_grade = 2131689661;
    public static int me_user_info_bg_default = 2131689662;
    public static int me_xfc_club = 2131689663;
    public static int me_xfc_management = 2131689664;
    public static int me_xfc_management_list_icon = 2131689665;
    public static int me_xfc_management_next = 2131689666;
    public static int me_xfc_management_next_rtl = 2131689667;
    /**
     * This entry breaks both orders: its name sorts earlier than many before it, and its value is
     * lower than every other value in the table.
     */
    public static int me_default_block = 2131232040;
}
