/*
 * Holds a flat table of named int identifiers for drawable images, shapes and animations, which
 * the rest of the program reads as static fields. Each field is public static but not final, so
 * every read goes to the field at runtime rather than being folded into the caller as a constant,
 * and any code can overwrite a value. The class is abstract and declares only these fields, so it
 * acts as a namespace and cannot be instantiated directly. All values share the same upper sixteen
 * bits, 0x7f08, and rise strictly in declaration order, which also follows the character order of
 * the names.
 */
package app.resource;

/**
 * Every member is static, so no instance is ever needed to read a value; the abstract modifier
 * only prevents direct construction through the implicit constructor.
 */
public abstract class DrawableIds {

  /**
   * Because these fields are not final they are not constant expressions, so they cannot serve as
   * switch case labels or as annotation arguments, and a branch on an id has to compare with
   * if/else instead.
   */
  public static  int abc_ab_share_pack_mtrl_alpha = 0x7f08008c;

  /**
   * Since the values strictly increase from one field to the next, no two fields share a value, so
   * a lookup from a value back to its field name is never ambiguous.
   */
  public static  int abc_action_bar_item_background_material = 0x7f08008d;

  public static  int abc_btn_borderless_material = 0x7f08008e;

  /**
   * Assigning to one of these fields at runtime changes what every later reader sees, because each
   * name is a single shared static slot rather than a per-object copy.
   */
  public static  int abc_btn_check_material = 0x7f08008f;

  public static  int abc_btn_check_material_anim = 0x7f080090;

  public static  int abc_btn_check_to_on_mtrl_000 = 0x7f080091;

  public static  int abc_btn_check_to_on_mtrl_015 = 0x7f080092;

  public static  int abc_btn_colored_material = 0x7f080093;

  public static  int abc_btn_default_mtrl_shape = 0x7f080094;

  public static  int abc_btn_radio_material = 0x7f080095;

  public static  int abc_btn_radio_material_anim = 0x7f080096;

  public static  int abc_btn_radio_to_on_mtrl_000 = 0x7f080097;

  public static  int abc_btn_radio_to_on_mtrl_015 = 0x7f080098;

  public static  int abc_btn_switch_to_on_mtrl_00001 = 0x7f080099;

  public static  int abc_btn_switch_to_on_mtrl_00012 = 0x7f08009a;

  public static  int abc_cab_background_internal_bg = 0x7f08009b;

  public static  int abc_cab_background_top_material = 0x7f08009c;

  public static  int abc_cab_background_top_mtrl_alpha = 0x7f08009d;

  public static  int abc_control_background_material = 0x7f08009e;

  public static  int abc_dialog_material_background = 0x7f08009f;

  public static  int abc_edit_text_material = 0x7f0800a0;

  public static  int abc_ic_ab_back_material = 0x7f0800a1;

  public static  int abc_ic_arrow_drop_right_black_24dp = 0x7f0800a2;

  public static  int abc_ic_clear_material = 0x7f0800a3;

  public static  int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800a4;

  public static  int abc_ic_go_search_api_material = 0x7f0800a5;

  public static  int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800a6;

  public static  int abc_ic_menu_cut_mtrl_alpha = 0x7f0800a7;

  public static  int abc_ic_menu_overflow_material = 0x7f0800a8;

  public static  int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800a9;

  public static  int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800aa;

  public static  int abc_ic_menu_share_mtrl_alpha = 0x7f0800ab;

  public static  int abc_ic_search_api_material = 0x7f0800ac;

  public static  int abc_ic_voice_search_api_material = 0x7f0800ad;

  public static  int abc_item_background_holo_dark = 0x7f0800ae;

  public static  int abc_item_background_holo_light = 0x7f0800af;

  public static  int abc_list_divider_material = 0x7f0800b0;

  public static  int abc_list_divider_mtrl_alpha = 0x7f0800b1;

  public static  int abc_list_focused_holo = 0x7f0800b2;

  public static  int abc_list_longpressed_holo = 0x7f0800b3;

  public static  int abc_list_pressed_holo_dark = 0x7f0800b4;

  public static  int abc_list_pressed_holo_light = 0x7f0800b5;

  public static  int abc_list_selector_background_transition_holo_dark = 0x7f0800b6;

  public static  int abc_list_selector_background_transition_holo_light = 0x7f0800b7;

  public static  int abc_list_selector_disabled_holo_dark = 0x7f0800b8;

  public static  int abc_list_selector_disabled_holo_light = 0x7f0800b9;

  public static  int abc_list_selector_holo_dark = 0x7f0800ba;

  public static  int abc_list_selector_holo_light = 0x7f0800bb;

  public static  int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800bc;

