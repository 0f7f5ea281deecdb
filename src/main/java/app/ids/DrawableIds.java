/*
 * Holds a flat table of named integer identifiers for drawable images, shapes and animations, with
 * one public static int field per entry and no methods or logic. Callers read a field by name,
 * such as DrawableIds.app_icon, and pass the number to whatever looks drawables up; nothing here
 * resolves the number itself. The values rise strictly in declaration order and no two are equal,
 * but they are not contiguous, so code must refer to entries by name rather than compute them from
 * a base or offset. The fields are not final, so they are shared mutable state that is read again
 * at each access.
 */
package app.ids;

/**
 * The class is abstract and declares only static fields, so it works as a namespace: every use
 * goes through the class name and no instance is needed to reach any value.
 */
public abstract class DrawableIds {


	/**
	 * These fields are not final, so Java does not treat them as constant expressions. They cannot
	 * be used as switch case labels or annotation values, and each read fetches the current value,
	 * so an assignment anywhere changes what every later reader sees.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 2131230860;


	/**
	 * Every value in the class is distinct, so a value maps back to at most one field name, and a
	 * reverse map built from these fields would have no collisions.
	 */
	public static int abc_action_bar_item_background_material = 2131230861;


	public static int abc_btn_borderless_material = 2131230862;


	public static int abc_btn_check_material = 2131230863;


	public static int abc_btn_check_material_anim = 2131230864;


	/**
	 * The _000 and _015 pair holds 2131230865 and 2131230866. They are adjacent only because the
	 * two fields are declared next to each other; the suffixes play no part in the numbers.
	 */
	public static int abc_btn_check_to_on_mtrl_000 = 2131230865;


	public static int abc_btn_check_to_on_mtrl_015 = 2131230866;


	public static int abc_btn_colored_material = 2131230867;


	public static int abc_btn_default_mtrl_shape = 2131230868;


	public static int abc_btn_radio_material = 2131230869;


	public static int abc_btn_radio_material_anim = 2131230870;


	public static int abc_btn_radio_to_on_mtrl_000 = 2131230871;


	public static int abc_btn_radio_to_on_mtrl_015 = 2131230872;


	/**
	 * The suffixes 00001 and 00012 are only part of the names: no fields exist for the steps
	 * between them, and their values, 2131230873 and 2131230874, differ by one.
	 */
	public static int abc_btn_switch_to_on_mtrl_00001 = 2131230873;


	public static int abc_btn_switch_to_on_mtrl_00012 = 2131230874;


	public static int abc_cab_background_internal_bg = 2131230875;


	public static int abc_cab_background_top_material = 2131230876;


	public static int abc_cab_background_top_mtrl_alpha = 2131230877;


	public static int abc_control_background_material = 2131230878;


	public static int abc_dialog_material_background = 2131230879;


	public static int abc_edit_text_material = 2131230880;


	public static int abc_ic_ab_back_material = 2131230881;


	public static int abc_ic_arrow_drop_right_black_24dp = 2131230882;


	public static int abc_ic_clear_material = 2131230883;


	public static int abc_ic_commit_search_api_mtrl_alpha = 2131230884;


	public static int abc_ic_go_search_api_material = 2131230885;


	public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230886;


	public static int abc_ic_menu_cut_mtrl_alpha = 2131230887;


	public static int abc_ic_menu_overflow_material = 2131230888;


	public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230889;


	public static int abc_ic_menu_selectall_mtrl_alpha = 2131230890;


	public static int abc_ic_menu_share_mtrl_alpha = 2131230891;


	public static int abc_ic_search_api_material = 2131230892;


	public static int abc_ic_voice_search_api_material = 2131230893;


	public static int abc_item_background_holo_dark = 2131230894;


	public static int abc_item_background_holo_light = 2131230895;


	public static int abc_list_divider_material = 2131230896;


	public static int abc_list_divider_mtrl_alpha = 2131230897;


	public static int abc_list_focused_holo = 2131230898;


	public static int abc_list_longpressed_holo = 2131230899;


	public static int abc_list_pressed_holo_dark = 2131230900;


