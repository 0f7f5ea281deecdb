/*
 * Holds Android animation resource identifiers as static int fields marked @AnimRes, so lint can
 * check that an int passed to an animation parameter names an animation. The class is abstract and
 * holds only static members, so callers read AnimationIds.field without creating an object. Fields
 * are not final, so values are read at run time and can be reassigned.
 */
package app.resource;

import androidx.annotation.AnimRes;

public abstract class AnimationIds {
   /**
    * Values from here through fragment_fast_out_extra_slow_in are consecutive, 2130771968 up to
    * 2130772006, one per field in declaration order.
    */
   @AnimRes public static int abc_fade_in = 2130771968;

   @AnimRes public static int abc_fade_out = 2130771969;

   @AnimRes public static int abc_grow_fade_in_from_bottom = 2130771970;

   @AnimRes public static int abc_popup_enter = 2130771971;

   @AnimRes public static int abc_popup_exit = 2130771972;

   @AnimRes public static int abc_shrink_fade_out_from_bottom = 2130771973;

   @AnimRes public static int abc_slide_in_bottom = 2130771974;

   @AnimRes public static int abc_slide_in_top = 2130771975;

   @AnimRes public static int abc_slide_out_bottom = 2130771976;

   @AnimRes public static int abc_slide_out_top = 2130771977;

   @AnimRes public static int abc_tooltip_enter = 2130771978;

   @AnimRes public static int abc_tooltip_exit = 2130771979;

   @AnimRes public static int anim_alpha_in = 2130771980;

   @AnimRes public static int anim_alpha_out = 2130771981;

   @AnimRes public static int anim_friend_circle_in = 2130771982;

   @AnimRes public static int anim_friend_circle_out = 2130771983;

   @AnimRes public static int anim_scale_y_in = 2130771984;

   @AnimRes public static int anim_scale_y_out = 2130771985;

   @AnimRes public static int appear = 2130771986;

   @AnimRes public static int bottom_dialog_enter = 2130771987;

   @AnimRes public static int bottom_dialog_exit = 2130771988;

   /**
    * The six btn_checkbox_ fields hold consecutive values 2130771989 to 2130771994, and the six
    * btn_radio_ fields continue at 2130771995 to 2130772000.
    */
   @AnimRes public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;

   @AnimRes public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;

   @AnimRes public static int btn_checkbox_to_checked_icon_null_animation = 2130771991;

   @AnimRes public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;

   @AnimRes public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;

   @AnimRes public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771994;

   @AnimRes public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771995;

   @AnimRes public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771996;

   @AnimRes public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771997;

   @AnimRes public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771998;

   @AnimRes public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771999;

   @AnimRes public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772000;

   @AnimRes public static int design_bottom_sheet_slide_in = 2130772001;

   @AnimRes public static int design_bottom_sheet_slide_out = 2130772002;

   @AnimRes public static int design_snackbar_in = 2130772003;

   @AnimRes public static int design_snackbar_out = 2130772004;

   @AnimRes public static int disappear = 2130772005;

   @AnimRes public static int fragment_fast_out_extra_slow_in = 2130772006;

   /**
    * Jumps from 2130772006 to 2130772018, so the eleven values in between belong to no field of
    * this class.
    */
   @AnimRes public static int mtrl_bottom_sheet_slide_in = 2130772018;

   @AnimRes public static int mtrl_bottom_sheet_slide_out = 2130772019;

   /**
    * Highest value in this class; the three mtrl_ fields at the end run consecutively, 2130772018
    * to 2130772020.
    */
   @AnimRes public static int mtrl_card_lowers_interpolator = 2130772020;

  }