  public static  int abc_popup_background_mtrl_mult = 0x7f0800bd;

  public static  int abc_ratingbar_indicator_material = 0x7f0800be;

  public static  int abc_ratingbar_material = 0x7f0800bf;

  public static  int abc_ratingbar_small_material = 0x7f0800c0;

  public static  int abc_scrubber_control_off_mtrl_alpha = 0x7f0800c1;

  public static  int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800c2;

  public static  int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800c3;

  public static  int abc_scrubber_primary_mtrl_alpha = 0x7f0800c4;

  public static  int abc_scrubber_track_mtrl_alpha = 0x7f0800c5;

  public static  int abc_seekbar_thumb_material = 0x7f0800c6;

  public static  int abc_seekbar_tick_mark_material = 0x7f0800c7;

  public static  int abc_seekbar_track_material = 0x7f0800c8;

  public static  int abc_spinner_mtrl_am_alpha = 0x7f0800c9;

  public static  int abc_spinner_textfield_background_material = 0x7f0800ca;

  public static  int abc_star_black_48dp = 0x7f0800cb;

  public static  int abc_star_half_black_48dp = 0x7f0800cc;

  public static  int abc_switch_thumb_material = 0x7f0800cd;

  public static  int abc_switch_track_mtrl_alpha = 0x7f0800ce;

  public static  int abc_tab_indicator_material = 0x7f0800cf;

  public static  int abc_tab_indicator_mtrl_alpha = 0x7f0800d0;

  public static  int abc_text_cursor_material = 0x7f0800d1;

  public static  int abc_text_select_handle_left_mtrl = 0x7f0800d2;

  public static  int abc_text_select_handle_middle_mtrl = 0x7f0800d3;

  public static  int abc_text_select_handle_right_mtrl = 0x7f0800d4;

  public static  int abc_textfield_activated_mtrl_alpha = 0x7f0800d5;

  public static  int abc_textfield_default_mtrl_alpha = 0x7f0800d6;

  public static  int abc_textfield_search_activated_mtrl_alpha = 0x7f0800d7;

  public static  int abc_textfield_search_default_mtrl_alpha = 0x7f0800d8;

  public static  int abc_textfield_search_material = 0x7f0800d9;

  public static  int abc_vector_test = 0x7f0800da;

  /**
   * The value jumps here from 0x7f0800da to 0x7f0800e4, skipping nine values, so the ids are not
   * contiguous and one id cannot be reached by adding a fixed offset to another across such a gap.
   */
  public static  int avd_hide_password = 0x7f0800e4;

  public static  int avd_show_password = 0x7f0800e5;

  public static  int bg_191919 = 0x7f0800f2;

  /**
   * A one-value gap separates this from bg_191919: 0x7f0800f2 is followed by 0x7f0800f4, with
   * 0x7f0800f3 unused by any field here.
   */
  public static  int bg_border_191919 = 0x7f0800f4;

  /**
   * From bg_border_191919 at 0x7f0800f4 to this field at 0x7f08010e the difference is 0x1a, that
   * is 26, so neighbouring names can still sit far apart in value.
   */
  public static  int bg_ffffff_8 = 0x7f08010e;

  public static  int brvah_sample_footer_loading = 0x7f080126;

  public static  int brvah_sample_footer_loading_progress = 0x7f080127;

  /**
   * The four checkbox fields take the consecutive values 0x7f08012b to 0x7f08012e and the four
   * radio fields that follow take 0x7f08012f to 0x7f080132, so these eight form one unbroken run.
   */
  public static  int btn_checkbox_checked_mtrl = 0x7f08012b;

  public static  int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08012c;

  public static  int btn_checkbox_unchecked_mtrl = 0x7f08012d;

  public static  int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08012e;

  public static  int btn_radio_off_mtrl = 0x7f08012f;

  public static  int btn_radio_off_to_on_mtrl_animation = 0x7f080130;

  public static  int btn_radio_on_mtrl = 0x7f080131;

  public static  int btn_radio_on_to_off_mtrl_animation = 0x7f080132;

  public static  int dancing_ellipsis = 0x7f080191;

  public static  int default_pic_small_inverse = 0x7f080194;

  public static  int design_fab_background = 0x7f080195;

  public static  int design_ic_visibility = 0x7f080196;

  public static  int design_ic_visibility_off = 0x7f080197;

  public static  int design_password_eye = 0x7f080198;

  public static  int design_snackbar_background = 0x7f080199;

  public static  int element_bg_radius_3_50c050 = 0x7f0801c5;

  public static  int element_bg_radius_3_ff6900 = 0x7f0801c6;

  public static  int element_tag_new_bg = 0x7f0801ca;