	public static int abc_list_pressed_holo_light = 2131230901;


	/**
	 * A declaration wrapped across two lines is still one field. Its value, 2131230902, follows
	 * directly after 2131230901 on the field above.
	 */
	public static int abc_list_selector_background_transition_holo_dark =
			2131230902;


	public static int abc_list_selector_background_transition_holo_light =
			2131230903;


	public static int abc_list_selector_disabled_holo_dark = 2131230904;


	public static int abc_list_selector_disabled_holo_light = 2131230905;


	public static int abc_list_selector_holo_dark = 2131230906;


	public static int abc_list_selector_holo_light = 2131230907;


	public static int abc_menu_hardkey_panel_mtrl_mult = 2131230908;


	public static int abc_popup_background_mtrl_mult = 2131230909;


	public static int abc_ratingbar_indicator_material = 2131230910;


	public static int abc_ratingbar_material = 2131230911;


	public static int abc_ratingbar_small_material = 2131230912;


	public static int abc_scrubber_control_off_mtrl_alpha = 2131230913;


	public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230914;


	public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230915;


	public static int abc_scrubber_primary_mtrl_alpha = 2131230916;


	public static int abc_scrubber_track_mtrl_alpha = 2131230917;


	public static int abc_seekbar_thumb_material = 2131230918;


	public static int abc_seekbar_tick_mark_material = 2131230919;


	public static int abc_seekbar_track_material = 2131230920;


	public static int abc_spinner_mtrl_am_alpha = 2131230921;


	public static int abc_spinner_textfield_background_material = 2131230922;


	public static int abc_star_black_48dp = 2131230923;


	public static int abc_star_half_black_48dp = 2131230924;


	public static int abc_switch_thumb_material = 2131230925;


	public static int abc_switch_track_mtrl_alpha = 2131230926;


	public static int abc_tab_indicator_material = 2131230927;


	public static int abc_tab_indicator_mtrl_alpha = 2131230928;


	public static int abc_text_cursor_material = 2131230929;


	public static int abc_text_select_handle_left_mtrl = 2131230930;


	public static int abc_text_select_handle_middle_mtrl = 2131230931;


	public static int abc_text_select_handle_right_mtrl = 2131230932;


	public static int abc_textfield_activated_mtrl_alpha = 2131230933;


	public static int abc_textfield_default_mtrl_alpha = 2131230934;


	public static int abc_textfield_search_activated_mtrl_alpha = 2131230935;


	public static int abc_textfield_search_default_mtrl_alpha = 2131230936;


	public static int abc_textfield_search_material = 2131230937;


	/**
	 * This is the last field of an unbroken run that starts at 2131230860. The next field,
	 * app_icon, holds 2131230946, a gap of 8, so code that loops over every number from the first
	 * value to the last would reach numbers that no field here holds.
	 */
	public static int abc_vector_test = 2131230938;


	public static int app_icon = 2131230946;


	public static int avd_hide_password = 2131230948;


	public static int avd_show_password = 2131230949;


	/**
	 * bg_191919 holds 2131230962 and bg_border_191919 holds 2131230964; 2131230963 belongs to no
	 * field, so neighbouring names do not mean neighbouring values.
	 */
	public static int bg_191919 = 2131230962;


	public static int bg_border_191919 = 2131230964;


	public static int bg_daily_pick_gift = 2131230981;


	public static int bg_ffffff_8 = 2131230990;


	/**
	 * The four bga_banner_ fields hold the consecutive values 2131231006 to 2131231009, but
	 * nothing keeps them that way if entries are added or removed.
	 */
	public static int bga_banner_point_disabled = 2131231006;


	public static int bga_banner_point_enabled = 2131231007;


	public static int bga_banner_selector_point_hollow = 2131231008;


	public static int bga_banner_selector_point_solid = 2131231009;


	public static int brvah_sample_footer_loading = 2131231014;


	public static int brvah_sample_footer_loading_progress = 2131231015;


	public static int btn_checkbox_checked_mtrl = 2131231019;


	public static int btn_checkbox_checked_to_unchecked_mtrl_animation =
			2131231020;


