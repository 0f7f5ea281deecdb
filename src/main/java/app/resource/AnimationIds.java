package app.resource;

import androidx.annotation.AnimRes;

/**
 * Animation and interpolator ids, kept as mutable static ints rather than constants, so they
 * cannot serve as switch labels and could be reassigned.
 */
public abstract class AnimationIds {
   /**
    * 2130837504 is 0x7F010000: package 0x7F, type 0x01, entry 0. It is the first entry of this
    * type, and the rest of the table counts up from it by one until the gap below.
    */
   @AnimRes public static int abc_fade_in = 2130837504;

   @AnimRes public static int abc_fade_out = 2130837505;

   @AnimRes public static int abc_grow_fade_in_from_bottom = 2130837506;

   @AnimRes public static int abc_popup_enter = 2130837507;

   @AnimRes public static int abc_popup_exit = 2130837508;

   @AnimRes public static int abc_shrink_fade_out_from_bottom = 2130837509;

   @AnimRes public static int abc_slide_in_bottom = 2130837510;

   @AnimRes public static int abc_slide_in_top = 2130837511;

   @AnimRes public static int abc_slide_out_bottom = 2130837512;

   @AnimRes public static int abc_slide_out_top = 2130837513;

   @AnimRes public static int abc_tooltip_enter = 2130837514;

   @AnimRes public static int abc_tooltip_exit = 2130837515;

   @AnimRes public static int anim_alpha_in = 2130837516;

   @AnimRes public static int anim_alpha_out = 2130837517;

   @AnimRes public static int anim_friend_circle_in = 2130837518;

   @AnimRes public static int anim_friend_circle_out = 2130837519;

   @AnimRes public static int anim_scale_y_in = 2130837520;

   @AnimRes public static int anim_scale_y_out = 2130837521;

   @AnimRes public static int appear = 2130837522;

   @AnimRes public static int bottom_dialog_enter = 2130837523;

   @AnimRes public static int bottom_dialog_exit = 2130837524;

   @AnimRes public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130837525;

   @AnimRes public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130837526;

   @AnimRes public static int btn_checkbox_to_checked_icon_null_animation = 2130837527;

   @AnimRes public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130837528;

   @AnimRes public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130837529;

   @AnimRes public static int btn_checkbox_to_unchecked_icon_null_animation = 2130837530;

   @AnimRes public static int btn_radio_to_off_mtrl_dot_group_animation = 2130837531;

   @AnimRes public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130837532;

   @AnimRes public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130837533;

   @AnimRes public static int btn_radio_to_on_mtrl_dot_group_animation = 2130837534;

   @AnimRes public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130837535;

   @AnimRes public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130837536;

   @AnimRes public static int design_bottom_sheet_slide_in = 2130837537;

   @AnimRes public static int design_bottom_sheet_slide_out = 2130837538;

   @AnimRes public static int design_snackbar_in = 2130837539;

   @AnimRes public static int design_snackbar_out = 2130837540;

   @AnimRes public static int disappear = 2130837541;

   /**
    * Entries 0x27 to 0x31 are absent here, so the next id jumps from 2130837542 to 2130837554. Do
    * not assume that an id one past the previous field belongs to the next name.
    */
   @AnimRes public static int fragment_fast_out_extra_slow_in = 2130837542;

   @AnimRes public static int mtrl_bottom_sheet_slide_in = 2130837554;

   @AnimRes public static int mtrl_bottom_sheet_slide_out = 2130837555;

   /**
    * The annotation only lets lint check where the id is passed. It does not check that the value
    * really is an anim-type resource, so a mistyped number still compiles.
    */
   @AnimRes public static int mtrl_card_lowers_interpolator = 2130837556;

  }
