/*
 * Keeps color identifiers as public static int fields of an abstract class, read by name; since
 * they are not final, they cannot serve as switch case labels.
 */
package app.resources3;

/**
 * Color resources
 */
public abstract class ColorResources {

    public static int androidx_core_ripple_material_light = 2131099693;

    public static int androidx_core_secondary_text_default_material_light = 2131099694;

    public static int ayp_drop_shadow = 2131099702;

    public static int ayp_item_selected = 2131099703;

    public static int ayp_menu_icons = 2131099704;

    public static int ayp_menu_text = 2131099705;

    public static int ayp_red = 2131099706;

    public static int call_notification_answer_color = 2131099801;

    public static int call_notification_decline_color = 2131099802;

    /**
     * Values are consecutive within a prefix, but call_notification_decline_color at 2131099802 is
     * followed by 2131101335 here.
     */
    public static int notification_action_color_filter = 2131101335;

    public static int notification_icon_bg_color = 2131101336;

    public static int ripple_material_light = 2131101554;

    public static int secondary_text_default_material_light = 2131101563;
}
