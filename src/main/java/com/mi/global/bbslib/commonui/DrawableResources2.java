/*
 * Collects drawable identifiers as public static int fields on an abstract class, so callers read
 * them as DrawableResources2.name and never need an instance. The fields are not final, so the
 * compiler does not inline them. Each read fetches the current value, and any code can assign a
 * new one. All values are distinct and rise strictly down the list. The class holds no logic, and
 * nothing in it reads or changes these fields.
 */
package com.mi.global.bbslib.commonui;

public abstract class DrawableResources2 {

    /**
     * Every field starts from a literal in the range 2131689472 to 2131689741: bg_message_top is
     * the lowest and update_dialog_bg the highest.
     */
    public static int bg_message_top = 2131689472;
    public static int bg_private_top = 2131689473;
    public static int bg_recommended = 2131689474;
    public static int bg_update_top = 2131689475;
    public static int cmt_replyin_expand = 2131689476;
    public static int cmt_replyin_zoomout = 2131689477;
    public static int com_ic_comment = 2131689478;
    public static int cu_ic_about = 2131689479;
    public static int cu_ic_back = 2131689480;
    public static int cu_ic_back_black = 2131689481;
    public static int cu_ic_back_white = 2131689482;
    public static int cu_ic_clear = 2131689483;
    public static int cu_ic_close_btn = 2131689484;
    public static int cu_ic_copy = 2131689485;
    public static int cu_ic_edit = 2131689486;
    public static int cu_ic_img_placeholder = 2131689487;
    public static int cu_ic_right_arrow = 2131689488;
    public static int cu_ic_right_arrow_reverse = 2131689489;
    public static int cu_ic_right_arrow_yellow = 2131689490;
    public static int cu_ic_search_mitu = 2131689491;
    public static int cu_icon_dialog_delete = 2131689492;
    /**
     * The eight cu_icon_dialog_level values are consecutive, so level n holds 2131689492 + n. For
     * level 3 that gives 2131689495, which matches the field.
     */
    public static int cu_icon_dialog_level1 = 2131689493;
    public static int cu_icon_dialog_level2 = 2131689494;
    public static int cu_icon_dialog_level3 = 2131689495;
    public static int cu_icon_dialog_level4 = 2131689496;
    public static int cu_icon_dialog_level5 = 2131689497;
    public static int cu_icon_dialog_level6 = 2131689498;
    public static int cu_icon_dialog_level7 = 2131689499;
    public static int cu_icon_dialog_level8 = 2131689500;
    public static int cu_sign_success = 2131689501;
    public static int cu_xfc_default = 2131689502;
    /**
     * From here the values stop being consecutive: hdl_feature_unlike at 2131689515 follows
     * cu_xfc_default at 2131689502. Later steps skip numbers as well, so no field's value can be
     * worked out from its position in the list.
     */
    public static int hdl_feature_unlike = 2131689515;
    public static int hdl_ic_logo = 2131689523;
    public static int ic_block = 2131689546;
    public static int ic_browse_library = 2131689547;
    public static int ic_check_in = 2131689548;
    public static int ic_close_home_dialog = 2131689549;
    public static int ic_launcher = 2131689550;
    public static int ic_launcher_background = 2131689551;
    public static int ic_launcher_foreground = 2131689552;
    public static int ic_launcher_round = 2131689553;
    public static int ic_menu_hide = 2131689554;
    public static int ic_more_vertical = 2131689555;
    public static int ic_paste_a_link = 2131689556;
    public static int ic_setting_block = 2131689557;
    public static int ic_tool_bar = 2131689558;
    public static int ic_un_block = 2131689559;
    public static int icon_check_in_xfc = 2131689564;
    public static int icon_clear_delete = 2131689565;
    public static int icon_close = 2131689566;
    public static int icon_coin = 2131689567;
    public static int icon_color_full_tag = 2131689568;
    public static int icon_confirm_selected = 2131689569;
    public static int icon_contact = 2131689570;
    public static int icon_disabled = 2131689573;
    public static int icon_edit = 2131689574;
    /**
     * Unlike the dialog levels, these values follow the alphabetical order of the spelled-out
     * names, not the level number. icon_level_eight is lowest at 2131689575 and icon_level_two
     * highest at 2131689582, so level n cannot be found by adding n to a base.
     */
    public static int icon_level_eight = 2131689575;
    public static int icon_level_five = 2131689576;
    public static int icon_level_four = 2131689577;
    public static int icon_level_one = 2131689578;
    public static int icon_level_seven = 2131689579;
    public static int icon_level_six = 2131689580;
    public static int icon_level_three = 2131689581;
    public static int icon_level_two = 2131689582;
    public static int icon_miui_beta_test = 2131689583;
    public static int icon_notification = 2131689584;
    public static int icon_notify = 2131689585;
    public static int icon_select = 2131689589;
    public static int icon_selected = 2131689590;
    public static int icon_sign_bottom = 2131689591;
    public static int icon_sign_top = 2131689592;
    public static int icon_sort = 2131689596;
    public static int icon_star = 2131689597;
    public static int icon_submit_fail = 2131689598;
    public static int icon_submit_success = 2131689599;
    public static int icon_update_vesion = 2131689602;
    public static int icon_warning = 2131689604;
    public static int icon_xfc = 2131689605;
    public static int icon_xwd_logo = 2131689607;
    public static int me_arrow_up_black = 2131689610;
    public static int me_checkbox_uncheck = 2131689612;
    public static int me_draft_item_delete = 2131689613;
    public static int me_draft_item_edit = 2131689614;
    public static int me_ic_img_add = 2131689620;
    public static int me_ic_me_messages = 2131689622;
    public static int me_ic_me_strap = 2131689623;
    public static int me_ic_view_close = 2131689632;
    public static int me_multiple_choice_s = 2131689645;
    public static int pd_forum_detail_top_bg = 2131689670;
    public static int pd_ic_add = 2131689673;
    /**
     * The checked and normal report checkbox entries are adjacent values, 2131689685 and
     * 2131689686.
     */
    public static int pd_ic_report_cb_checked = 2131689685;
    public static int pd_ic_report_cb_normal = 2131689686;
    public static int pd_ic_video_close = 2131689691;
    public static int pd_ic_video_pause = 2131689692;
    public static int pd_ic_video_start = 2131689695;
    public static int pd_icon_gif = 2131689697;
    public static int pd_vote_more = 2131689727;
    public static int popu_menu_anchor = 2131689728;
    /**
     * Each proposal state comes as a pair whose _unenable entry is exactly one above its base, for
     * example proposal_solved 2131689733 and proposal_solved_unenable 2131689734.
     */
    public static int proposal_approved = 2131689729;
    public static int proposal_approved_unenable = 2131689730;
    public static int proposal_developing = 2131689731;
    public static int proposal_developing_unenable = 2131689732;
    public static int proposal_solved = 2131689733;
    public static int proposal_solved_unenable = 2131689734;
    public static int update_dialog_bg = 2131689741;

}
