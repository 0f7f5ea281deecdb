/*
 * Keeps drawable identifiers as public static, non-final int fields of an abstract class, read by
 * name and never through an instance. Values climb in the fields' alphabetical order, consecutive
 * within each prefix and with gaps between prefixes.
 */
package app.resources3;

/**
 * Drawable resources
 */
public abstract class DrawableResources {

    /**
     * The ten ayp_ fields hold 2131230950 through 2131230959.
     */
    public static int ayp_background_item_selected = 2131230950;

    public static int ayp_drop_shadow_bottom = 2131230951;

    public static int ayp_drop_shadow_top = 2131230952;

    public static int ayp_ic_fullscreen_24dp = 2131230953;

    public static int ayp_ic_fullscreen_exit_24dp = 2131230954;

    public static int ayp_ic_menu_24dp = 2131230955;

    public static int ayp_ic_pause_36dp = 2131230956;

    public static int ayp_ic_play_36dp = 2131230957;

    public static int ayp_ic_youtube_24dp = 2131230958;

    public static int ayp_shape_rounded_corners = 2131230959;

    /**
     * The six ic_call_ fields hold 2131231359 through 2131231364; each _low variant is one above
     * its base name.
     */
    public static int ic_call_answer = 2131231359;

    public static int ic_call_answer_low = 2131231360;

    public static int ic_call_answer_video = 2131231361;

    public static int ic_call_answer_video_low = 2131231362;

    public static int ic_call_decline = 2131231363;

    public static int ic_call_decline_low = 2131231364;

    /**
     * The twelve notification_ fields hold 2131231643 through 2131231654.
     */
    public static int notification_action_background = 2131231643;

    public static int notification_bg = 2131231644;

    public static int notification_bg_low = 2131231645;

    public static int notification_bg_low_normal = 2131231646;

    public static int notification_bg_low_pressed = 2131231647;

    public static int notification_bg_normal = 2131231648;

    public static int notification_bg_normal_pressed = 2131231649;

    public static int notification_icon_background = 2131231650;

    public static int notification_oversize_large_icon_bg = 2131231651;

    public static int notification_template_icon_bg = 2131231652;

    public static int notification_template_icon_low_bg = 2131231653;

    public static int notification_tile_bg = 2131231654;

    /**
     * Continues that run one past notification_tile_bg, at 2131231655.
     */
    public static int notify_panel_notification_icon_bg = 2131231655;
}