	public static int btn_checkbox_unchecked_mtrl = 2131231021;


	public static int btn_checkbox_unchecked_to_checked_mtrl_animation =
			2131231022;


	public static int btn_radio_off_mtrl = 2131231023;


	public static int btn_radio_off_to_on_mtrl_animation = 2131231024;


	public static int btn_radio_on_mtrl = 2131231025;


	public static int btn_radio_on_to_off_mtrl_animation = 2131231026;


	/**
	 * Name order and value order differ here: evranor_right_icon holds 2131231120 and
	 * dancing_ellipsis holds 2131231121. Sorting these fields by name would not sort them by
	 * value, so any ordering should be taken from the values.
	 */
	public static int evranor_right_icon = 2131231120;


	public static int dancing_ellipsis = 2131231121;


	public static int default_pic_large = 2131231122;


	public static int default_pic_small_inverse = 2131231124;


	public static int design_fab_background = 2131231125;


	public static int design_ic_visibility = 2131231126;


	public static int design_ic_visibility_off = 2131231127;


	public static int design_password_eye = 2131231128;


	public static int design_snackbar_background = 2131231129;


	/**
	 * The efficiency_ group runs without gaps from 2131231143 to 2131231172, and the element_
	 * group below continues straight on at 2131231173.
	 */
	public static int efficiency_banner_bottom = 2131231143;


	public static int efficiency_banner_countdown_item_bg_dark_theme =
			2131231144;


	public static int efficiency_banner_countdown_item_bg_light_theme =
			2131231145;


	public static int efficiency_big_banner_button_bg = 2131231146;


	public static int efficiency_daily_pick_gift_bg = 2131231147;


	public static int efficiency_evranor_bg = 2131231148;


	public static int efficiency_evranor_btn_bg = 2131231149;


	public static int efficiency_evranor_current_down_tab_select_bg =
			2131231150;


	public static int efficiency_evranor_gary_btn_bg = 2131231151;


	public static int efficiency_evranor_indicator_bg = 2131231152;


	public static int efficiency_evranor_item_bg = 2131231153;


	public static int efficiency_evranor_tab_bg = 2131231154;


	public static int efficiency_evranor_tab_select_bg = 2131231155;


	public static int efficiency_evranor_time_bg = 2131231156;


	public static int efficiency_event_item_bg = 2131231157;


	public static int efficiency_info_stream_bg = 2131231158;


	public static int efficiency_info_stream_exchange = 2131231159;


	public static int efficiency_info_stream_exchange1 = 2131231160;


	public static int efficiency_info_stream_info_stage_icon = 2131231161;


	public static int efficiency_info_stream_item_bg = 2131231162;


	public static int efficiency_login_remind_bg = 2131231163;


	public static int efficiency_merge_icontext_bg = 2131231164;


	public static int efficiency_multiple_spu_big_gift_bg = 2131231165;


	public static int efficiency_multiple_spu_gift_bg = 2131231166;


	public static int efficiency_new_product_data_bg = 2131231167;


	public static int efficiency_new_product_item_product_bg = 2131231168;


	public static int efficiency_new_product_time_icon = 2131231169;


	public static int efficiency_official_icon = 2131231170;


	public static int efficiency_week_card_gift_bg = 2131231171;


	public static int efficiency_week_gift_bg = 2131231172;


	public static int element_bg_radius_3_50c050 = 2131231173;


	public static int element_bg_radius_3_ff6900 = 2131231174;


	public static int element_bg_radius_6_cc191919 = 2131231175;


	/**
	 * element_bg_radius_6_cc191919 holds 2131231175 and this field holds 2131231177, so 2131231176
	 * belongs to no field, even inside a run that is otherwise consecutive.
	 */
	public static int element_store_icon_right_arrow_white = 2131231177;


	public static int element_tag_new_bg = 2131231178;


	public static int element_tag_normal_bg = 2131231179;


