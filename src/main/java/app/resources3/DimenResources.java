/*
 * Keeps dimension identifiers as public static int fields of an abstract class, so callers read
 * them by name without an instance. Being non-final, they are not compile-time constants and are
 * re-read on each access. Within each name prefix the values are consecutive and follow
 * alphabetical order.
 */
package app.resources3;

/**
 * Dimension resources
 */
public abstract class DimenResources {

    /**
     * The number in a name is not the value: ayp_12sp holds 2131165270, and it precedes ayp_8dp
     * because 1 sorts before 8.
     */
    public static int ayp_12sp = 2131165270;

    public static int ayp_8dp = 2131165271;

    public static int ayp_menu_dialog_container_margin = 2131165272;

    public static int ayp_menu_item_padding = 2131165273;

    public static int ayp_menu_item_text_size = 2131165274;

    /**
     * The seven compat_ fields hold 2131165317 through 2131165323 in name order.
     */
    public static int compat_button_inset_horizontal_material = 2131165317;

    public static int compat_button_inset_vertical_material = 2131165318;

    public static int compat_button_padding_horizontal_material = 2131165319;

    public static int compat_button_padding_vertical_material = 2131165320;

    public static int compat_control_corner_material = 2131165321;

    public static int compat_notification_large_icon_max_height = 2131165322;

    public static int compat_notification_large_icon_max_width = 2131165323;

    /**
     * The three fastscroll_ fields hold 2131165833 to 2131165835.
     */
    public static int fastscroll_default_thickness = 2131165833;

    public static int fastscroll_margin = 2131165834;

    public static int fastscroll_minimum_range = 2131165835;

    /**
     * The three item_touch_helper_ fields continue at 2131165867 to 2131165869.
     */
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165867;

    public static int item_touch_helper_swipe_escape_max_velocity = 2131165868;

    public static int item_touch_helper_swipe_escape_velocity = 2131165869;

    /**
     * The fifteen notification_ fields run without a gap from 2131166506 here to 2131166520 at
     * notification_top_pad_large_text.
     */
    public static int notification_action_icon_size = 2131166506;

    public static int notification_action_text_size = 2131166507;

    public static int notification_big_circle_margin = 2131166508;

    public static int notification_content_margin_start = 2131166509;

    public static int notification_large_icon_height = 2131166510;

    public static int notification_large_icon_width = 2131166511;

    public static int notification_main_column_padding_top = 2131166512;

    public static int notification_media_narrow_margin = 2131166513;

    public static int notification_right_icon_size = 2131166514;

    public static int notification_right_side_padding_top = 2131166515;

    public static int notification_small_icon_background_padding = 2131166516;

    public static int notification_small_icon_size_as_large = 2131166517;

    public static int notification_subtext_size = 2131166518;

    public static int notification_top_pad = 2131166519;

    public static int notification_top_pad_large_text = 2131166520;

}
