package headlinesres;

/**
 * Drawable ids that the callers in this package area look up; values are the app's fixed resource ids.
 */
public abstract class HeadlineDrawables {
    public static int hdl_arrow_up_white = 2131232039;
    public static int hdl_arrow_up_black = 2131232256;
    public static int hdl_coin_task_signed = 2131232257;
    public static int hdl_coin_task_signed_today = 2131232258;
    public static int hdl_sign_item_medals = 2131232259;
    public static int hdl_sign_item_reminder = 2131232260;
    public static int hdl_sign_item_mission = 2131232261;
    public static int hdl_switch_on = 2131232262;
    public static int hdl_switch_off = 2131232263;
    public static int hdl_check_in_day_bg = 2131232046;
    public static int hdl_ic_checkin_checked = 2131232047;
    public static int hdl_start_up_bg = 2131232044;
    public static int hdl_topic_icon_hot = 2131232037;
    public static int hdl_topic_icon_hot_hot = 2131232038;
}