  public static  int element_tag_normal_bg = 0x7f0801cb;

  /**
   * The fields ellipsis_20 through ellipsis_39 occupy twenty consecutive values, 0x7f0801cc to
   * 0x7f0801df. Within that run, ellipsis_20 plus k equals the field with suffix 20 plus k; for k
   * = 19 this gives 0x7f0801df, which is ellipsis_39. This holds only while the run stays unbroken
   * and every member keeps its value.
   */
  public static  int ellipsis_20 = 0x7f0801cc;

  public static  int ellipsis_21 = 0x7f0801cd;

  public static  int ellipsis_22 = 0x7f0801ce;

  public static  int ellipsis_23 = 0x7f0801cf;

  public static  int ellipsis_24 = 0x7f0801d0;

  public static  int ellipsis_25 = 0x7f0801d1;

  public static  int ellipsis_26 = 0x7f0801d2;

  public static  int ellipsis_27 = 0x7f0801d3;

  public static  int ellipsis_28 = 0x7f0801d4;

  public static  int ellipsis_29 = 0x7f0801d5;

  public static  int ellipsis_30 = 0x7f0801d6;

  public static  int ellipsis_31 = 0x7f0801d7;

  public static  int ellipsis_32 = 0x7f0801d8;

  public static  int ellipsis_33 = 0x7f0801d9;

  public static  int ellipsis_34 = 0x7f0801da;

  public static  int ellipsis_35 = 0x7f0801db;

  public static  int ellipsis_36 = 0x7f0801dc;

  public static  int ellipsis_37 = 0x7f0801dd;

  public static  int ellipsis_38 = 0x7f0801de;

  public static  int ellipsis_39 = 0x7f0801df;

  public static  int empty_default = 0x7f0801e0;

  public static  int energy_bottom_dialog_bg = 0x7f0801e2;

  /**
   * The value jumps from 0x7f0801e2 for energy_bottom_dialog_bg to 0x7f080288 here, a difference
   * of 0xa6, that is 166.
   */
  public static  int ic_clock_black_24dp = 0x7f080288;

  public static  int ic_keyboard_black_24dp = 0x7f080291;

  public static  int ic_mtrl_checked_circle = 0x7f080299;

  public static  int ic_mtrl_chip_checked_black = 0x7f08029a;

  public static  int ic_mtrl_chip_checked_circle = 0x7f08029b;

  public static  int ic_mtrl_chip_close_circle = 0x7f08029c;

  public static  int icon_bell_black_bg = 0x7f0802b2;

  public static  int icon_bell_grey_bg = 0x7f0802b3;

  public static  int icon_common_close = 0x7f0802b7;

  public static  int icon_empty_loadingview_tip = 0x7f0802bc;

  public static  int icon_empty_textbg = 0x7f0802bd;

  public static  int icon_energy_menu = 0x7f0802be;

  public static  int icon_energy_menu_white = 0x7f0802bf;

  public static  int material_cursor_drawable = 0x7f0802ee;

  public static  int material_ic_calendar_black_24dp = 0x7f0802ef;

  public static  int material_ic_clear_black_24dp = 0x7f0802f0;

  public static  int material_ic_edit_black_24dp = 0x7f0802f1;

  public static  int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802f2;

  public static  int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802f3;

  public static  int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802f4;

  public static  int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802f5;

  public static  int material_ic_menu_arrow_down_black_24dp = 0x7f0802f6;

  public static  int material_ic_menu_arrow_up_black_24dp = 0x7f0802f7;

  /**
   * The mi_rabbit fields follow the character order of their names, not the numeric order of their
   * suffixes: mi_rabbit_10 and mi_rabbit_11 (0x7f080366 and 0x7f080367) sit between mi_rabbit_1
   * (0x7f080365) and mi_rabbit_2 (0x7f080368). So mi_rabbit_1 plus 1 is mi_rabbit_10, not
   * mi_rabbit_2, and picking one of these by its number needs an explicit mapping from suffix to
   * field rather than an offset from mi_rabbit_1.
   */
  public static  int mi_rabbit = 0x7f080364;

  public static  int mi_rabbit_1 = 0x7f080365;

  public static  int mi_rabbit_10 = 0x7f080366;

  public static  int mi_rabbit_11 = 0x7f080367;

  public static  int mi_rabbit_2 = 0x7f080368;

  public static  int mi_rabbit_3 = 0x7f080369;

  public static  int mi_rabbit_4 = 0x7f08036a;

  public static  int mi_rabbit_5 = 0x7f08036b;

  public static  int mi_rabbit_6 = 0x7f08036c;

  public static  int mi_rabbit_7 = 0x7f08036d;

  public static  int mi_rabbit_8 = 0x7f08036e;