	/**
	 * ellipsis_20 through ellipsis_39 hold 2131231180 through 2131231199 in order, so within this
	 * run suffix n pairs with 2131231160 + n; for example, ellipsis_25 gives 2131231185. The
	 * relation holds only for suffixes 20 to 39 and only for these values, so code that computes
	 * an id from the suffix depends on them staying this way.
	 */
	public static int ellipsis_20 = 2131231180;


	public static int ellipsis_21 = 2131231181;


	public static int ellipsis_22 = 2131231182;


	public static int ellipsis_23 = 2131231183;


	public static int ellipsis_24 = 2131231184;


	public static int ellipsis_25 = 2131231185;


	public static int ellipsis_26 = 2131231186;


	public static int ellipsis_27 = 2131231187;


	public static int ellipsis_28 = 2131231188;


	public static int ellipsis_29 = 2131231189;


	public static int ellipsis_30 = 2131231190;


	public static int ellipsis_31 = 2131231191;


	public static int ellipsis_32 = 2131231192;


	public static int ellipsis_33 = 2131231193;


	public static int ellipsis_34 = 2131231194;


	public static int ellipsis_35 = 2131231195;


	public static int ellipsis_36 = 2131231196;


	public static int ellipsis_37 = 2131231197;


	public static int ellipsis_38 = 2131231198;


	public static int ellipsis_39 = 2131231199;


	public static int empty_default = 2131231200;


	public static int empty_loading_toast_bg = 2131231201;


	public static int energy_bottom_dialog_bg = 2131231202;


	/**
	 * The values jump from energy_bottom_dialog_bg at 2131231202 to 2131231368 here, 166 apart, so
	 * no field here holds any number in between.
	 */
	public static int ic_clock_black_24dp = 2131231368;


	public static int ic_keyboard_black_24dp = 2131231377;


	public static int ic_mtrl_checked_circle = 2131231385;


	public static int ic_mtrl_chip_checked_black = 2131231386;


	public static int ic_mtrl_chip_checked_circle = 2131231387;


	public static int ic_mtrl_chip_close_circle = 2131231388;


	public static int ic_progress_puzzle = 2131231394;


	public static int icon_bell_black_bg = 2131231410;


	public static int icon_bell_grey_bg = 2131231411;


	public static int icon_common_close = 2131231415;


	public static int icon_daily_pick_goto = 2131231417;


	public static int icon_evranor_title = 2131231418;


	public static int icon_empty_loadingview_tip = 2131231420;


	public static int icon_empty_textbg = 2131231421;


	public static int icon_energy_menu = 2131231422;


	public static int icon_energy_menu_white = 2131231423;


	public static int icon_learn_more_black = 2131231428;


	public static int icon_learn_more_white = 2131231429;


	public static int material_cursor_drawable = 2131231470;


	public static int material_ic_calendar_black_24dp = 2131231471;


	public static int material_ic_clear_black_24dp = 2131231472;


	public static int material_ic_edit_black_24dp = 2131231473;


	public static int material_ic_keyboard_arrow_left_black_24dp = 2131231474;


	public static int material_ic_keyboard_arrow_next_black_24dp = 2131231475;


	public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231476;


	public static int material_ic_keyboard_arrow_right_black_24dp = 2131231477;


	public static int material_ic_menu_arrow_down_black_24dp = 2131231478;


	public static int material_ic_menu_arrow_up_black_24dp = 2131231479;


	/**
	 * The mi_rabbit values follow the text order of the suffixes rather than their numeric order:
	 * mi_rabbit_1 is 2131231589, mi_rabbit_10 is 2131231590, mi_rabbit_11 is 2131231591 and
	 * mi_rabbit_2 is 2131231592. Stepping through frames 1 to 11 by adding to a base value would
	 * pick the wrong fields, so a sequence should list the fields by name in the order wanted.
	 */
	public static int mi_rabbit = 2131231588;


	public static int mi_rabbit_1 = 2131231589;


	public static int mi_rabbit_10 = 2131231590;


	public static int mi_rabbit_11 = 2131231591;


	public static int mi_rabbit_2 = 2131231592;


	public static int mi_rabbit_3 = 2131231593;


	public static int mi_rabbit_4 = 2131231594;


	public static int mi_rabbit_5 = 2131231595;


