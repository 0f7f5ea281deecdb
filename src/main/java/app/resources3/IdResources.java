/*
 * Collects id values as public static int fields of an abstract class, to be read by name only.
 * The fields are not final, so Java does not treat them as constant expressions: they cannot be
 * case labels, and reads see any reassignment made at runtime. Values rise with the fields'
 * alphabetical order but leave gaps, so no id can be computed from a neighbor's.
 */
package app.resources3;

/**
 * Id resources
 */
public abstract class IdResources {

    public static int accessibility_action_clickable_span = 2131361817;

    /**
     * The 32 custom action fields, suffixes 0 to 31, hold the consecutive values 2131361818 to
     * 2131361849, assigned in the text order of their names rather than numeric order.
     */
    public static int accessibility_custom_action_0 = 2131361818;

    public static int accessibility_custom_action_1 = 2131361819;

    /**
     * _10 holds 2131361820, two above _0, because names starting with 1 sort before 2.
     */
    public static int accessibility_custom_action_10 = 2131361820;

    public static int accessibility_custom_action_11 = 2131361821;

    public static int accessibility_custom_action_12 = 2131361822;

    public static int accessibility_custom_action_13 = 2131361823;

    public static int accessibility_custom_action_14 = 2131361824;

    public static int accessibility_custom_action_15 = 2131361825;

    public static int accessibility_custom_action_16 = 2131361826;

    public static int accessibility_custom_action_17 = 2131361827;

    public static int accessibility_custom_action_18 = 2131361828;

    public static int accessibility_custom_action_19 = 2131361829;

    /**
     * _2 holds 2131361830, twelve above _0, since _10 through _19 come first; adding an index to
     * _0's value gives the wrong id.
     */
    public static int accessibility_custom_action_2 = 2131361830;

    public static int accessibility_custom_action_20 = 2131361831;

    public static int accessibility_custom_action_21 = 2131361832;

    public static int accessibility_custom_action_22 = 2131361833;

    public static int accessibility_custom_action_23 = 2131361834;

    public static int accessibility_custom_action_24 = 2131361835;

    public static int accessibility_custom_action_25 = 2131361836;

    public static int accessibility_custom_action_26 = 2131361837;

    public static int accessibility_custom_action_27 = 2131361838;

    public static int accessibility_custom_action_28 = 2131361839;

    public static int accessibility_custom_action_29 = 2131361840;

    /**
     * _3 follows _29, so it holds 2131361841.
     */
    public static int accessibility_custom_action_3 = 2131361841;

    public static int accessibility_custom_action_30 = 2131361842;

    public static int accessibility_custom_action_31 = 2131361843;

    /**
     * From _4 onward the suffixes are single digits, so _4 to _9 take the last six values, ending
     * at 2131361849.
     */
    public static int accessibility_custom_action_4 = 2131361844;

    public static int accessibility_custom_action_5 = 2131361845;

    public static int accessibility_custom_action_6 = 2131361846;

    public static int accessibility_custom_action_7 = 2131361847;

    public static int accessibility_custom_action_8 = 2131361848;

    public static int accessibility_custom_action_9 = 2131361849;

    /**
     * action_container, action_divider and action_image hold 2131361868, 2131361870 and
     * 2131361871; the step of two shows neighboring names need not differ by one.
     */
    public static int action_container = 2131361868;

    public static int action_divider = 2131361870;

    public static int action_image = 2131361871;

    /**
     * action_text jumps six past action_image, and actions follows it at 2131361878.
     */
    public static int action_text = 2131361877;

    public static int actions = 2131361878;

    public static int async = 2131361949;

    public static int blocking = 2131361998;

    public static int chronometer = 2131362135;

    public static int controls_container = 2131362239;

    public static int custom_action_left_button = 2131362260;

    public static int custom_action_right_button = 2131362261;

    public static int dialog_button = 2131362307;

    public static int drop_shadow_bottom = 2131362374;

    public static int drop_shadow_top = 2131362375;

    public static int edit_text_id = 2131362416;

    public static int extra_views_container = 2131362598;

    public static int forever = 2131362649;

    public static int fullscreen_button = 2131362693;

    public static int hide_ime_id = 2131362771;

    public static int icon = 2131362811;

    public static int icon_group = 2131362812;

    public static int info = 2131362899;

    public static int italic = 2131362920;

    public static int item_touch_helper_previous_elevation = 2131362944;

    /**
     * line1 and line3 hold 2131363031 and 2131363033, two apart.
     */
    public static int line1 = 2131363031;

    public static int line3 = 2131363033;

    public static int live_video_indicator = 2131363097;

    public static int menu_button = 2131363195;

    public static int menu_root = 2131363199;

    public static int normal = 2131363306;

    public static int notification_background = 2131363312;

    public static int notification_main_column = 2131363313;

    public static int notification_main_column_container = 2131363314;

    public static int panel = 2131363358;

    public static int play_pause_button = 2131363408;

    public static int progress = 2131363464;

    public static int recycler_view = 2131363498;

    public static int right_icon = 2131363562;

    public static int right_side = 2131363563;

    /**
     * The tag_ fields run from 2131363806 to 2131363824 with skips after
     * tag_compat_insets_dispatch (2131363810 to 2131363814) and after
     * tag_on_receive_content_mime_types (2131363816 to 2131363818).
     */
    public static int tag_accessibility_actions = 2131363806;

    public static int tag_accessibility_clickable_spans = 2131363807;

    public static int tag_accessibility_heading = 2131363808;

    public static int tag_accessibility_pane_title = 2131363809;

    public static int tag_compat_insets_dispatch = 2131363810;

    public static int tag_on_apply_window_listener = 2131363814;

    public static int tag_on_receive_content_listener = 2131363815;

    public static int tag_on_receive_content_mime_types = 2131363816;

    public static int tag_screen_reader_focusable = 2131363818;

    public static int tag_state_description = 2131363819;

    public static int tag_system_bar_state_monitor = 2131363820;

    public static int tag_transition_group = 2131363821;

    public static int tag_unhandled_key_event_manager = 2131363822;

    public static int tag_unhandled_key_listeners = 2131363823;

    public static int tag_window_insets_animation_callback = 2131363824;

    /**
     * text and text2 are adjacent values, 2131363828 and 2131363829.
     */
    public static int text = 2131363828;

    public static int text2 = 2131363829;

    public static int time = 2131363878;

    public static int title = 2131363889;

    public static int video_title = 2131364252;

    /**
     * The two view_tree_ fields are likewise adjacent, at 2131364272 and 2131364273.
     */
    public static int view_tree_disjoint_parent = 2131364272;

    public static int view_tree_lifecycle_owner = 2131364273;

    public static int youtube_button = 2131364357;

    /**
     * youtube_player_seekbar holds 2131364358, the largest value in this class.
     */
    public static int youtube_player_seekbar = 2131364358;
}
