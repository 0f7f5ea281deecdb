/*
 * Keeps string identifiers as public static, non-final int fields of an abstract class, read by
 * name; each int is an identifier, not the text.
 */
package app.resources3;

/**
 * String resources
 */
public abstract class StringResources {

    /**
     * The seven ayp_ fields hold 2131886180 through 2131886186.
     */
    public static int ayp_custom_action_left = 2131886180;

    public static int ayp_custom_action_right = 2131886181;

    public static int ayp_full_screen_button = 2131886182;

    public static int ayp_live = 2131886183;

    public static int ayp_null_time = 2131886184;

    public static int ayp_open_video_in_youtube = 2131886185;

    public static int ayp_play_button = 2131886186;

    /**
     * The seven call_notification_ fields hold 2131886206 through 2131886212.
     */
    public static int call_notification_answer_action = 2131886206;

    public static int call_notification_answer_video_action = 2131886207;

    public static int call_notification_decline_action = 2131886208;

    public static int call_notification_hang_up_action = 2131886209;

    public static int call_notification_incoming_text = 2131886210;

    public static int call_notification_ongoing_text = 2131886211;

    public static int call_notification_screening_text = 2131886212;

    /**
     * status_bar_notification_info_overflow, at 2131886815, is the largest value here.
     */
    public static int status_bar_notification_info_overflow = 2131886815;
}