	public static int mi_rabbit_6 = 2131231596;


	public static int mi_rabbit_7 = 2131231597;


	public static int mi_rabbit_8 = 2131231598;


	public static int mi_rabbit_9 = 2131231599;


	public static int mistore_circle_arrow_right = 2131231601;


	public static int mtrl_dialog_background = 2131231613;


	public static int mtrl_dropdown_arrow = 2131231614;


	public static int mtrl_ic_arrow_drop_down = 2131231615;


	public static int mtrl_ic_arrow_drop_up = 2131231616;


	public static int mtrl_ic_cancel = 2131231617;


	/**
	 * mtrl_ic_cancel holds 2131231617 and mtrl_ic_error holds 2131231621; the three numbers
	 * between them belong to no field.
	 */
	public static int mtrl_ic_error = 2131231621;


	public static int mtrl_navigation_bar_item_background = 2131231623;


	public static int mtrl_popupmenu_background = 2131231624;


	public static int mtrl_popupmenu_background_overlay = 2131231625;


	public static int mtrl_tabs_default_indicator = 2131231638;


	public static int navigation_empty_icon = 2131231639;


	public static int notification_action_background = 2131231643;


	public static int notification_bg = 2131231644;


	public static int notification_bg_low = 2131231645;


	public static int notification_bg_low_normal = 2131231646;


	public static int notification_bg_low_pressed = 2131231647;


	public static int notification_bg_normal = 2131231648;


	public static int notification_bg_normal_pressed = 2131231649;


	public static int notification_icon_background = 2131231650;


	public static int notification_template_icon_bg = 2131231652;


	public static int notification_template_icon_low_bg = 2131231653;


	public static int notification_tile_bg = 2131231654;


	public static int notify_panel_notification_icon_bg = 2131231655;


	public static int orangle_inner_solid_circle = 2131231656;


	/**
	 * The values jump from orangle_inner_solid_circle at 2131231656 to 2131231909 here, 253 apart,
	 * which is the widest gap in the class.
	 */
	public static int phone_item_icon_right_arrow_black = 2131231909;


	public static int phone_item_icon_right_arrow_orange = 2131231910;


	public static int pop_bg_common = 2131231915;


	public static int pop_triangle_down = 2131231917;


	public static int pop_triangle_up = 2131231918;


	public static int product_list_filter_btn_confirm_bg = 2131231919;


	public static int product_list_filter_btn_confirm_white_bg = 2131231920;


	public static int product_list_filter_btn_learn_more_bg = 2131231921;


	public static int product_list_filter_btn_learn_more_white_bg = 2131231922;


	/**
	 * The title_bar_ fields hold the consecutive values 2131232005 through 2131232017, in the same
	 * order as they are declared.
	 */
	public static int title_bar_cart_grey = 2131232005;


	public static int title_bar_cart_white = 2131232006;


	public static int title_bar_close = 2131232007;


	public static int title_bar_icon_back = 2131232008;


	public static int title_bar_icon_back_n = 2131232009;


	public static int title_bar_icon_back_p = 2131232010;


	public static int title_bar_message_alert = 2131232011;


	public static int title_bar_message_grey = 2131232012;


	public static int title_bar_more_grey = 2131232013;


	public static int title_bar_more_white = 2131232014;


	public static int title_bar_search_bar_white_bg = 2131232015;


	public static int title_bar_search_grey = 2131232016;


	public static int title_bar_search_white = 2131232017;


	/**
	 * tooltip_frame_light holds 2131232020; 2131232018 and 2131232021 belong to no field, on
	 * either side of the tooltip pair.
	 */
	public static int tooltip_frame_dark = 2131232019;


	public static int tooltip_frame_light = 2131232020;


	/**
	 * This last field holds 2131232022, the largest value in the class. The smallest is
	 * abc_ab_share_pack_mtrl_alpha at 2131230860, so every value lies in a span of 1163 numbers,
	 * though many numbers in that span belong to no field. A range check can therefore rule a
	 * number out, but it cannot show that the number belongs to a field.
	 */
	public static int two_floor_anim_bg = 2131232022;


}
