/*
 * Holds a flat table of named int identifiers as public static fields with no methods, so other
 * code reads each one directly, as in ResourceIds.title. Every value shares the high 16 bits
 * 0x7F0A and differs only in its low 16 bits, which run from 0x0001 up to 0x09D8. The 454 fields
 * are listed in ASCII order of their names, and their values rise strictly in that same order, so
 * no two fields share a value. All values are set when the class is initialized, on the first
 * access to any field, and since none is final they can be reassigned afterward.
 */
package app.resource;

/**
 * Declared abstract with no abstract members, so new ResourceIds() does not compile, while a
 * subclass is still allowed. Reading a field through a subclass name still resolves to the field
 * declared here. Java then initializes only this declaring class, not the subclass named in the
 * expression.
 */
public abstract class ResourceIds {
    /**
     * Smallest value in the table: 0x7F0A0001 is 2131361793 in decimal. The largest, wrap_content
     * at the end, is 0x7F0A09D8, or 2131364312. Both lie well below Integer.MAX_VALUE, 2147483647,
     * so every value is a positive int, and signed and unsigned comparisons order them the same
     * way.
     */
    public static int BOTTOM_END = 0x7F0A0001;
    public static int BOTTOM_START = 0x7F0A0002;
    /**
     * BOTTOM_START sorts before BaseQuickAdapter_databinding_support because their second
     * characters compare as O (0x4F) against a (0x61). The ordering follows raw character codes
     * rather than a case-insensitive compare, which also puts every name starting with an
     * uppercase letter, down to Translate, ahead of accelerate.
     */
    public static int BaseQuickAdapter_databinding_support = 0x7F0A0003;
    public static int BaseQuickAdapter_dragging_support = 0x7F0A0004;
    public static int BaseQuickAdapter_swiping_support = 0x7F0A0005;
    public static int BaseQuickAdapter_viewholder_support = 0x7F0A0006;
    /**
     * The values are not contiguous: 0x7F0A0006 is followed by 0x7F0A0009, and 0x7F0A000A by
     * 0x7F0A000C. With 454 fields spread over low values 1 to 2520, an array indexed by value
     * minus 0x7F0A0000 would need 2521 slots, and most of them would be empty.
     */
    public static int FixedBehind = 0x7F0A0009;
    public static int FixedFront = 0x7F0A000A;
    public static int MatchLayout = 0x7F0A000C;
    /**
     * Like every field in the table, this one is static but not final, so it is not a compile-time
     * constant. The compiler does not inline 0x7F0A000D into callers; each read fetches the
     * current field value. The field also cannot appear as a case label in a switch statement, so
     * branching on it takes if or equality tests.
     */
    public static int NO_DEBUG = 0x7F0A000D;
    public static int SHOW_ALL = 0x7F0A0010;
    public static int SHOW_PATH = 0x7F0A0011;
    public static int SHOW_PROGRESS = 0x7F0A0012;
    /**
     * Scale here and scale further down differ only in letter case, which Java treats as two
     * distinct names. They hold different values, 0x7F0A0014 and 0x7F0A0714, so using one in place
     * of the other compiles without error but yields the other number.
     */
    public static int Scale = 0x7F0A0014;
    public static int TOP_END = 0x7F0A0015;
    public static int TOP_START = 0x7F0A0016;
    public static int Translate = 0x7F0A0017;
    public static int accelerate = 0x7F0A0018;
    public static int accessibility_action_clickable_span = 0x7F0A0019;
    /**
     * The 32 accessibility_custom_action_N fields hold the consecutive values 0x7F0A001A through
     * 0x7F0A0039, but they follow the string order of the suffix, not its numeric order. _0 is
     * 0x7F0A001A and _1 is 0x7F0A001B, then _10 is 0x7F0A001C, and _2 only comes at 0x7F0A0026. So
     * the value for N cannot be computed as 0x7F0A001A plus N: for N = 2 that sum gives
     * 0x7F0A001C, which is _10.
     */
    public static int accessibility_custom_action_0 = 0x7F0A001A;
    public static int accessibility_custom_action_1 = 0x7F0A001B;
    public static int accessibility_custom_action_10 = 0x7F0A001C;
    public static int accessibility_custom_action_11 = 0x7F0A001D;
    public static int accessibility_custom_action_12 = 0x7F0A001E;
    public static int accessibility_custom_action_13 = 0x7F0A001F;
    public static int accessibility_custom_action_14 = 0x7F0A0020;
    public static int accessibility_custom_action_15 = 0x7F0A0021;
    public static int accessibility_custom_action_16 = 0x7F0A0022;
    public static int accessibility_custom_action_17 = 0x7F0A0023;
    public static int accessibility_custom_action_18 = 0x7F0A0024;
    public static int accessibility_custom_action_19 = 0x7F0A0025;
    public static int accessibility_custom_action_2 = 0x7F0A0026;
    public static int accessibility_custom_action_20 = 0x7F0A0027;
    public static int accessibility_custom_action_21 = 0x7F0A0028;
    public static int accessibility_custom_action_22 = 0x7F0A0029;
    public static int accessibility_custom_action_23 = 0x7F0A002A;
    public static int accessibility_custom_action_24 = 0x7F0A002B;
    public static int accessibility_custom_action_25 = 0x7F0A002C;
    public static int accessibility_custom_action_26 = 0x7F0A002D;
    public static int accessibility_custom_action_27 = 0x7F0A002E;
    public static int accessibility_custom_action_28 = 0x7F0A002F;
    public static int accessibility_custom_action_29 = 0x7F0A0030;
    public static int accessibility_custom_action_3 = 0x7F0A0031;
    public static int accessibility_custom_action_30 = 0x7F0A0032;
    public static int accessibility_custom_action_31 = 0x7F0A0033;
    public static int accessibility_custom_action_4 = 0x7F0A0034;
    public static int accessibility_custom_action_5 = 0x7F0A0035;
    public static int accessibility_custom_action_6 = 0x7F0A0036;
    public static int accessibility_custom_action_7 = 0x7F0A0037;
    public static int accessibility_custom_action_8 = 0x7F0A0038;
    public static int accessibility_custom_action_9 = 0x7F0A0039;
    /**
     * action0 sorts before action_bar because 0 (0x30) is below _ (0x5F). Its value 0x7F0A0043
     * leaves nine numbers unassigned after accessibility_custom_action_9 at 0x7F0A0039, and
     * 0x7F0A0044 is skipped again before action_bar.
     */
    public static int action0 = 0x7F0A0043;
    /**
     * From action_bar through add, 20 fields take the 20 consecutive values 0x7F0A0045 to
     * 0x7F0A0058 with no gap. After that run, the next value, alertTitle, jumps to 0x7F0A0082.
     */
    public static int action_bar = 0x7F0A0045;
    public static int action_bar_activity_content = 0x7F0A0046;
    public static int action_bar_container = 0x7F0A0047;
    public static int action_bar_root = 0x7F0A0048;
    public static int action_bar_spinner = 0x7F0A0049;
    public static int action_bar_subtitle = 0x7F0A004A;
    public static int action_bar_title = 0x7F0A004B;
    public static int action_container = 0x7F0A004C;
    public static int action_context_bar = 0x7F0A004D;
    public static int action_divider = 0x7F0A004E;
    public static int action_image = 0x7F0A004F;
    public static int action_menu_divider = 0x7F0A0050;
    public static int action_menu_presenter = 0x7F0A0051;
    public static int action_mode_bar = 0x7F0A0052;
    public static int action_mode_bar_stub = 0x7F0A0053;
    public static int action_mode_close_button = 0x7F0A0054;
    public static int action_text = 0x7F0A0055;
    public static int actions = 0x7F0A0056;
    public static int activity_chooser_view_content = 0x7F0A0057;
    public static int add = 0x7F0A0058;
    public static int alertTitle = 0x7F0A0082;
    public static int aligned = 0x7F0A0086;
    public static int animateToEnd = 0x7F0A008B;
    public static int animateToStart = 0x7F0A008C;
    public static int arc = 0x7F0A0097;
    public static int asConfigured = 0x7F0A009C;
    public static int async = 0x7F0A009D;
    public static int auto = 0x7F0A00A0;
    public static int autoComplete = 0x7F0A00A1;
    public static int autoCompleteToEnd = 0x7F0A00A2;
    public static int autoCompleteToStart = 0x7F0A00A3;
    public static int barrier = 0x7F0A00BF;
    public static int baseline = 0x7F0A00C0;
    public static int blocking = 0x7F0A00CE;
    public static int bold = 0x7F0A00D0;
    public static int bottom = 0x7F0A00D2;
    public static int bounce = 0x7F0A00E0;
    public static int button = 0x7F0A0104;
    public static int buttonPanel = 0x7F0A0105;
    /**
     * button_first at 0x7F0A0106 and button_second at 0x7F0A0108 are not adjacent values.
     * 0x7F0A0107 belongs to no field here, so one cannot be derived from the other by adding 1.
     */
    public static int button_first = 0x7F0A0106;
    public static int button_second = 0x7F0A0108;
    public static int cancel_action = 0x7F0A0111;
    public static int cancel_button = 0x7F0A0112;
    /**
     * Any class can assign to this field, as to every field here. After ResourceIds.center = 5,
     * every later read in the same class loader sees 5, and the ascending order of values
     * described above no longer holds.
     */
    public static int center = 0x7F0A0130;
    public static int chain = 0x7F0A0136;
    public static int checkbox = 0x7F0A0152;
    public static int checked = 0x7F0A0154;
    public static int chronometer = 0x7F0A0157;
    public static int circle_center = 0x7F0A0158;
    public static int clear_text = 0x7F0A0169;
    public static int click_time = 0x7F0A016A;
    public static int clockwise = 0x7F0A016D;
    public static int compress = 0x7F0A01A9;
    public static int confirm_button = 0x7F0A01AA;
    public static int container = 0x7F0A01B5;
    public static int content = 0x7F0A01B6;
    public static int contentPanel = 0x7F0A01B8;
    public static int contiguous = 0x7F0A01BE;
    public static int coordinator = 0x7F0A01C0;
    public static int cos = 0x7F0A01C4;
    public static int counterclockwise = 0x7F0A01C6;
    public static int custom = 0x7F0A01D2;
    public static int customPanel = 0x7F0A01D3;
    public static int cut = 0x7F0A01D6;
    public static int dashLine = 0x7F0A01D9;
    public static int date_picker_actions = 0x7F0A01DF;
    public static int decelerate = 0x7F0A01E4;
    public static int decelerateAndComplete = 0x7F0A01E5;
    public static int decor_content_parent = 0x7F0A01E6;
    public static int default_activity_button = 0x7F0A01E8;
    public static int deltaRelative = 0x7F0A01F2;
    public static int design_bottom_sheet = 0x7F0A01F8;
    public static int design_menu_item_action_area = 0x7F0A01F9;
    public static int design_menu_item_action_area_stub = 0x7F0A01FA;
    public static int design_menu_item_text = 0x7F0A01FB;
    public static int design_navigation_view = 0x7F0A01FC;
    public static int dialog_button = 0x7F0A0203;
    public static int disjoint = 0x7F0A0228;
    public static int divider = 0x7F0A022A;
    public static int dragDown = 0x7F0A023F;
    public static int dragEnd = 0x7F0A0240;
    public static int dragLeft = 0x7F0A0241;
    public static int dragRight = 0x7F0A0242;
    public static int dragStart = 0x7F0A0243;
    public static int dragUp = 0x7F0A0244;
    public static int dropdown_menu = 0x7F0A0248;
    public static int easeIn = 0x7F0A0257;
    public static int easeInOut = 0x7F0A0258;
    public static int easeOut = 0x7F0A0259;
    public static int edit_query = 0x7F0A026F;
    public static int elastic = 0x7F0A02BC;
    public static int elv_energy_label_view = 0x7F0A02BE;
    public static int elv_energy_view = 0x7F0A02BF;
    public static int empty_bg = 0x7F0A02D0;
    public static int empty_content = 0x7F0A02D1;
    public static int empty_img = 0x7F0A02D2;
    public static int empty_progress_container = 0x7F0A02D4;
    public static int empty_text = 0x7F0A02D5;
    public static int empty_tip_icon = 0x7F0A02D6;
    public static int end = 0x7F0A02D7;
    public static int endToStart = 0x7F0A02D9;
    public static int end_padder = 0x7F0A02DA;
    public static int expand_activities_button = 0x7F0A0324;
    public static int expanded_menu = 0x7F0A0325;
    public static int fade = 0x7F0A0327;
    public static int fill = 0x7F0A0330;
    public static int filled = 0x7F0A0333;
    public static int fixed = 0x7F0A033C;
    public static int flip = 0x7F0A0349;
    public static int floating = 0x7F0A034A;
    public static int forever = 0x7F0A0359;
    public static int fragment_container_view_tag = 0x7F0A0381;
    public static int ghost_view = 0x7F0A0389;
    public static int ghost_view_holder = 0x7F0A038A;
    public static int glide_custom_view_target_tag = 0x7F0A038E;
    public static int gone = 0x7F0A038F;
    public static int group_divider = 0x7F0A039D;
    public static int guideline = 0x7F0A03A5;
    public static int header_title = 0x7F0A03B9;
    public static int heavy = 0x7F0A03C8;
    public static int home = 0x7F0A03E0;
    public static int honorRequest = 0x7F0A03F5;
    public static int icon = 0x7F0A03FB;
    public static int icon_group = 0x7F0A03FC;
    public static int ignore = 0x7F0A0401;
    public static int ignoreRequest = 0x7F0A0402;
    public static int image = 0x7F0A0403;
    public static int indicator_container = 0x7F0A0452;
    public static int info = 0x7F0A0453;
    public static int invisible = 0x7F0A0465;
    public static int inward = 0x7F0A0466;
    public static int italic = 0x7F0A0468;
    public static int item_touch_helper_previous_elevation = 0x7F0A0480;
    public static int iv_energy_close = 0x7F0A0496;
    public static int iv_energy_label_icon = 0x7F0A0497;
    public static int iv_energy_label_menu = 0x7F0A0498;
    public static int iv_rabbit = 0x7F0A049D;
    public static int jumpToEnd = 0x7F0A04A4;
    public static int jumpToStart = 0x7F0A04A5;
    public static int labeled = 0x7F0A04A6;
    public static int layout = 0x7F0A04A8;
    public static int left = 0x7F0A04BD;
    public static int leftToRight = 0x7F0A04C1;
    public static int left_common_image = 0x7F0A04C3;
    public static int left_common_part = 0x7F0A04C4;
    public static int left_common_text = 0x7F0A04C5;
    public static int left_search_part = 0x7F0A04C6;
    public static int left_search_part_img = 0x7F0A04C7;
    public static int left_search_part_line = 0x7F0A04C8;
    public static int left_search_part_txt = 0x7F0A04C9;
    public static int light = 0x7F0A04D5;
    public static int line1 = 0x7F0A04D7;
    public static int line3 = 0x7F0A04D9;
    public static int linear = 0x7F0A04FF;
    public static int listMode = 0x7F0A0515;
    public static int list_item = 0x7F0A0516;
    public static int ll_dialog_bottom_buttons = 0x7F0A051A;
    public static int ll_dialog_content = 0x7F0A051B;
    public static int load_more_load_end_view = 0x7F0A0521;
    public static int load_more_load_fail_view = 0x7F0A0522;
    public static int load_more_loading_view = 0x7F0A0523;
    public static int loading_progress = 0x7F0A0527;
    public static int loading_text = 0x7F0A0529;
    /**
     * mCommonRootLayout, mRvCommon and mShadowLayout come ahead of market_lab_total because their
     * second characters C, R and S are uppercase and sort below a. Their values still rise in
     * step: 0x7F0A053A, 0x7F0A053F, 0x7F0A0540, then 0x7F0A0541.
     */
    public static int mCommonRootLayout = 0x7F0A053A;
    public static int mRvCommon = 0x7F0A053F;
    public static int mShadowLayout = 0x7F0A0540;
    public static int market_lab_total = 0x7F0A0541;
    public static int masked = 0x7F0A0544;
    public static int material_clock_display = 0x7F0A0546;
    public static int material_clock_face = 0x7F0A0548;
    public static int material_clock_hand = 0x7F0A0549;
    public static int material_clock_period_am_button = 0x7F0A054B;
    public static int material_clock_period_pm_button = 0x7F0A054C;
    public static int material_clock_period_toggle = 0x7F0A054D;
    public static int material_hour_text_input = 0x7F0A054E;
    public static int material_hour_tv = 0x7F0A054F;
    public static int material_label = 0x7F0A0550;
    public static int material_minute_text_input = 0x7F0A0551;
    public static int material_minute_tv = 0x7F0A0552;
    public static int material_textinput_timepicker = 0x7F0A0553;
    public static int material_timepicker_cancel_button = 0x7F0A0554;
    public static int material_timepicker_container = 0x7F0A0555;
    public static int material_timepicker_mode_button = 0x7F0A0556;
    public static int material_timepicker_ok_button = 0x7F0A0557;
    public static int material_timepicker_view = 0x7F0A0558;
    public static int material_value_index = 0x7F0A0559;
    public static int media_actions = 0x7F0A0577;
    public static int medium = 0x7F0A0578;
    public static int message = 0x7F0A0581;
    public static int middle = 0x7F0A058D;
    public static int mini = 0x7F0A058F;
    public static int month_grid = 0x7F0A0595;
    public static int month_navigation_bar = 0x7F0A0596;
    public static int month_navigation_fragment_toggle = 0x7F0A0597;
    public static int month_navigation_next = 0x7F0A0598;
    public static int month_navigation_previous = 0x7F0A0599;
    public static int month_title = 0x7F0A059A;
    public static int motion_base = 0x7F0A059F;
    /**
     * The mtrl_ fields from mtrl_anchor_parent to mtrl_view_tag_bottom_padding take 23 consecutive
     * values, 0x7F0A05A3 through 0x7F0A05B9. multiply continues the run at 0x7F0A05BA.
     */
    public static int mtrl_anchor_parent = 0x7F0A05A3;
    public static int mtrl_calendar_day_selector_frame = 0x7F0A05A4;
    public static int mtrl_calendar_days_of_week = 0x7F0A05A5;
    public static int mtrl_calendar_frame = 0x7F0A05A6;
    public static int mtrl_calendar_main_pane = 0x7F0A05A7;
    public static int mtrl_calendar_months = 0x7F0A05A8;
    public static int mtrl_calendar_selection_frame = 0x7F0A05A9;
    public static int mtrl_calendar_text_input_frame = 0x7F0A05AA;
    public static int mtrl_calendar_year_selector_frame = 0x7F0A05AB;
    public static int mtrl_card_checked_layer_id = 0x7F0A05AC;
    public static int mtrl_child_content_container = 0x7F0A05AD;
    public static int mtrl_internal_children_alpha_tag = 0x7F0A05AE;
    public static int mtrl_motion_snapshot_view = 0x7F0A05AF;
    public static int mtrl_picker_fullscreen = 0x7F0A05B0;
    public static int mtrl_picker_header = 0x7F0A05B1;
    public static int mtrl_picker_header_selection_text = 0x7F0A05B2;
    public static int mtrl_picker_header_title_and_selection = 0x7F0A05B3;
    public static int mtrl_picker_header_toggle = 0x7F0A05B4;
    public static int mtrl_picker_text_input_date = 0x7F0A05B5;
    public static int mtrl_picker_text_input_range_end = 0x7F0A05B6;
    public static int mtrl_picker_text_input_range_start = 0x7F0A05B7;
    public static int mtrl_picker_title_text = 0x7F0A05B8;
    public static int mtrl_view_tag_bottom_padding = 0x7F0A05B9;
    public static int multiply = 0x7F0A05BA;
    public static int navigation_bar_item_active_indicator_view = 0x7F0A05CA;
    public static int navigation_bar_item_icon_container = 0x7F0A05CB;
    public static int navigation_bar_item_icon_view = 0x7F0A05CC;
    public static int navigation_bar_item_labels_group = 0x7F0A05CD;
    public static int navigation_bar_item_large_label_view = 0x7F0A05CE;
    public static int navigation_bar_item_small_label_view = 0x7F0A05CF;
    public static int navigation_header_container = 0x7F0A05D0;
    public static int nested_recycler_view_inner_recycler_listener = 0x7F0A05D4;
    public static int none = 0x7F0A05E9;
    public static int normal = 0x7F0A05EA;
    public static int notification_background = 0x7F0A05F0;
    public static int notification_main_column = 0x7F0A05F1;
    public static int notification_main_column_container = 0x7F0A05F2;
    public static int off = 0x7F0A0604;
    public static int on = 0x7F0A0610;
    public static int outline = 0x7F0A0616;
    public static int outward = 0x7F0A0618;
    public static int packed = 0x7F0A0619;
    public static int parallax = 0x7F0A061F;
    /**
     * parent, parentPanel, parentRelative and parent_matrix hold the consecutive values 0x7F0A0620
     * to 0x7F0A0623, following parallax at 0x7F0A061F. Their order comes from P (0x50) sorting
     * below R (0x52), which sorts below _ (0x5F).
     */
    public static int parent = 0x7F0A0620;
    public static int parentPanel = 0x7F0A0621;
    public static int parentRelative = 0x7F0A0622;
    public static int parent_matrix = 0x7F0A0623;
    public static int password_toggle = 0x7F0A0627;
    public static int path = 0x7F0A062A;
    public static int pathRelative = 0x7F0A062B;
    public static int percent = 0x7F0A0638;
    public static int pin = 0x7F0A064B;
    public static int pop_item_alert = 0x7F0A0658;
    public static int pop_item_image = 0x7F0A0659;
    public static int pop_item_iv = 0x7F0A065A;
    public static int pop_item_tv = 0x7F0A065B;
    public static int position = 0x7F0A065D;
    public static int postLayout = 0x7F0A0668;
    public static int pressed = 0x7F0A067F;
    public static int progress_circular = 0x7F0A068B;
    public static int progress_horizontal = 0x7F0A068C;
    public static int radio = 0x7F0A069C;
    public static int rectangles = 0x7F0A06A8;
    public static int regular = 0x7F0A06AD;
    public static int reverseSawtooth = 0x7F0A06DA;
    public static int right = 0x7F0A06DC;
    public static int rightToLeft = 0x7F0A06E6;
    public static int right_icon = 0x7F0A06EA;
    public static int right_side = 0x7F0A06EB;
    public static int ripple = 0x7F0A06EC;
    public static int rounded = 0x7F0A06FC;
    public static int row_index_key = 0x7F0A06FE;
    public static int rv_energy_list = 0x7F0A070C;
    public static int save_non_transition_alpha = 0x7F0A0711;
    public static int save_overlay_view = 0x7F0A0712;
    public static int sawtooth = 0x7F0A0713;
    public static int scale = 0x7F0A0714;
    public static int screen = 0x7F0A0715;
    public static int scrollIndicatorDown = 0x7F0A071B;
    public static int scrollIndicatorUp = 0x7F0A071C;
    /**
     * scrollView and scroll_view are two separate fields with adjacent values, 0x7F0A071D and
     * 0x7F0A071E. V (0x56) sorts before _ (0x5F), which in turn sorts before a (0x61), so
     * scrollable comes after both at 0x7F0A071F.
     */
    public static int scrollView = 0x7F0A071D;
    public static int scroll_view = 0x7F0A071E;
    public static int scrollable = 0x7F0A071F;
    public static int search_badge = 0x7F0A0730;
    public static int search_bar = 0x7F0A0731;
    public static int search_button = 0x7F0A0733;
    public static int search_close_btn = 0x7F0A0734;
    public static int search_edit_frame = 0x7F0A0735;
    public static int search_go_btn = 0x7F0A0736;
    public static int search_mag_icon = 0x7F0A0737;
    public static int search_plate = 0x7F0A0738;
    public static int search_src_text = 0x7F0A0739;
    public static int search_voice_btn = 0x7F0A0747;
    public static int select_dialog_listview = 0x7F0A0751;
    public static int selected = 0x7F0A0752;
    public static int selection_type = 0x7F0A0754;
    public static int shortcut = 0x7F0A076E;
    public static int sin = 0x7F0A0779;
    public static int slide = 0x7F0A0782;
    public static int snackbar_action = 0x7F0A0787;
    public static int snackbar_text = 0x7F0A0788;
    public static int spacer = 0x7F0A0793;
    public static int special_effects_controller_view_tag = 0x7F0A0796;
    public static int spline = 0x7F0A079A;
    public static int split_action_bar = 0x7F0A079B;
    public static int spread = 0x7F0A079D;
    public static int spread_inside = 0x7F0A079E;
    public static int square = 0x7F0A079F;
    public static int src_atop = 0x7F0A07A0;
    public static int src_in = 0x7F0A07A1;
    public static int src_over = 0x7F0A07A2;
    public static int standard = 0x7F0A07A8;
    public static int start = 0x7F0A07A9;
    public static int startHorizontal = 0x7F0A07AB;
    public static int startToEnd = 0x7F0A07B1;
    public static int startVertical = 0x7F0A07B2;
    public static int staticLayout = 0x7F0A07B6;
    public static int staticPostLayout = 0x7F0A07B7;
    public static int status_bar_latest_event_content = 0x7F0A07B9;
    public static int statusbarutil_fake_status_bar_view = 0x7F0A07BA;
    public static int statusbarutil_translucent_view = 0x7F0A07BB;
    public static int stop = 0x7F0A07BD;
    public static int stretch = 0x7F0A07C0;
    public static int submenuarrow = 0x7F0A07C7;
    public static int submit_area = 0x7F0A07CA;
    public static int surface_view = 0x7F0A07D3;
    public static int tabMode = 0x7F0A07DA;
    public static int tag_accessibility_actions = 0x7F0A07DE;
    public static int tag_accessibility_clickable_spans = 0x7F0A07DF;
    public static int tag_accessibility_heading = 0x7F0A07E0;
    public static int tag_accessibility_pane_title = 0x7F0A07E1;
    public static int tag_layout_helper_bg = 0x7F0A07E5;
    public static int tag_on_apply_window_listener = 0x7F0A07E6;
    public static int tag_on_receive_content_listener = 0x7F0A07E7;
    public static int tag_on_receive_content_mime_types = 0x7F0A07E8;
    public static int tag_screen_reader_focusable = 0x7F0A07EA;
    public static int tag_state_description = 0x7F0A07EB;
    public static int tag_transition_group = 0x7F0A07ED;
    public static int tag_unhandled_key_event_manager = 0x7F0A07EE;
    public static int tag_unhandled_key_listeners = 0x7F0A07EF;
    public static int tag_window_insets_animation_callback = 0x7F0A07F0;
    /**
     * text2 follows text and precedes textSpacerNoButtons and text_first because 2 (0x32) is below
     * S (0x53), which is below _ (0x5F). For the same reason textinput_counter comes after
     * text_input_end_icon and text_second, since _ sorts below i.
     */
    public static int text = 0x7F0A07F4;
    public static int text2 = 0x7F0A07F5;
    public static int textSpacerNoButtons = 0x7F0A0806;
    public static int textSpacerNoTitle = 0x7F0A0807;
    public static int text_first = 0x7F0A0812;
    public static int text_input_end_icon = 0x7F0A0814;
    public static int text_input_error_icon = 0x7F0A0815;
    public static int text_input_start_icon = 0x7F0A0816;
    public static int text_second = 0x7F0A0817;
    public static int textinput_counter = 0x7F0A081D;
    public static int textinput_error = 0x7F0A081E;
    public static int textinput_helper_text = 0x7F0A081F;
    public static int textinput_placeholder = 0x7F0A0820;
    public static int textinput_prefix_text = 0x7F0A0821;
    public static int textinput_suffix_text = 0x7F0A0822;
    public static int texture_view = 0x7F0A0823;
    public static int thin = 0x7F0A0824;
    public static int time = 0x7F0A0826;
    public static int title = 0x7F0A0831;
    public static int titleDividerNoCustom = 0x7F0A0836;
    /**
     * title_bar_content through title_container take nine consecutive values, 0x7F0A083A to
     * 0x7F0A0842. title_template then skips to 0x7F0A0844, leaving 0x7F0A0843 unassigned.
     */
    public static int title_bar_content = 0x7F0A083A;
    public static int title_bar_right_alert = 0x7F0A083B;
    public static int title_bar_right_img = 0x7F0A083C;
    public static int title_bar_right_part = 0x7F0A083D;
    public static int title_bar_right_second_img = 0x7F0A083E;
    public static int title_bar_right_second_part = 0x7F0A083F;
    public static int title_bar_right_second_txt = 0x7F0A0840;
    public static int title_bar_status_bar_height = 0x7F0A0841;
    public static int title_container = 0x7F0A0842;
    public static int title_template = 0x7F0A0844;
    public static int top = 0x7F0A084A;
    public static int topPanel = 0x7F0A0857;
    public static int touch_outside = 0x7F0A0871;
    public static int transition_current_scene = 0x7F0A0874;
    public static int transition_layout_save = 0x7F0A0875;
    public static int transition_position = 0x7F0A0876;
    public static int transition_scene_layoutid_cache = 0x7F0A0877;
    public static int transition_transform = 0x7F0A0878;
    public static int triangle = 0x7F0A087B;
    /**
     * tv_dialog_content through tv_dialog_title take five consecutive values, 0x7F0A08E9 to
     * 0x7F0A08ED. They come after a jump of 0x6E, or 110, from triangle at 0x7F0A087B.
     */
    public static int tv_dialog_content = 0x7F0A08E9;
    public static int tv_dialog_left_button = 0x7F0A08EA;
    public static int tv_dialog_right_button = 0x7F0A08EB;
    public static int tv_dialog_single_button = 0x7F0A08EC;
    public static int tv_dialog_title = 0x7F0A08ED;
    public static int tv_energy_label_des = 0x7F0A0900;
    public static int tv_energy_title = 0x7F0A0901;
    public static int tv_prompt = 0x7F0A0927;
    public static int unchanging = 0x7F0A093F;
    public static int unchecked = 0x7F0A0940;
    public static int uniform = 0x7F0A0941;
    public static int unlabeled = 0x7F0A0943;
    public static int up = 0x7F0A094A;
    public static int valid_click = 0x7F0A097F;
    public static int view_offset_helper = 0x7F0A09AF;
    /**
     * view_tree_lifecycle_owner at 0x7F0A09B1 and view_tree_saved_state_registry_owner at
     * 0x7F0A09B3 are not adjacent, because 0x7F0A09B2 is unassigned. Only the last two view_tree_
     * values are consecutive.
     */
    public static int view_tree_lifecycle_owner = 0x7F0A09B1;
    public static int view_tree_saved_state_registry_owner = 0x7F0A09B3;
    public static int view_tree_view_model_store_owner = 0x7F0A09B4;
    public static int visible = 0x7F0A09B7;
    public static int visible_removing_fragment_view_tag = 0x7F0A09B8;
    public static int vs_dialog_content = 0x7F0A09C8;
    /**
     * The last three fields take the consecutive values 0x7F0A09D6 to 0x7F0A09D8. wrap sorts
     * before wrap_content because it is a prefix of it, and wrap_content holds the largest value
     * in the table. A field appended after it keeps the ascending order only if its value is above
     * 0x7F0A09D8.
     */
    public static int withinBounds = 0x7F0A09D6;
    public static int wrap = 0x7F0A09D7;
    public static int wrap_content = 0x7F0A09D8;
}
