/*
 * Keeps layout identifiers as public static, non-final int fields of an abstract class, ordered by
 * name with rising values.
 */
package app.resources3;

/**
 * Layout resources
 */
public abstract class LayoutResources {

    /**
     * The three ayp_ layouts hold 2131558442 to 2131558444.
     */
    public static int ayp_default_player_ui = 2131558442;

    public static int ayp_menu_item = 2131558443;

    public static int ayp_player_menu = 2131558444;

    public static int custom_dialog = 2131558495;

    public static int ime_base_split_test_activity = 2131558663;

    public static int ime_secondary_split_test_activity = 2131558664;

    public static int notification_action = 2131558906;

    public static int notification_action_tombstone = 2131558907;

    /**
     * notification_template_custom_big jumps to 2131558914 from 2131558907, so neighbors may
     * differ by more than one.
     */
    public static int notification_template_custom_big = 2131558914;

    public static int notification_template_icon_group = 2131558915;

    public static int notification_template_part_chronometer = 2131558919;

    public static int notification_template_part_time = 2131558920;
}
