/*
 * Maps names to fixed int values through public static fields, one per name, with no methods or
 * logic. The values form one ascending run from 2131427328 that follows the alphabetical order of
 * the names, so a field's value grows with its place in the list. Callers read the fields directly
 * by class name.
 */
package app.resources2;

/**
 * Declared abstract with no instance members, so it is never instantiated and every use goes
 * through the static fields. The fields are not final, so any code may reassign them, and readers
 * then see the last stored value rather than the one written here.
 */
public abstract class IntegerResources {
    /**
     * Values rise by one per field from here, for example 2131427328 for this field and 2131427329
     * for the next, except where a number in the run is skipped.
     */
    public static int abc_config_activityDefaultDur = 2131427328;
    public static int abc_config_activityShortDur = 2131427329;
    public static int app_bar_elevation_anim_duration = 2131427330;
    public static int bottom_sheet_slide_duration = 2131427331;
    public static int cancel_button_image_alpha = 2131427332;
    public static int config_tooltipAnimTime = 2131427333;
    /**
     * 2131427334 is skipped between the previous field and this one, so this field holds
     * 2131427335.
     */
    public static int design_snackbar_text_max_lines = 2131427335;
    public static int design_tab_indicator_anim_duration_ms = 2131427336;
    /**
     * Three values, 2131427337 through 2131427339, are skipped before this field. From here the
     * run continues without gaps to 2131427396.
     */
    public static int hide_password_duration = 2131427340;
    public static int m3_btn_anim_delay_ms = 2131427341;
    public static int m3_btn_anim_duration_ms = 2131427342;
    public static int m3_card_anim_delay_ms = 2131427343;
    public static int m3_card_anim_duration_ms = 2131427344;
    public static int m3_chip_anim_duration = 2131427345;
    public static int m3_sys_motion_duration_extra_long1 = 2131427346;
    public static int m3_sys_motion_duration_extra_long2 = 2131427347;
    public static int m3_sys_motion_duration_extra_long3 = 2131427348;
    public static int m3_sys_motion_duration_extra_long4 = 2131427349;
    public static int m3_sys_motion_duration_long1 = 2131427350;
    public static int m3_sys_motion_duration_long2 = 2131427351;
    public static int m3_sys_motion_duration_long3 = 2131427352;
    public static int m3_sys_motion_duration_long4 = 2131427353;
    public static int m3_sys_motion_duration_medium1 = 2131427354;
    public static int m3_sys_motion_duration_medium2 = 2131427355;
    public static int m3_sys_motion_duration_medium3 = 2131427356;
    public static int m3_sys_motion_duration_medium4 = 2131427357;
    public static int m3_sys_motion_duration_short1 = 2131427358;
    public static int m3_sys_motion_duration_short2 = 2131427359;
    public static int m3_sys_motion_duration_short3 = 2131427360;
    public static int m3_sys_motion_duration_short4 = 2131427361;
    public static int m3_sys_motion_path = 2131427362;
    public static int m3_sys_shape_corner_extra_large_corner_family = 2131427363;
    public static int m3_sys_shape_corner_extra_small_corner_family = 2131427364;
    public static int m3_sys_shape_corner_full_corner_family = 2131427365;
    public static int m3_sys_shape_corner_large_corner_family = 2131427366;
    public static int m3_sys_shape_corner_medium_corner_family = 2131427367;
    public static int m3_sys_shape_corner_small_corner_family = 2131427368;
    public static int material_motion_duration_long_1 = 2131427369;
    public static int material_motion_duration_long_2 = 2131427370;
    public static int material_motion_duration_medium_1 = 2131427371;
    public static int material_motion_duration_medium_2 = 2131427372;
    public static int material_motion_duration_short_1 = 2131427373;
    public static int material_motion_duration_short_2 = 2131427374;
    public static int material_motion_path = 2131427375;
    public static int mtrl_badge_max_character_count = 2131427376;
    public static int mtrl_btn_anim_delay_ms = 2131427377;
    public static int mtrl_btn_anim_duration_ms = 2131427378;
    public static int mtrl_calendar_header_orientation = 2131427379;
    public static int mtrl_calendar_selection_text_lines = 2131427380;
    public static int mtrl_calendar_year_selector_span = 2131427381;
    public static int mtrl_card_anim_delay_ms = 2131427382;
    public static int mtrl_card_anim_duration_ms = 2131427383;
    public static int mtrl_chip_anim_duration = 2131427384;
    public static int mtrl_switch_thumb_motion_duration = 2131427385;
    public static int mtrl_switch_thumb_post_morphing_duration = 2131427386;
    public static int mtrl_switch_thumb_pre_morphing_duration = 2131427387;
    public static int mtrl_switch_thumb_pressed_duration = 2131427388;
    public static int mtrl_switch_thumb_viewport_center_coordinate = 2131427389;
    public static int mtrl_switch_thumb_viewport_size = 2131427390;
    public static int mtrl_switch_track_viewport_height = 2131427391;
    public static int mtrl_switch_track_viewport_width = 2131427392;
    public static int mtrl_tab_indicator_anim_duration_ms = 2131427393;
    /**
     * These three neighbouring fields hold 2131427394, 2131427395 and 2131427396, so code can tell
     * them apart by value alone.
     */
    public static int mtrl_view_gone = 2131427394;
    public static int mtrl_view_invisible = 2131427395;
    public static int mtrl_view_visible = 2131427396;
    /**
     * 2131427397 is skipped before this field, which leaves it at 2131427398.
     */
    public static int show_password_duration = 2131427398;
    /**
     * This is the last and highest value in the run. A new field placed after it in name order
     * keeps the ascending pattern only if it gets a larger number.
     */
    public static int status_bar_notification_info_maxnum = 2131427399;
}
