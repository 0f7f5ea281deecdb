/*
 * Defines a flat table of named integer ids as public static, non-final int fields of an abstract
 * class, read elsewhere as ResourceIds.NAME. The class has no methods and no other state, so the
 * fields themselves are the only shared state, each set by static initialization the first time
 * the class is used. Because no field is final, none is a compile-time constant: every read is a
 * runtime field access, the values are not inlined into callers, and an assignment from anywhere
 * changes what every later reader in the process sees. Names are listed in ASCII order, capitals
 * before lowercase, and the values rise strictly from top to bottom, with gaps, so no two fields
 * share a value.
 */
package app.resources;

/**
 * Utility class for declaring the resource ids as class fields instead of final integers.
 */
public abstract class ResourceIds {
    // Android resource identifiers
    public static int BOTTOM_END = 2131361793;
    /**
     * BOTTOM_START is exactly one above BOTTOM_END (2131361794 against 2131361793). The two are
     * distinct keys, so a comparison against one never matches the other, and a typo between the
     * two still compiles.
     */
    public static int BOTTOM_START = 2131361794;
    /**
     * The four BaseQuickAdapter_ fields take the consecutive values 2131361795 to 2131361798.
     * Their mixed-case, underscore-joined names must be written exactly as declared, because Java
     * names are case-sensitive.
     */
    public static int BaseQuickAdapter_databinding_support = 2131361795;
    public static int BaseQuickAdapter_dragging_support = 2131361796;
    public static int BaseQuickAdapter_swiping_support = 2131361797;
    public static int BaseQuickAdapter_viewholder_support = 2131361798;
    /**
     * FixedBehind is 2131361801, three above the previous entry at 2131361798, so the numbering
     * has gaps. Code must not derive one id from another by adding an offset; each value has to be
     * read from its own field.
     */
    public static int FixedBehind = 2131361801;
    public static int FixedFront = 2131361802;
    public static int MatchLayout = 2131361804;
    /**
     * Since these fields are not constant expressions, none of them, NO_DEBUG included, can be
     * used as a case label in a switch statement. Matching an int against them needs an if/else
     * chain or a lookup that reads the fields at runtime.
     */
    public static int NO_DEBUG = 2131361805;
    public static int SHOW_ALL = 2131361808;
    public static int SHOW_PATH = 2131361809;
    public static int SHOW_PROGRESS = 2131361810;
    /**
     * Scale (2131361812) and the lowercase scale further down (2131363604) are separate fields
     * with different values. Picking the wrong capitalization compiles without complaint and
     * silently yields the other id.
     */
    public static int Scale = 2131361812;
    public static int TOP_END = 2131361813;
    public static int TOP_START = 2131361814;
    public static int Translate = 2131361815;
    /**
     * The capitalized names end with Translate at 2131361815, and the lowercase names begin here
     * at 2131361816. ASCII places every capital letter before every lowercase letter, and the
     * values follow that same order.
     */
    public static int accelerate = 2131361816;
    public static int accessibility_action_clickable_span = 2131361817;
    /**
     * The accessibility_custom_action_ suffixes sort as text, not as numbers: 0, 1, 10, 11 through
     * 19, then 2, 20 and so on. Each entry is one above the line before it, so the order of the
     * values follows that text order.
     */
    public static int accessibility_custom_action_0 = 2131361818;
    public static int accessibility_custom_action_1 = 2131361819;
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
     * Worked trace of the text ordering: _1 is 2131361819 and _2 is 2131361830, eleven higher,
     * because _10 through _19 sit between them. Computing _0 + 2 gives 2131361820, which is _10,
     * not _2, so an index cannot be turned into an id by arithmetic on _0.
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
    public static int accessibility_custom_action_3 = 2131361841;
    public static int accessibility_custom_action_30 = 2131361842;
    public static int accessibility_custom_action_31 = 2131361843;
    public static int accessibility_custom_action_4 = 2131361844;
    public static int accessibility_custom_action_5 = 2131361845;
    public static int accessibility_custom_action_6 = 2131361846;
    public static int accessibility_custom_action_7 = 2131361847;
    public static int accessibility_custom_action_8 = 2131361848;
    /**
     * _9 at 2131361849 closes an unbroken run of 32 consecutive values that starts at 2131361818
     * with _0, one value for each suffix from 0 to 31.
     */
    public static int accessibility_custom_action_9 = 2131361849;
    /**
     * action0 at 2131361859 is ten above _9 at 2131361849, so the consecutive run ends here.
     * Neighbouring names in the listing do not imply neighbouring values.
     */
    public static int action0 = 2131361859;
    public static int action_bar = 2131361861;
    public static int action_bar_activity_content = 2131361862;
    public static int action_bar_container = 2131361863;
    public static int action_bar_root = 2131361864;
    public static int action_bar_spinner = 2131361865;
    public static int action_bar_subtitle = 2131361866;
    public static int action_bar_title = 2131361867;
    public static int action_container = 2131361868;
    public static int action_context_bar = 2131361869;
    public static int action_divider = 2131361870;
    public static int action_image = 2131361871;
    public static int action_menu_divider = 2131361872;
    public static int action_menu_presenter = 2131361873;
    public static int action_mode_bar = 2131361874;
    public static int action_mode_bar_stub = 2131361875;
    public static int action_mode_close_button = 2131361876;
    public static int action_text = 2131361877;
    public static int actions = 2131361878;
    public static int activity_chooser_view_content = 2131361879;
    public static int add = 2131361880;
    /**
     * Camel-case names such as alertTitle sit among underscore names such as action_text. Ordering
     * is by raw character codes, so a search for a field has to use its exact spelling rather than
     * a normalized form.
     */
    public static int alertTitle = 2131361922;
    public static int aligned = 2131361926;
    public static int animateToEnd = 2131361931;
    public static int animateToStart = 2131361932;
    public static int arc = 2131361943;
    public static int asConfigured = 2131361948;
    public static int async = 2131361949;
    public static int auto = 2131361952;
    public static int autoComplete = 2131361953;
    public static int autoCompleteToEnd = 2131361954;
    public static int autoCompleteToStart = 2131361955;
    public static int barrier = 2131361983;
    public static int baseline = 2131361984;
    public static int blocking = 2131361998;
    public static int bold = 2131362000;
    public static int bottom = 2131362002;
    public static int bounce = 2131362016;
    public static int button = 2131362052;
    public static int buttonPanel = 2131362053;
    /**
     * button_first is 2131362054 and button_second is 2131362056. The value between them is not
     * declared in this class, so a loop stepping by one from button_first would reach a number
     * that no field here names.
     */
    public static int button_first = 2131362054;
    public static int button_second = 2131362056;
    public static int cancel_action = 2131362065;
    public static int cancel_button = 2131362066;
    /**
     * The category_ fields run from 2131362076 to 2131362094 with no gaps. Names sharing a prefix
     * group together only because of the sort; nothing in this class ties them together or checks
     * them as a set.
     */
    public static int category_child_ad_img = 2131362076;
    public static int category_child_rv = 2131362077;
    public static int category_child_top_container = 2131362078;
    public static int category_child_top_name = 2131362079;
    public static int category_child_top_right_icon = 2131362080;
    public static int category_foot_rv = 2131362081;
    public static int category_goods_common_item_image = 2131362082;
    public static int category_goods_common_item_name = 2131362083;
    public static int category_goods_common_item_tag_new = 2131362084;
    public static int category_goods_foot_item_image = 2131362085;
    public static int category_goods_foot_item_name = 2131362086;
    public static int category_goods_item_energy_labels = 2131362087;
    public static int category_goods_item_image = 2131362088;
    public static int category_goods_item_name = 2131362089;
    public static int category_goods_item_original_price = 2131362090;
    public static int category_goods_item_price = 2131362091;
    public static int category_goods_item_tag_new = 2131362092;
    public static int category_item_level_2_tv = 2131362093;
    public static int category_item_level_3_tv = 2131362094;
    public static int center = 2131362096;
    public static int chain = 2131362102;
    public static int checkbox = 2131362130;
    public static int checked = 2131362132;
    public static int chronometer = 2131362135;
    public static int circle_center = 2131362136;
    public static int clear_text = 2131362153;
    public static int click_time = 2131362154;
    public static int clockwise = 2131362157;
    public static int compress = 2131362217;
    public static int confirm_button = 2131362218;
    /**
     * container (2131362229) and content (2131362230) differ by one in value and by a few letters
     * in name, so a mix-up between them still compiles and yields a valid, wrong id.
     */
    public static int container = 2131362229;
    public static int content = 2131362230;
    public static int contentPanel = 2131362232;
    public static int contiguous = 2131362238;
    public static int coordinator = 2131362240;
    public static int cos = 2131362244;
    public static int counterclockwise = 2131362246;
    public static int custom = 2131362258;
    public static int customPanel = 2131362259;
    public static int cut = 2131362262;
    public static int dashLine = 2131362265;
    public static int date_picker_actions = 2131362271;
    public static int decelerate = 2131362276;
    public static int decelerateAndComplete = 2131362277;
    public static int decor_content_parent = 2131362278;
    public static int default_activity_button = 2131362280;
    public static int deltaRelative = 2131362290;
    public static int design_bottom_sheet = 2131362296;
    public static int design_menu_item_action_area = 2131362297;
    public static int design_menu_item_action_area_stub = 2131362298;
    public static int design_menu_item_text = 2131362299;
    public static int design_navigation_view = 2131362300;
    public static int dialog_button = 2131362307;
    public static int disjoint = 2131362344;
    public static int divider = 2131362346;
    public static int dragDown = 2131362367;
    public static int dragEnd = 2131362368;
    public static int dragLeft = 2131362369;
    public static int dragRight = 2131362370;
    public static int dragStart = 2131362371;
    public static int dragUp = 2131362372;
    public static int dropdown_menu = 2131362376;
    public static int easeIn = 2131362391;
    public static int easeInOut = 2131362392;
    public static int easeOut = 2131362393;
    public static int edit_query = 2131362415;
    public static int elastic = 2131362492;
    public static int elv_energy_label_view = 2131362494;
    public static int elv_energy_view = 2131362495;
    public static int empty_bg = 2131362512;
    public static int empty_content = 2131362513;
    public static int empty_img = 2131362514;
    public static int empty_progress_container = 2131362516;
    public static int empty_text = 2131362517;
    public static int empty_tip_icon = 2131362518;
    /**
     * end (2131362519) and start (2131363753) are far apart because the values follow alphabetical
     * order, not pairing by meaning. Code that treats the two as a pair has to reference each
     * field by name.
     */
    public static int end = 2131362519;
    public static int endToStart = 2131362521;
    public static int end_padder = 2131362522;
    public static int expand_activities_button = 2131362596;
    public static int expanded_menu = 2131362597;
    public static int fade = 2131362599;
    public static int fill = 2131362608;
    public static int filled = 2131362611;
    public static int fixed = 2131362620;
    public static int flip = 2131362633;
    public static int floating = 2131362634;
    public static int forever = 2131362649;
    public static int fragment_category_empty_view = 2131362684;
    public static int fragment_category_line = 2131362685;
    public static int fragment_category_rv = 2131362686;
    public static int fragment_category_v4_tab_layout = 2131362687;
    public static int fragment_container_view_tag = 2131362689;
    public static int ghost_view = 2131362697;
    public static int ghost_view_holder = 2131362698;
    public static int glide_custom_view_target_tag = 2131362702;
    public static int gone = 2131362703;
    public static int group_divider = 2131362717;
    public static int guideline = 2131362725;
    public static int header_title = 2131362745;
    public static int heavy = 2131362760;
    public static int home = 2131362784;
    public static int honorRequest = 2131362805;
    public static int icon = 2131362811;
    public static int icon_group = 2131362812;
    public static int ignore = 2131362817;
    public static int ignoreRequest = 2131362818;
    public static int image = 2131362819;
    public static int indicator_container = 2131362898;
    public static int info = 2131362899;
    /**
     * Each field is a plain static int with no volatile modifier. Class initialization makes the
     * declared values visible to every thread that uses the class, but a later reassignment is not
     * guaranteed to be seen by other threads without synchronization.
     */
    public static int invisible = 2131362917;
    public static int inward = 2131362918;
    public static int italic = 2131362920;
    public static int item_touch_helper_previous_elevation = 2131362944;
    public static int iv_energy_close = 2131362966;
    public static int iv_energy_label_icon = 2131362967;
    public static int iv_energy_label_menu = 2131362968;
    public static int iv_rabbit = 2131362973;
    public static int jumpToEnd = 2131362980;
    public static int jumpToStart = 2131362981;
    public static int labeled = 2131362982;
    public static int layout = 2131362984;
    public static int left = 2131363005;
    public static int leftToRight = 2131363009;
    public static int left_common_image = 2131363011;
    public static int left_common_part = 2131363012;
    public static int left_common_text = 2131363013;
    public static int left_search_part = 2131363014;
    public static int left_search_part_img = 2131363015;
    public static int left_search_part_line = 2131363016;
    public static int left_search_part_txt = 2131363017;
    public static int light = 2131363029;
    public static int line1 = 2131363031;
    public static int line3 = 2131363033;
    public static int linear = 2131363071;
    public static int listMode = 2131363093;
    public static int list_item = 2131363094;
    public static int ll_dialog_bottom_buttons = 2131363098;
    public static int ll_dialog_content = 2131363099;
    public static int load_more_load_end_view = 2131363105;
    public static int load_more_load_fail_view = 2131363106;
    public static int load_more_loading_view = 2131363107;
    public static int loading_progress = 2131363111;
    public static int loading_text = 2131363113;
    /**
     * mCommonRootLayout, mRvCommon and mShadowLayout (2131363130, 2131363135, 2131363136) come
     * before market_lab_total (2131363137). The capital letter after the leading m sorts below any
     * lowercase letter, so these names land ahead of every other name beginning with ma.
     */
    public static int mCommonRootLayout = 2131363130;
    public static int mRvCommon = 2131363135;
    public static int mShadowLayout = 2131363136;
    public static int market_lab_total = 2131363137;
    public static int masked = 2131363140;
    public static int material_clock_display = 2131363142;
    public static int material_clock_face = 2131363144;
    public static int material_clock_hand = 2131363145;
    public static int material_clock_period_am_button = 2131363147;
    public static int material_clock_period_pm_button = 2131363148;
    public static int material_clock_period_toggle = 2131363149;
    public static int material_hour_text_input = 2131363150;
    public static int material_hour_tv = 2131363151;
    public static int material_label = 2131363152;
    public static int material_minute_text_input = 2131363153;
    public static int material_minute_tv = 2131363154;
    public static int material_textinput_timepicker = 2131363155;
    public static int material_timepicker_cancel_button = 2131363156;
    public static int material_timepicker_container = 2131363157;
    public static int material_timepicker_mode_button = 2131363158;
    public static int material_timepicker_ok_button = 2131363159;
    public static int material_timepicker_view = 2131363160;
    public static int material_value_index = 2131363161;
    public static int media_actions = 2131363191;
    public static int medium = 2131363192;
    public static int message = 2131363201;
    public static int middle = 2131363213;
    public static int mini = 2131363215;
    public static int month_grid = 2131363221;
    public static int month_navigation_bar = 2131363222;
    public static int month_navigation_fragment_toggle = 2131363223;
    public static int month_navigation_next = 2131363224;
    public static int month_navigation_previous = 2131363225;
    public static int month_title = 2131363226;
    public static int motion_base = 2131363231;
    public static int mtrl_anchor_parent = 2131363235;
    public static int mtrl_calendar_day_selector_frame = 2131363236;
    public static int mtrl_calendar_days_of_week = 2131363237;
    public static int mtrl_calendar_frame = 2131363238;
    public static int mtrl_calendar_main_pane = 2131363239;
    public static int mtrl_calendar_months = 2131363240;
    public static int mtrl_calendar_selection_frame = 2131363241;
    public static int mtrl_calendar_text_input_frame = 2131363242;
    /**
     * The mtrl_calendar_ group runs through consecutive values from 2131363236 to 2131363243.
     * Reordering or inserting declarations does not change any value, because each value is
     * written out as a literal rather than computed from its position.
     */
    public static int mtrl_calendar_year_selector_frame = 2131363243;
    public static int mtrl_card_checked_layer_id = 2131363244;
    public static int mtrl_child_content_container = 2131363245;
    public static int mtrl_internal_children_alpha_tag = 2131363246;
    public static int mtrl_motion_snapshot_view = 2131363247;
    public static int mtrl_picker_fullscreen = 2131363248;
    public static int mtrl_picker_header = 2131363249;
    public static int mtrl_picker_header_selection_text = 2131363250;
    public static int mtrl_picker_header_title_and_selection = 2131363251;
    public static int mtrl_picker_header_toggle = 2131363252;
    public static int mtrl_picker_text_input_date = 2131363253;
    public static int mtrl_picker_text_input_range_end = 2131363254;
    public static int mtrl_picker_text_input_range_start = 2131363255;
    public static int mtrl_picker_title_text = 2131363256;
    public static int mtrl_view_tag_bottom_padding = 2131363257;
    public static int multiply = 2131363258;
    public static int navigation_bar_item_active_indicator_view = 2131363274;
    public static int navigation_bar_item_icon_container = 2131363275;
    public static int navigation_bar_item_icon_view = 2131363276;
    public static int navigation_bar_item_labels_group = 2131363277;
    public static int navigation_bar_item_large_label_view = 2131363278;
    public static int navigation_bar_item_small_label_view = 2131363279;
    public static int navigation_header_container = 2131363280;
    public static int nested_recycler_view_inner_recycler_listener = 2131363284;
    public static int none = 2131363305;
    public static int normal = 2131363306;
    public static int notification_background = 2131363312;
    public static int notification_main_column = 2131363313;
    public static int notification_main_column_container = 2131363314;
    public static int off = 2131363332;
    public static int on = 2131363344;
    public static int outline = 2131363350;
    public static int outward = 2131363352;
    public static int packed = 2131363353;
    public static int parallax = 2131363359;
    public static int parent = 2131363360;
    public static int parentPanel = 2131363361;
    public static int parentRelative = 2131363362;
    public static int parent_matrix = 2131363363;
    public static int password_toggle = 2131363367;
    public static int path = 2131363370;
    public static int pathRelative = 2131363371;
    public static int percent = 2131363384;
    public static int pin = 2131363403;
    public static int pop_item_alert = 2131363416;
    public static int pop_item_image = 2131363417;
    public static int pop_item_iv = 2131363418;
    public static int pop_item_tv = 2131363419;
    public static int position = 2131363421;
    public static int postLayout = 2131363432;
    public static int pressed = 2131363455;
    public static int progress_circular = 2131363467;
    public static int progress_horizontal = 2131363468;
    public static int radio = 2131363484;
    public static int rectangles = 2131363496;
    public static int regular = 2131363501;
    public static int reverseSawtooth = 2131363546;
    public static int right = 2131363548;
    public static int rightToLeft = 2131363558;
    public static int right_icon = 2131363562;
    public static int right_side = 2131363563;
    public static int ripple = 2131363564;
    public static int rounded = 2131363580;
    public static int row_index_key = 2131363582;
    public static int rv_energy_list = 2131363596;
    public static int save_non_transition_alpha = 2131363601;
    public static int save_overlay_view = 2131363602;
    public static int sawtooth = 2131363603;
    /**
     * This lowercase scale (2131363604) sits next to screen (2131363605). It is the same word as
     * the capitalized Scale near the top, but a separate field, so the two can be reassigned
     * independently.
     */
    public static int scale = 2131363604;
    public static int screen = 2131363605;
    public static int scrollIndicatorDown = 2131363611;
    public static int scrollIndicatorUp = 2131363612;
    /**
     * scrollView (2131363613), scroll_view (2131363614) and scrollable (2131363615) differ only in
     * the character after scroll. Their order follows ASCII, where V comes before the underscore
     * and the underscore comes before a, and the three values are distinct.
     */
    public static int scrollView = 2131363613;
    public static int scroll_view = 2131363614;
    public static int scrollable = 2131363615;
    public static int search_badge = 2131363632;
    public static int search_bar = 2131363633;
    public static int search_button = 2131363635;
    public static int search_close_btn = 2131363636;
    public static int search_edit_frame = 2131363637;
    public static int search_go_btn = 2131363638;
    public static int search_mag_icon = 2131363639;
    public static int search_plate = 2131363640;
    public static int search_src_text = 2131363641;
    public static int search_voice_btn = 2131363655;
    public static int select_dialog_listview = 2131363665;
    public static int selected = 2131363666;
    public static int selection_type = 2131363668;
    public static int shortcut = 2131363694;
    public static int sin = 2131363705;
    public static int slide = 2131363714;
    public static int snackbar_action = 2131363719;
    public static int snackbar_text = 2131363720;
    public static int spacer = 2131363731;
    public static int special_effects_controller_view_tag = 2131363734;
    public static int spline = 2131363738;
    public static int split_action_bar = 2131363739;
    public static int spread = 2131363741;
    public static int spread_inside = 2131363742;
    public static int square = 2131363743;
    public static int src_atop = 2131363744;
    public static int src_in = 2131363745;
    public static int src_over = 2131363746;
    public static int standard = 2131363752;
    /**
     * The abstract modifier prevents direct instantiation, but the implicit constructor still
     * allows subclassing. A subclass that refers to start without qualification reads this same
     * static field, not a copy, so a write through either name affects both.
     */
    public static int start = 2131363753;
    public static int startHorizontal = 2131363755;
    public static int startToEnd = 2131363761;
    public static int startVertical = 2131363762;
    public static int staticLayout = 2131363766;
    public static int staticPostLayout = 2131363767;
    public static int status_bar_latest_event_content = 2131363769;
    public static int statusbarutil_fake_status_bar_view = 2131363770;
    public static int statusbarutil_translucent_view = 2131363771;
    public static int stop = 2131363773;
    public static int stretch = 2131363776;
    public static int submenuarrow = 2131363783;
    public static int submit_area = 2131363786;
    public static int surface_view = 2131363795;
    public static int tabMode = 2131363802;
    public static int tag_accessibility_actions = 2131363806;
    public static int tag_accessibility_clickable_spans = 2131363807;
    public static int tag_accessibility_heading = 2131363808;
    public static int tag_accessibility_pane_title = 2131363809;
    public static int tag_layout_helper_bg = 2131363813;
    public static int tag_on_apply_window_listener = 2131363814;
    public static int tag_on_receive_content_listener = 2131363815;
    public static int tag_on_receive_content_mime_types = 2131363816;
    public static int tag_screen_reader_focusable = 2131363818;
    public static int tag_state_description = 2131363819;
    public static int tag_transition_group = 2131363821;
    public static int tag_unhandled_key_event_manager = 2131363822;
    public static int tag_unhandled_key_listeners = 2131363823;
    public static int tag_window_insets_animation_callback = 2131363824;
    public static int text = 2131363828;
    /**
     * text2 (2131363829) follows text (2131363828) by one, yet textSpacerNoButtons jumps to
     * 2131363846. A digit, a capital letter and an underscore all sort before lowercase letters,
     * which is why text2, textSpacerNoButtons and text_first come before textinput_counter.
     */
    public static int text2 = 2131363829;
    public static int textSpacerNoButtons = 2131363846;
    public static int textSpacerNoTitle = 2131363847;
    public static int text_first = 2131363858;
    public static int text_input_end_icon = 2131363860;
    public static int text_input_error_icon = 2131363861;
    public static int text_input_start_icon = 2131363862;
    public static int text_second = 2131363863;
    public static int textinput_counter = 2131363869;
    public static int textinput_error = 2131363870;
    public static int textinput_helper_text = 2131363871;
    public static int textinput_placeholder = 2131363872;
    public static int textinput_prefix_text = 2131363873;
    public static int textinput_suffix_text = 2131363874;
    public static int texture_view = 2131363875;
    public static int thin = 2131363876;
    public static int time = 2131363878;
    /**
     * title (2131363889) comes before titleDividerNoCustom (2131363894) and then title_bar_content
     * (2131363898). A name that is a prefix of another always sorts first, and the capital D sorts
     * before the underscore.
     */
    public static int title = 2131363889;
    public static int titleDividerNoCustom = 2131363894;
    public static int title_bar_content = 2131363898;
    public static int title_bar_right_alert = 2131363899;
    public static int title_bar_right_img = 2131363900;
    public static int title_bar_right_part = 2131363901;
    public static int title_bar_right_second_img = 2131363902;
    public static int title_bar_right_second_part = 2131363903;
    public static int title_bar_right_second_txt = 2131363904;
    public static int title_bar_status_bar_height = 2131363905;
    public static int title_container = 2131363906;
    public static int title_template = 2131363908;
    public static int top = 2131363914;
    public static int topPanel = 2131363927;
    public static int touch_outside = 2131363953;
    public static int transition_current_scene = 2131363956;
    public static int transition_layout_save = 2131363957;
    public static int transition_position = 2131363958;
    public static int transition_scene_layoutid_cache = 2131363959;
    public static int transition_transform = 2131363960;
    public static int triangle = 2131363963;
    /**
     * The tv_dialog_ fields occupy the consecutive values 2131364073 to 2131364077.
     * vs_dialog_content at 2131364296 shares the dialog_content suffix but is a separate id far
     * away in the numbering.
     */
    public static int tv_dialog_content = 2131364073;
    public static int tv_dialog_left_button = 2131364074;
    public static int tv_dialog_right_button = 2131364075;
    public static int tv_dialog_single_button = 2131364076;
    public static int tv_dialog_title = 2131364077;
    public static int tv_energy_label_des = 2131364096;
    public static int tv_energy_title = 2131364097;
    public static int tv_prompt = 2131364135;
    public static int unchanging = 2131364159;
    public static int unchecked = 2131364160;
    public static int uniform = 2131364161;
    public static int unlabeled = 2131364163;
    public static int up = 2131364170;
    public static int valid_click = 2131364223;
    public static int view_category_item_indicator = 2131364266;
    public static int view_offset_helper = 2131364271;
    public static int view_tree_lifecycle_owner = 2131364273;
    public static int view_tree_saved_state_registry_owner = 2131364275;
    public static int view_tree_view_model_store_owner = 2131364276;
    /**
     * visible (2131364279) and visible_removing_fragment_view_tag (2131364280) are adjacent
     * values, and invisible (2131362917) and gone (2131362703) appear earlier. Each is a separate
     * id, so a test against one says nothing about the others.
     */
    public static int visible = 2131364279;
    public static int visible_removing_fragment_view_tag = 2131364280;
    public static int vs_dialog_content = 2131364296;
    public static int withinBounds = 2131364310;
    public static int wrap = 2131364311;
    /**
     * wrap_content at 2131364312 is the largest value in the table. It is still below
     * Integer.MAX_VALUE (2147483647), so every id here fits in a signed int as a positive number
     * with no overflow.
     */
    public static int wrap_content = 2131364312;
}