  public static  int mi_rabbit_9 = 0x7f08036f;

  /**
   * This value is 0x7f080371, two above mi_rabbit_9 at 0x7f08036f, so the mi_rabbit run ends at
   * 0x7f08036f and 0x7f080370 belongs to no field here.
   */
  public static  int mistore_circle_arrow_right = 0x7f080371;

  public static  int mtrl_dialog_background = 0x7f08037d;

  public static  int mtrl_dropdown_arrow = 0x7f08037e;

  public static  int mtrl_ic_arrow_drop_down = 0x7f08037f;

  public static  int mtrl_ic_arrow_drop_up = 0x7f080380;

  public static  int mtrl_ic_cancel = 0x7f080381;

  /**
   * After mtrl_ic_cancel at 0x7f080381 the next value is 0x7f080385, skipping three values.
   */
  public static  int mtrl_ic_error = 0x7f080385;

  public static  int mtrl_navigation_bar_item_background = 0x7f080387;

  public static  int mtrl_popupmenu_background = 0x7f080388;

  public static  int mtrl_popupmenu_background_overlay = 0x7f080389;

  public static  int mtrl_tabs_default_indicator = 0x7f080396;

  public static  int navigation_empty_icon = 0x7f080397;

  public static  int notification_action_background = 0x7f08039b;

  public static  int notification_bg = 0x7f08039c;

  public static  int notification_bg_low = 0x7f08039d;

  public static  int notification_bg_low_normal = 0x7f08039e;

  public static  int notification_bg_low_pressed = 0x7f08039f;

  public static  int notification_bg_normal = 0x7f0803a0;

  public static  int notification_bg_normal_pressed = 0x7f0803a1;

  public static  int notification_icon_background = 0x7f0803a2;

  public static  int notification_template_icon_bg = 0x7f0803a4;

  public static  int notification_template_icon_low_bg = 0x7f0803a5;

  public static  int notification_tile_bg = 0x7f0803a6;

  public static  int notify_panel_notification_icon_bg = 0x7f0803a7;

  public static  int orangle_inner_solid_circle = 0x7f0803a8;

  /**
   * This is the widest gap in the table: from orangle_inner_solid_circle at 0x7f0803a8 to
   * 0x7f0804ab here the difference is 0x103, that is 259.
   */
  public static  int pop_bg_common = 0x7f0804ab;

  public static  int pop_triangle_down = 0x7f0804ad;

  public static  int pop_triangle_up = 0x7f0804ae;

  /**
   * The four product_list_filter fields take the consecutive values 0x7f0804af to 0x7f0804b2, each
   * plain variant directly followed by its white variant.
   */
  public static  int product_list_filter_btn_confirm_bg = 0x7f0804af;

  public static  int product_list_filter_btn_confirm_white_bg = 0x7f0804b0;

  public static  int product_list_filter_btn_learn_more_bg = 0x7f0804b1;

  public static  int product_list_filter_btn_learn_more_white_bg = 0x7f0804b2;

  /**
   * From the last product_list_filter field at 0x7f0804b2 to 0x7f080505 here the difference is
   * 0x53, that is 83. The title_bar fields that follow run unbroken from 0x7f080505 to 0x7f080511.
   */
  public static  int title_bar_cart_grey = 0x7f080505;

  public static  int title_bar_cart_white = 0x7f080506;

  public static  int title_bar_close = 0x7f080507;

  public static  int title_bar_icon_back = 0x7f080508;

  public static  int title_bar_icon_back_n = 0x7f080509;

  public static  int title_bar_icon_back_p = 0x7f08050a;

  public static  int title_bar_message_alert = 0x7f08050b;

  public static  int title_bar_message_grey = 0x7f08050c;

  public static  int title_bar_more_grey = 0x7f08050d;

  public static  int title_bar_more_white = 0x7f08050e;

  public static  int title_bar_search_bar_white_bg = 0x7f08050f;

  public static  int title_bar_search_grey = 0x7f080510;

  public static  int title_bar_search_white = 0x7f080511;

  /**
   * After title_bar_search_white at 0x7f080511 this value is 0x7f080513, leaving 0x7f080512 unused
   * by any field here.
   */
  public static  int tooltip_frame_dark = 0x7f080513;

  public static  int tooltip_frame_light = 0x7f080514;

  /**
   * Being last in declaration order, this field holds the largest value, 0x7f080516; the smallest
   * is abc_ab_share_pack_mtrl_alpha at 0x7f08008c. So every value in the table lies from
   * 0x7f08008c to 0x7f080516, and a new field placed in name order would need a value between its
   * neighbours to keep the rising order.
   */
  public static  int two_floor_anim_bg = 0x7f080516;
}
