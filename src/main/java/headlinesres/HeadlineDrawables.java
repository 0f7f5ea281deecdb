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
}
