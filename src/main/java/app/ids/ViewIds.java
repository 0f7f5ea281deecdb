/*
 * Holds a flat table of named integer identifiers, one public static int per name, which other
 * code reads through the class name, for example ViewIds.title. The class declares no methods, so
 * its only behaviour is running the field initializers once when the class is first loaded; after
 * that each read returns the field's current value. All 650 values share the upper half 0x7f0a and
 * rise strictly from 0x7f0a0001 to 0x7f0a0a0a in declaration order, so no two names share a
 * number. Since no field is final, every entry is a mutable static rather than a compile-time
 * constant.
 */
package app.ids;

/**
 * Being abstract, the class cannot be created with new, and because every member is static an
 * instance would carry no data anyway. Without final, a read such as ViewIds.title is not a
 * constant expression: it cannot serve as a case label in a switch, and the first read forces
 * class initialization, which runs all initializers in textual order before returning. Callers
 * fetch the field itself rather than a number fixed into their own class at compile time, so an
 * assignment to any field is seen by every later reader.
 */
public abstract class ViewIds {
    /**
     * Declarations follow the character-code order of the names, and the values rise with them.
     * Upper-case letters (0x41 to 0x5A) sort below lower-case ones (0x61 to 0x7A), so the all-caps
     * and capitalized names come first and the lower-case list starts only at accelerate.
     * BOTTOM_END (0x7f0a0001) sorts before BaseQuickAdapter_databinding_support (0x7f0a0003)
     * because 'O' (0x4F) is below 'a' (0x61).
     */
    public static int BOTTOM_END = 0x7f0a0001;
    public static int BOTTOM_START = 0x7f0a0002;
    /**
     * The four BaseQuickAdapter_ entries use 0x7f0a0003 through 0x7f0a0006, then FixedBehind jumps
     * to 0x7f0a0009, so 0x7f0a0007 and 0x7f0a0008 have no field here. Gaps like this recur
     * throughout, so a field's position in the list cannot be turned into its value by adding a
     * fixed offset.
     */
    public static int BaseQuickAdapter_databinding_support = 0x7f0a0003;
    public static int BaseQuickAdapter_dragging_support = 0x7f0a0004;
    public static int BaseQuickAdapter_swiping_support = 0x7f0a0005;
    public static int BaseQuickAdapter_viewholder_support = 0x7f0a0006;
    public static int FixedBehind = 0x7f0a0009;
    public static int FixedFront = 0x7f0a000a;
    public static int MatchLayout = 0x7f0a000c;
    public static int NO_DEBUG = 0x7f0a000d;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive, 0x7f0a0010 to 0x7f0a0012; SHOW_PATH
     * comes before SHOW_PROGRESS because after the shared 'SHOW_P' the letter 'A' (0x41) is below
     * 'R' (0x52).
     */
    public static int SHOW_ALL = 0x7f0a0010;
    public static int SHOW_PATH = 0x7f0a0011;
    public static int SHOW_PROGRESS = 0x7f0a0012;
    /**
     * Scale (0x7f0a0014) and the lower-case scale further down (0x7f0a0714) are separate fields
     * because Java identifiers are case-sensitive; writing one for the other compiles without
     * complaint and yields a number 0x700 away.
     */
    public static int Scale = 0x7f0a0014;
    public static int TOP_END = 0x7f0a0015;
    public static int TOP_START = 0x7f0a0016;
    public static int Translate = 0x7f0a0017;
    public static int accelerate = 0x7f0a0018;
    public static int accessibility_action_clickable_span = 0x7f0a0019;
    /**
     * Suffix numbers are ordered as text, not as integers: _1 is 0x7f0a001b, then _10 through _19
     * take 0x7f0a001c to 0x7f0a0025, and _2 only arrives at 0x7f0a0026. So the value for suffix n
     * is not 0x7f0a001a plus n; for n = 2 that sum gives 0x7f0a001c, which belongs to _10. All 32
     * suffixes from 0 to 31 are present and fill 0x7f0a001a to 0x7f0a0039 without a gap.
     */
    public static int accessibility_custom_action_0 = 0x7f0a001a;
    public static int accessibility_custom_action_1 = 0x7f0a001b;
    public static int accessibility_custom_action_10 = 0x7f0a001c;
    public static int accessibility_custom_action_11 = 0x7f0a001d;
    public static int accessibility_custom_action_12 = 0x7f0a001e;
    public static int accessibility_custom_action_13 = 0x7f0a001f;
    public static int accessibility_custom_action_14 = 0x7f0a0020;
    public static int accessibility_custom_action_15 = 0x7f0a0021;
    public static int accessibility_custom_action_16 = 0x7f0a0022;
    public static int accessibility_custom_action_17 = 0x7f0a0023;
    public static int accessibility_custom_action_18 = 0x7f0a0024;
    public static int accessibility_custom_action_19 = 0x7f0a0025;
    public static int accessibility_custom_action_2 = 0x7f0a0026;
    public static int accessibility_custom_action_20 = 0x7f0a0027;
    public static int accessibility_custom_action_21 = 0x7f0a0028;
    public static int accessibility_custom_action_22 = 0x7f0a0029;
    public static int accessibility_custom_action_23 = 0x7f0a002a;
    public static int accessibility_custom_action_24 = 0x7f0a002b;
    public static int accessibility_custom_action_25 = 0x7f0a002c;
    public static int accessibility_custom_action_26 = 0x7f0a002d;
    public static int accessibility_custom_action_27 = 0x7f0a002e;
    public static int accessibility_custom_action_28 = 0x7f0a002f;
    public static int accessibility_custom_action_29 = 0x7f0a0030;
    public static int accessibility_custom_action_3 = 0x7f0a0031;
    public static int accessibility_custom_action_30 = 0x7f0a0032;
    public static int accessibility_custom_action_31 = 0x7f0a0033;
    public static int accessibility_custom_action_4 = 0x7f0a0034;
    public static int accessibility_custom_action_5 = 0x7f0a0035;
    public static int accessibility_custom_action_6 = 0x7f0a0036;
    public static int accessibility_custom_action_7 = 0x7f0a0037;
    public static int accessibility_custom_action_8 = 0x7f0a0038;
    public static int accessibility_custom_action_9 = 0x7f0a0039;
    public static int accordion = 0x7f0a003a;
    /**
     * action0 (0x7f0a0043) precedes action_bar (0x7f0a0045) because the digit '0' (0x30) sorts
     * below '_' (0x5F); 0x7f0a0044 and the stretch 0x7f0a003b to 0x7f0a0042 after accordion have
     * no field here. From action_bar to add the values then run without a break up to 0x7f0a0058,
     * twenty fields in a row.
     */
    public static int action0 = 0x7f0a0043;
    public static int action_bar = 0x7f0a0045;
    public static int action_bar_activity_content = 0x7f0a0046;
    public static int action_bar_container = 0x7f0a0047;
    public static int action_bar_root = 0x7f0a0048;
    public static int action_bar_spinner = 0x7f0a0049;
    public static int action_bar_subtitle = 0x7f0a004a;
    public static int action_bar_title = 0x7f0a004b;
    public static int action_container = 0x7f0a004c;
    public static int action_context_bar = 0x7f0a004d;
    public static int action_divider = 0x7f0a004e;
    public static int action_image = 0x7f0a004f;
    public static int action_menu_divider = 0x7f0a0050;
    public static int action_menu_presenter = 0x7f0a0051;
    public static int action_mode_bar = 0x7f0a0052;
    public static int action_mode_bar_stub = 0x7f0a0053;
    public static int action_mode_close_button = 0x7f0a0054;
    public static int action_text = 0x7f0a0055;
    public static int actions = 0x7f0a0056;
    public static int activity_chooser_view_content = 0x7f0a0057;
    public static int add = 0x7f0a0058;
    /**
     * alertTitle jumps from add (0x7f0a0058) to 0x7f0a0082, leaving 41 numbers between them
     * unassigned here, so the count of fields in a stretch of the list says nothing about the
     * width of its value range.
     */
    public static int alertTitle = 0x7f0a0082;
    public static int aligned = 0x7f0a0086;
    public static int alpha = 0x7f0a0089;
    public static int animateToEnd = 0x7f0a008b;
    public static int animateToStart = 0x7f0a008c;
    public static int arc = 0x7f0a0097;
    public static int asConfigured = 0x7f0a009c;
    public static int async = 0x7f0a009d;
    public static int auto = 0x7f0a00a0;
    public static int autoComplete = 0x7f0a00a1;
    public static int autoCompleteToEnd = 0x7f0a00a2;
    public static int autoCompleteToStart = 0x7f0a00a3;
    public static int banner_indicatorId = 0x7f0a00be;
    public static int barrier = 0x7f0a00bf;
    public static int baseline = 0x7f0a00c0;
    public static int blocking = 0x7f0a00ce;
    public static int bold = 0x7f0a00d0;
    public static int bottom = 0x7f0a00d2;
    public static int bounce = 0x7f0a00e0;
    public static int bundle_energy_label = 0x7f0a0103;
    public static int button = 0x7f0a0104;
    public static int buttonPanel = 0x7f0a0105;
    public static int button_first = 0x7f0a0106;
    public static int button_second = 0x7f0a0108;
    public static int cancel_action = 0x7f0a0111;
    public static int cancel_button = 0x7f0a0112;
    public static int center = 0x7f0a0130;
    public static int chain = 0x7f0a0136;
    public static int checkbox = 0x7f0a0152;
    public static int checked = 0x7f0a0154;
    public static int chronometer = 0x7f0a0157;
    public static int circle_center = 0x7f0a0158;
    public static int cl = 0x7f0a0159;
    public static int cl_new_product_item_retail = 0x7f0a015f;
    public static int cl_tab = 0x7f0a0161;
    public static int cl_tab_base_count_down = 0x7f0a0162;
    public static int cl_tab_count_down = 0x7f0a0163;
    public static int cl_view_item = 0x7f0a0166;
    public static int clear_text = 0x7f0a0169;
    public static int click_time = 0x7f0a016a;
    public static int clockwise = 0x7f0a016d;
    public static int compress = 0x7f0a01a9;
    public static int confirm_button = 0x7f0a01aa;
    public static int container = 0x7f0a01b5;
    /**
     * content (0x7f0a01b6), contentPanel (0x7f0a01b8) and content_panel (0x7f0a01bc) are three
     * distinct identifiers; the camel-case form sorts before the underscore form because 'P'
     * (0x50) is below '_' (0x5F).
     */
    public static int content = 0x7f0a01b6;
    public static int contentPanel = 0x7f0a01b8;
    public static int content_panel = 0x7f0a01bc;
    public static int contiguous = 0x7f0a01be;
    public static int coordinator = 0x7f0a01c0;
    public static int cos = 0x7f0a01c4;
    public static int counterclockwise = 0x7f0a01c6;
    public static int cube = 0x7f0a01d0;
    public static int custom = 0x7f0a01d2;
    public static int customPanel = 0x7f0a01d3;
    public static int cut = 0x7f0a01d6;
    public static int dashLine = 0x7f0a01d9;
    public static int date_picker_actions = 0x7f0a01df;
    public static int decelerate = 0x7f0a01e4;
    /**
     * defaultEffect (0x7f0a01e7) precedes default_activity_button (0x7f0a01e8) because after the
     * shared 'default' the capital 'E' (0x45) sorts below '_' (0x5F).
     */
    public static int decelerateAndComplete = 0x7f0a01e5;
    public static int decor_content_parent = 0x7f0a01e6;
    public static int defaultEffect = 0x7f0a01e7;
    public static int default_activity_button = 0x7f0a01e8;
    public static int deltaRelative = 0x7f0a01f2;
    public static int depth = 0x7f0a01f3;
    public static int design_bottom_sheet = 0x7f0a01f8;
    public static int design_menu_item_action_area = 0x7f0a01f9;
    public static int design_menu_item_action_area_stub = 0x7f0a01fa;
    public static int design_menu_item_text = 0x7f0a01fb;
    public static int design_navigation_view = 0x7f0a01fc;
    public static int dialog_button = 0x7f0a0203;
    public static int disjoint = 0x7f0a0228;
    public static int divider = 0x7f0a022a;
    public static int dragDown = 0x7f0a023f;
    public static int dragEnd = 0x7f0a0240;
    public static int dragLeft = 0x7f0a0241;
    public static int dragRight = 0x7f0a0242;
    public static int dragStart = 0x7f0a0243;
    public static int dragUp = 0x7f0a0244;
    public static int dropdown_menu = 0x7f0a0248;
    public static int easeIn = 0x7f0a0257;
    public static int easeInOut = 0x7f0a0258;
    public static int easeOut = 0x7f0a0259;
    public static int edit_query = 0x7f0a026f;
    /**
     * From edl_energy_daily_picks (0x7f0a0271) through elv_energy_view (0x7f0a02bf) the values run
     * without a gap, 79 fields in a row, so inside this run a field's value is 0x7f0a0271 plus the
     * number of run fields declared before it. For example, efficiency_week_learn_more has 74
     * predecessors in the run, and 0x7f0a0271 plus 74 (0x4a) gives its value 0x7f0a02bb.
     */
    public static int edl_energy_daily_picks = 0x7f0a0271;
    public static int efficicncy_goods_flow_indicator = 0x7f0a0272;
    public static int efficiency_banner = 0x7f0a0273;
    public static int efficiency_banner_big_img = 0x7f0a0274;
    public static int efficiency_banner_btn = 0x7f0a0275;
    public static int efficiency_banner_countdown = 0x7f0a0276;
    public static int efficiency_banner_energy = 0x7f0a0277;
    public static int efficiency_banner_img_title = 0x7f0a0278;
    public static int efficiency_banner_indicator = 0x7f0a0279;
    public static int efficiency_banner_iv_bg = 0x7f0a027a;
    public static int efficiency_banner_normal_item = 0x7f0a027b;
    public static int efficiency_banner_radius = 0x7f0a027c;
    public static int efficiency_banner_title = 0x7f0a027d;
    public static int efficiency_banner_tv_old_price = 0x7f0a027e;
    public static int efficiency_banner_tv_price = 0x7f0a027f;
    public static int efficiency_banner_tv_sub_title = 0x7f0a0280;
    public static int efficiency_banner_tv_title = 0x7f0a0281;
    public static int efficiency_big_banner_btn = 0x7f0a0282;
    public static int efficiency_big_banner_energy = 0x7f0a0283;
    public static int efficiency_big_banner_img_tittle = 0x7f0a0284;
    public static int efficiency_big_banner_old_price = 0x7f0a0285;
    public static int efficiency_big_banner_origin_price = 0x7f0a0286;
    public static int efficiency_big_banner_signed_name = 0x7f0a0287;
    public static int efficiency_big_banner_space = 0x7f0a0288;
    public static int efficiency_big_banner_title = 0x7f0a0289;
    public static int efficiency_big_banner_tv_sub_title = 0x7f0a028a;
    public static int efficiency_big_banner_tv_tips = 0x7f0a028b;
    public static int efficiency_big_banner_tv_title = 0x7f0a028c;
    public static int efficiency_bottom_login_remind = 0x7f0a028d;
    public static int efficiency_card_phone_img_gift = 0x7f0a028e;
    public static int efficiency_card_phone_img_gift_base = 0x7f0a028f;
    public static int efficiency_card_phone_img_main = 0x7f0a0290;
    public static int efficiency_card_phone_layout = 0x7f0a0291;
    public static int efficiency_card_phone_memory_version = 0x7f0a0292;
    public static int efficiency_card_phone_tv_new_price = 0x7f0a0293;
    public static int efficiency_card_phone_tv_old_price = 0x7f0a0294;
    public static int efficiency_card_phone_tv_title = 0x7f0a0295;
    public static int efficiency_daily_picks_only_one = 0x7f0a0296;
    public static int efficiency_daily_picks_rv_layout_more = 0x7f0a0297;
    public static int efficiency_event_img_bg = 0x7f0a0298;
    public static int efficiency_event_tv_buy = 0x7f0a0299;
    public static int efficiency_event_tv_sub_title = 0x7f0a029a;
    public static int efficiency_event_tv_title = 0x7f0a029b;
    public static int efficiency_goods_flow_item_rv = 0x7f0a029c;
    public static int efficiency_home_evraNor_top = 0x7f0a029d;
    public static int efficiency_img_left_bottom = 0x7f0a029e;
    public static int efficiency_img_left_top = 0x7f0a029f;
    public static int efficiency_img_right_bottom = 0x7f0a02a0;
    public static int efficiency_img_right_top = 0x7f0a02a1;
    public static int efficiency_img_title = 0x7f0a02a2;
    public static int efficiency_login_dialog_btn = 0x7f0a02a3;
    public static int efficiency_login_dialog_desc = 0x7f0a02a4;
    public static int efficiency_marketing_tag = 0x7f0a02a5;
    public static int efficiency_new_product_item = 0x7f0a02a6;
    public static int efficiency_new_product_top = 0x7f0a02a7;
    public static int efficiency_recommend_bottom_old_price = 0x7f0a02a8;
    public static int efficiency_recommend_energy = 0x7f0a02a9;
    public static int efficiency_recommend_from = 0x7f0a02aa;
    public static int efficiency_recommend_gift_img = 0x7f0a02ab;
    public static int efficiency_recommend_img_item_iv = 0x7f0a02ac;
    public static int efficiency_recommend_img_item_sub_title = 0x7f0a02ad;
    public static int efficiency_recommend_img_item_title = 0x7f0a02ae;
    public static int efficiency_recommend_marketing_tag = 0x7f0a02af;
    public static int efficiency_recommend_now_price = 0x7f0a02b0;
    public static int efficiency_recommend_old_price = 0x7f0a02b1;
    public static int efficiency_recommend_title = 0x7f0a02b2;
    public static int efficiency_recommend_title_for = 0x7f0a02b3;
    public static int efficiency_recommend_title_tv = 0x7f0a02b4;
    public static int efficiency_right_icon = 0x7f0a02b5;
    public static int efficiency_store_daily_picks_countdown = 0x7f0a02b6;
    public static int efficiency_week_bg = 0x7f0a02b7;
    public static int efficiency_week_item_energy = 0x7f0a02b8;
    public static int efficiency_week_item_img = 0x7f0a02b9;
    public static int efficiency_week_item_title = 0x7f0a02ba;
    public static int efficiency_week_learn_more = 0x7f0a02bb;
    public static int elastic = 0x7f0a02bc;
    public static int ell_new_product_energy = 0x7f0a02bd;
    public static int elv_energy_label_view = 0x7f0a02be;
    public static int elv_energy_view = 0x7f0a02bf;
    /**
     * The seven empty_ entries are consecutive, 0x7f0a02d0 to 0x7f0a02d6, and end follows at
     * 0x7f0a02d7; endToStart (0x7f0a02d9) is placed before end_padder (0x7f0a02da) because 'T'
     * (0x54) sorts below '_' (0x5F).
     */
    public static int empty_bg = 0x7f0a02d0;
    public static int empty_content = 0x7f0a02d1;
    public static int empty_img = 0x7f0a02d2;
    public static int empty_loading_icon = 0x7f0a02d3;
    public static int empty_progress_container = 0x7f0a02d4;
    public static int empty_text = 0x7f0a02d5;
    public static int empty_tip_icon = 0x7f0a02d6;
    public static int end = 0x7f0a02d7;
    public static int endToStart = 0x7f0a02d9;
    public static int end_padder = 0x7f0a02da;
    /**
     * expand_activities_button (0x7f0a0324) comes before expanded_menu (0x7f0a0325) since, after
     * the shared 'expand', '_' (0x5F) is below 'e' (0x65).
     */
    public static int expand_activities_button = 0x7f0a0324;
    public static int expanded_menu = 0x7f0a0325;
    public static int fade = 0x7f0a0327;
    public static int feed_item_icon = 0x7f0a032e;
    public static int feed_item_text = 0x7f0a032f;
    public static int fill = 0x7f0a0330;
    public static int filled = 0x7f0a0333;
    public static int fixed = 0x7f0a033c;
    public static int fl_container_daily_pick_big_item = 0x7f0a0342;
    public static int fl_price_container_daily_pick_item = 0x7f0a0344;
    public static int fl_price_container_efficiency_recommend = 0x7f0a0345;
    public static int fl_price_container_multiple_spu_big_item = 0x7f0a0346;
    public static int flip = 0x7f0a0349;
    public static int floating = 0x7f0a034a;
    public static int flow_cache_view = 0x7f0a034b;
    public static int forever = 0x7f0a0359;
    public static int fragment_container_view_tag = 0x7f0a0381;
    public static int ghost_view = 0x7f0a0389;
    public static int ghost_view_holder = 0x7f0a038a;
    public static int gift_img = 0x7f0a038d;
    public static int glide_custom_view_target_tag = 0x7f0a038e;
    public static int gone = 0x7f0a038f;
    public static int group_divider = 0x7f0a039d;
    public static int guideline = 0x7f0a03a5;
    /**
     * header (0x7f0a03b1) and header_title (0x7f0a03b9) are eight apart even though no field lies
     * between them in this list.
     */
    public static int header = 0x7f0a03b1;
    public static int header_title = 0x7f0a03b9;
    public static int heavy = 0x7f0a03c8;
    public static int home = 0x7f0a03e0;
    public static int home_fragment_ptr = 0x7f0a03f4;
    public static int honorRequest = 0x7f0a03f5;
    public static int htv_bottom_efficiency_recommend = 0x7f0a03f9;
    public static int htv_top_efficiency_recommend = 0x7f0a03fa;
    public static int icon = 0x7f0a03fb;
    public static int icon_group = 0x7f0a03fc;
    public static int ignore = 0x7f0a0401;
    public static int ignoreRequest = 0x7f0a0402;
    public static int image = 0x7f0a0403;
    public static int indicator_container = 0x7f0a0452;
    public static int info = 0x7f0a0453;
    public static int invisible = 0x7f0a0465;
    public static int inward = 0x7f0a0466;
    public static int italic = 0x7f0a0468;
    public static int item_touch_helper_previous_elevation = 0x7f0a0480;
    /**
     * The eleven fields from iv_bell (0x7f0a048e) to iv_energy_label_menu (0x7f0a0498) are
     * consecutive; 0x7f0a0499 has no field, so iv_new_product_item_icon resumes at 0x7f0a049a.
     */
    public static int iv_bell = 0x7f0a048e;
    public static int iv_efficiency_evraNor_right = 0x7f0a048f;
    public static int iv_efficiency_evraNor_tittle = 0x7f0a0490;
    public static int iv_efficiency_gift = 0x7f0a0491;
    public static int iv_efficiency_menu_img = 0x7f0a0492;
    public static int iv_efficiency_multiple_goods = 0x7f0a0493;
    public static int iv_efficiency_new_product_retail_icon = 0x7f0a0494;
    public static int iv_efficiency_recommend_img = 0x7f0a0495;
    public static int iv_energy_close = 0x7f0a0496;
    public static int iv_energy_label_icon = 0x7f0a0497;
    public static int iv_energy_label_menu = 0x7f0a0498;
    public static int iv_new_product_item_icon = 0x7f0a049a;
    public static int iv_rabbit = 0x7f0a049d;
    public static int iv_screen_bg = 0x7f0a049e;
    public static int jumpToEnd = 0x7f0a04a4;
    public static int jumpToStart = 0x7f0a04a5;
    public static int labeled = 0x7f0a04a6;
    public static int layout = 0x7f0a04a8;
    public static int left = 0x7f0a04bd;
    public static int leftToRight = 0x7f0a04c1;
    public static int left_common_image = 0x7f0a04c3;
    public static int left_common_part = 0x7f0a04c4;
    public static int left_common_text = 0x7f0a04c5;
    public static int left_search_part = 0x7f0a04c6;
    public static int left_search_part_img = 0x7f0a04c7;
    public static int left_search_part_line = 0x7f0a04c8;
    public static int left_search_part_txt = 0x7f0a04c9;
    public static int light = 0x7f0a04d5;
    /**
     * line1 (0x7f0a04d7) and line3 (0x7f0a04d9) leave 0x7f0a04d8 without a field here, and linear
     * follows at 0x7f0a04ff because the digit '3' (0x33) sorts below 'a' (0x61) at their fifth
     * character.
     */
    public static int line1 = 0x7f0a04d7;
    public static int line3 = 0x7f0a04d9;
    public static int linear = 0x7f0a04ff;
    public static int listMode = 0x7f0a0515;
    public static int list_item = 0x7f0a0516;
    public static int ll_dialog_bottom_buttons = 0x7f0a051a;
    public static int ll_dialog_content = 0x7f0a051b;
    public static int load_more_load_end_view = 0x7f0a0521;
    public static int load_more_load_fail_view = 0x7f0a0522;
    public static int load_more_loading_view = 0x7f0a0523;
    public static int loading = 0x7f0a0524;
    public static int loading_progress = 0x7f0a0527;
    public static int loading_sdk = 0x7f0a0528;
    public static int loading_text = 0x7f0a0529;
    /**
     * mCommonRootLayout, mRvCommon and mShadowLayout (0x7f0a053a, 0x7f0a053f, 0x7f0a0540) come
     * before market_lab_total (0x7f0a0541) since their second characters 'C', 'R' and 'S' are
     * capitals, which sort below 'a'.
     */
    public static int mCommonRootLayout = 0x7f0a053a;
    public static int mRvCommon = 0x7f0a053f;
    public static int mShadowLayout = 0x7f0a0540;
    public static int market_lab_total = 0x7f0a0541;
    public static int marking_tag = 0x7f0a0542;
    public static int masked = 0x7f0a0544;
    /**
     * Names sharing a prefix need not be consecutive: material_clock_display is 0x7f0a0546 and
     * material_clock_face 0x7f0a0548, and material_clock_period_am_button skips to 0x7f0a054b.
     * From there to material_value_index (0x7f0a0559) the fifteen fields run without a gap.
     */
    public static int material_clock_display = 0x7f0a0546;
    public static int material_clock_face = 0x7f0a0548;
    public static int material_clock_hand = 0x7f0a0549;
    public static int material_clock_period_am_button = 0x7f0a054b;
    public static int material_clock_period_pm_button = 0x7f0a054c;
    public static int material_clock_period_toggle = 0x7f0a054d;
    public static int material_hour_text_input = 0x7f0a054e;
    public static int material_hour_tv = 0x7f0a054f;
    public static int material_label = 0x7f0a0550;
    public static int material_minute_text_input = 0x7f0a0551;
    public static int material_minute_tv = 0x7f0a0552;
    public static int material_textinput_timepicker = 0x7f0a0553;
    public static int material_timepicker_cancel_button = 0x7f0a0554;
    public static int material_timepicker_container = 0x7f0a0555;
    public static int material_timepicker_mode_button = 0x7f0a0556;
    public static int material_timepicker_ok_button = 0x7f0a0557;
    public static int material_timepicker_view = 0x7f0a0558;
    public static int material_value_index = 0x7f0a0559;
    public static int media_actions = 0x7f0a0577;
    public static int medium = 0x7f0a0578;
    public static int menu_hIndicator = 0x7f0a057c;
    public static int menu_image = 0x7f0a057d;
    public static int menu_recycler_view = 0x7f0a057e;
    public static int menu_text = 0x7f0a0580;
    public static int message = 0x7f0a0581;
    public static int middle = 0x7f0a058d;
    public static int mini = 0x7f0a058f;
    public static int month_grid = 0x7f0a0595;
    public static int month_navigation_bar = 0x7f0a0596;
    public static int month_navigation_fragment_toggle = 0x7f0a0597;
    public static int month_navigation_next = 0x7f0a0598;
    public static int month_navigation_previous = 0x7f0a0599;
    public static int month_title = 0x7f0a059a;
    public static int motion_base = 0x7f0a059f;
    /**
     * The mtrl_ entries and multiply form one unbroken run of 24 values from 0x7f0a05a3 to
     * 0x7f0a05ba; after it, the next field starts at 0x7f0a05ca.
     */
    public static int mtrl_anchor_parent = 0x7f0a05a3;
    public static int mtrl_calendar_day_selector_frame = 0x7f0a05a4;
    public static int mtrl_calendar_days_of_week = 0x7f0a05a5;
    public static int mtrl_calendar_frame = 0x7f0a05a6;
    public static int mtrl_calendar_main_pane = 0x7f0a05a7;
    public static int mtrl_calendar_months = 0x7f0a05a8;
    public static int mtrl_calendar_selection_frame = 0x7f0a05a9;
    public static int mtrl_calendar_text_input_frame = 0x7f0a05aa;
    public static int mtrl_calendar_year_selector_frame = 0x7f0a05ab;
    public static int mtrl_card_checked_layer_id = 0x7f0a05ac;
    public static int mtrl_child_content_container = 0x7f0a05ad;
    public static int mtrl_internal_children_alpha_tag = 0x7f0a05ae;
    public static int mtrl_motion_snapshot_view = 0x7f0a05af;
    public static int mtrl_picker_fullscreen = 0x7f0a05b0;
    public static int mtrl_picker_header = 0x7f0a05b1;
    public static int mtrl_picker_header_selection_text = 0x7f0a05b2;
    public static int mtrl_picker_header_title_and_selection = 0x7f0a05b3;
    public static int mtrl_picker_header_toggle = 0x7f0a05b4;
    public static int mtrl_picker_text_input_date = 0x7f0a05b5;
    public static int mtrl_picker_text_input_range_end = 0x7f0a05b6;
    public static int mtrl_picker_text_input_range_start = 0x7f0a05b7;
    public static int mtrl_picker_title_text = 0x7f0a05b8;
    public static int mtrl_view_tag_bottom_padding = 0x7f0a05b9;
    public static int multiply = 0x7f0a05ba;
    /**
     * The six navigation_bar_item_ entries hold 0x7f0a05ca to 0x7f0a05cf, and
     * navigation_header_container continues at 0x7f0a05d0 because, after 'navigation_', 'b' sorts
     * below 'h'.
     */
    public static int navigation_bar_item_active_indicator_view = 0x7f0a05ca;
    public static int navigation_bar_item_icon_container = 0x7f0a05cb;
    public static int navigation_bar_item_icon_view = 0x7f0a05cc;
    public static int navigation_bar_item_labels_group = 0x7f0a05cd;
    public static int navigation_bar_item_large_label_view = 0x7f0a05ce;
    public static int navigation_bar_item_small_label_view = 0x7f0a05cf;
    public static int navigation_header_container = 0x7f0a05d0;
    public static int nested_recycler_view_inner_recycler_listener = 0x7f0a05d4;
    public static int new_refresh_header = 0x7f0a05d9;
    public static int none = 0x7f0a05e9;
    public static int normal = 0x7f0a05ea;
    public static int notification_background = 0x7f0a05f0;
    public static int notification_main_column = 0x7f0a05f1;
    public static int notification_main_column_container = 0x7f0a05f2;
    public static int off = 0x7f0a0604;
    /**
     * official_intro_icon1 to icon3 hold 0x7f0a0605 to 0x7f0a0607 and official_intro_txt1 to txt3
     * hold 0x7f0a0608 to 0x7f0a060a, so for n from 1 to 3 the txt value is the icon value plus 3.
     * official_intros (0x7f0a060b) follows them because '_' sorts below 's', and official_item1 to
     * item3 close the group at 0x7f0a060c to 0x7f0a060e.
     */
    public static int official_intro_icon1 = 0x7f0a0605;
    public static int official_intro_icon2 = 0x7f0a0606;
    public static int official_intro_icon3 = 0x7f0a0607;
    public static int official_intro_txt1 = 0x7f0a0608;
    public static int official_intro_txt2 = 0x7f0a0609;
    public static int official_intro_txt3 = 0x7f0a060a;
    public static int official_intros = 0x7f0a060b;
    public static int official_item1 = 0x7f0a060c;
    public static int official_item2 = 0x7f0a060d;
    public static int official_item3 = 0x7f0a060e;
    public static int on = 0x7f0a0610;
    public static int outline = 0x7f0a0616;
    public static int outward = 0x7f0a0618;
    public static int packed = 0x7f0a0619;
    public static int parallax = 0x7f0a061f;
    /**
     * parent, parentPanel, parentRelative and parent_matrix are four distinct fields at 0x7f0a0620
     * to 0x7f0a0623; the capitalized suffixes come before the underscore form because 'P' and 'R'
     * are below '_'.
     */
    public static int parent = 0x7f0a0620;
    public static int parentPanel = 0x7f0a0621;
    public static int parentRelative = 0x7f0a0622;
    public static int parent_matrix = 0x7f0a0623;
    public static int password_toggle = 0x7f0a0627;
    public static int path = 0x7f0a062a;
    public static int pathRelative = 0x7f0a062b;
    public static int percent = 0x7f0a0638;
    public static int pin = 0x7f0a064b;
    /**
     * The four pop_item_ fields fill 0x7f0a0658 to 0x7f0a065b in the order alert, image, iv, tv;
     * image precedes iv at their second letter, 'm' against 'v'.
     */
    public static int pop_item_alert = 0x7f0a0658;
    public static int pop_item_image = 0x7f0a0659;
    public static int pop_item_iv = 0x7f0a065a;
    public static int pop_item_tv = 0x7f0a065b;
    public static int position = 0x7f0a065d;
    public static int postLayout = 0x7f0a0668;
    public static int pressed = 0x7f0a067f;
    public static int preview_text_view = 0x7f0a0681;
    public static int product_home_banner_layout = 0x7f0a0687;
    public static int progress_circular = 0x7f0a068b;
    public static int progress_horizontal = 0x7f0a068c;
    public static int radio = 0x7f0a069c;
    public static int rectangles = 0x7f0a06a8;
    public static int regular = 0x7f0a06ad;
    public static int reverseSawtooth = 0x7f0a06da;
    public static int right = 0x7f0a06dc;
    public static int rightToLeft = 0x7f0a06e6;
    public static int right_icon = 0x7f0a06ea;
    public static int right_side = 0x7f0a06eb;
    public static int ripple = 0x7f0a06ec;
    /**
     * rl_tag_container_efficiency_item (0x7f0a06ef) and rl_tag_container_efficiency_recommend
     * (0x7f0a06f0) are adjacent, and rl_tag_energy_container_efficiency_item takes 0x7f0a06f1
     * because after 'rl_tag_' the letter 'c' sorts below 'e'.
     */
    public static int rl_tag_container_efficiency_item = 0x7f0a06ef;
    public static int rl_tag_container_efficiency_recommend = 0x7f0a06f0;
    public static int rl_tag_energy_container_efficiency_item = 0x7f0a06f1;
    public static int rotate = 0x7f0a06f9;
    public static int rounded = 0x7f0a06fc;
    public static int row_index_key = 0x7f0a06fe;
    public static int rv = 0x7f0a0700;
    public static int rv_efficiency_combination_goods = 0x7f0a0707;
    public static int rv_efficiency_evraNor_detail = 0x7f0a0708;
    public static int rv_efficiency_evraNor_timestamp_navigation = 0x7f0a0709;
    public static int rv_efficiency_new_product_total = 0x7f0a070a;
    public static int rv_efficiency_week_recycleview = 0x7f0a070b;
    public static int rv_energy_list = 0x7f0a070c;
    public static int save_non_transition_alpha = 0x7f0a0711;
    public static int save_overlay_view = 0x7f0a0712;
    public static int sawtooth = 0x7f0a0713;
    public static int scale = 0x7f0a0714;
    public static int screen = 0x7f0a0715;
    /**
     * scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_view and scrollable fill
     * 0x7f0a071b to 0x7f0a071f. scrollView and scroll_view are separate fields one apart,
     * 0x7f0a071d and 0x7f0a071e, so writing one for the other gives a different number without any
     * compile error.
     */
    public static int scrollIndicatorDown = 0x7f0a071b;
    public static int scrollIndicatorUp = 0x7f0a071c;
    public static int scrollView = 0x7f0a071d;
    public static int scroll_view = 0x7f0a071e;
    public static int scrollable = 0x7f0a071f;
    /**
     * searchResult_giftShadow (0x7f0a072d) comes before search_badge (0x7f0a0730) because 'R'
     * (0x52) sorts below '_' (0x5F).
     */
    public static int searchResult_giftShadow = 0x7f0a072d;
    public static int search_badge = 0x7f0a0730;
    public static int search_bar = 0x7f0a0731;
    public static int search_button = 0x7f0a0733;
    public static int search_close_btn = 0x7f0a0734;
    public static int search_edit_frame = 0x7f0a0735;
    public static int search_go_btn = 0x7f0a0736;
    public static int search_mag_icon = 0x7f0a0737;
    public static int search_plate = 0x7f0a0738;
    public static int search_src_text = 0x7f0a0739;
    public static int search_voice_btn = 0x7f0a0747;
    public static int secondfloor = 0x7f0a0748;
    public static int secondfloor_content = 0x7f0a0749;
    public static int select_dialog_listview = 0x7f0a0751;
    public static int selected = 0x7f0a0752;
    public static int selection_type = 0x7f0a0754;
    public static int shortcut = 0x7f0a076e;
    public static int sin = 0x7f0a0779;
    public static int slide = 0x7f0a0782;
    public static int snackbar_action = 0x7f0a0787;
    public static int snackbar_text = 0x7f0a0788;
    public static int spacer = 0x7f0a0793;
    public static int special_effects_controller_view_tag = 0x7f0a0796;
    public static int spline = 0x7f0a079a;
    public static int split_action_bar = 0x7f0a079b;
    public static int spread = 0x7f0a079d;
    public static int spread_inside = 0x7f0a079e;
    public static int square = 0x7f0a079f;
    /**
     * src_atop, src_in and src_over take 0x7f0a07a0 to 0x7f0a07a2, ordered by the first letter
     * after 'src_': 'a', 'i', 'o'.
     */
    public static int src_atop = 0x7f0a07a0;
    public static int src_in = 0x7f0a07a1;
    public static int src_over = 0x7f0a07a2;
    public static int stack = 0x7f0a07a4;
    public static int staging_information = 0x7f0a07a5;
    public static int standard = 0x7f0a07a8;
    /**
     * start (0x7f0a07a9) precedes startHorizontal (0x7f0a07ab), startToEnd (0x7f0a07b1) and
     * startVertical (0x7f0a07b2): in this ordering a name that is a prefix of another sorts first,
     * and the longer ones follow 'H', 'T', 'V'.
     */
    public static int start = 0x7f0a07a9;
    public static int startHorizontal = 0x7f0a07ab;
    public static int startToEnd = 0x7f0a07b1;
    public static int startVertical = 0x7f0a07b2;
    public static int staticLayout = 0x7f0a07b6;
    public static int staticPostLayout = 0x7f0a07b7;
    /**
     * status_bar_latest_event_content (0x7f0a07b9) sorts before the two statusbarutil_ fields
     * (0x7f0a07ba, 0x7f0a07bb) because after 'status' the '_' (0x5F) is below 'b' (0x62).
     */
    public static int status_bar_latest_event_content = 0x7f0a07b9;
    public static int statusbarutil_fake_status_bar_view = 0x7f0a07ba;
    public static int statusbarutil_translucent_view = 0x7f0a07bb;
    public static int stop = 0x7f0a07bd;
    public static int stretch = 0x7f0a07c0;
    public static int submenuarrow = 0x7f0a07c7;
    public static int submit_area = 0x7f0a07ca;
    public static int surface_view = 0x7f0a07d3;
    public static int tabMode = 0x7f0a07da;
    /**
     * The tag_ entries are not consecutive: 0x7f0a07de to 0x7f0a07e1, then 0x7f0a07e5 to
     * 0x7f0a07e8, then 0x7f0a07ea, 0x7f0a07eb, and 0x7f0a07ed to 0x7f0a07f0, leaving 0x7f0a07e2 to
     * 0x7f0a07e4, 0x7f0a07e9 and 0x7f0a07ec without a field here.
     */
    public static int tag_accessibility_actions = 0x7f0a07de;
    public static int tag_accessibility_clickable_spans = 0x7f0a07df;
    public static int tag_accessibility_heading = 0x7f0a07e0;
    public static int tag_accessibility_pane_title = 0x7f0a07e1;
    public static int tag_layout_helper_bg = 0x7f0a07e5;
    public static int tag_on_apply_window_listener = 0x7f0a07e6;
    public static int tag_on_receive_content_listener = 0x7f0a07e7;
    public static int tag_on_receive_content_mime_types = 0x7f0a07e8;
    public static int tag_screen_reader_focusable = 0x7f0a07ea;
    public static int tag_state_description = 0x7f0a07eb;
    public static int tag_transition_group = 0x7f0a07ed;
    public static int tag_unhandled_key_event_manager = 0x7f0a07ee;
    public static int tag_unhandled_key_listeners = 0x7f0a07ef;
    public static int tag_window_insets_animation_callback = 0x7f0a07f0;
    public static int text = 0x7f0a07f4;
    public static int text2 = 0x7f0a07f5;
    public static int textSpacerNoButtons = 0x7f0a0806;
    public static int textSpacerNoTitle = 0x7f0a0807;
    /**
     * text_second (0x7f0a0817) sits after the three text_input_ entries (0x7f0a0814 to 0x7f0a0816)
     * because 'i' sorts below 's', and the textinput_ family (0x7f0a081d to 0x7f0a0822) comes
     * after every text_ name since '_' is below 'i'.
     */
    public static int text_first = 0x7f0a0812;
    public static int text_input_end_icon = 0x7f0a0814;
    public static int text_input_error_icon = 0x7f0a0815;
    public static int text_input_start_icon = 0x7f0a0816;
    public static int text_second = 0x7f0a0817;
    public static int textinput_counter = 0x7f0a081d;
    public static int textinput_error = 0x7f0a081e;
    public static int textinput_helper_text = 0x7f0a081f;
    public static int textinput_placeholder = 0x7f0a0820;
    public static int textinput_prefix_text = 0x7f0a0821;
    public static int textinput_suffix_text = 0x7f0a0822;
    public static int texture_view = 0x7f0a0823;
    public static int thin = 0x7f0a0824;
    public static int time = 0x7f0a0826;
    public static int title = 0x7f0a0831;
    public static int titleDividerNoCustom = 0x7f0a0836;
    /**
     * The nine title_bar_ fields run without a gap from 0x7f0a0839 to 0x7f0a0841; title_container
     * (0x7f0a0842) follows directly because 'b' sorts below 'c', and title_template lands at
     * 0x7f0a0844.
     */
    public static int title_bar_container = 0x7f0a0839;
    public static int title_bar_content = 0x7f0a083a;
    public static int title_bar_right_alert = 0x7f0a083b;
    public static int title_bar_right_img = 0x7f0a083c;
    public static int title_bar_right_part = 0x7f0a083d;
    public static int title_bar_right_second_img = 0x7f0a083e;
    public static int title_bar_right_second_part = 0x7f0a083f;
    public static int title_bar_right_second_txt = 0x7f0a0840;
    public static int title_bar_status_bar_height = 0x7f0a0841;
    public static int title_container = 0x7f0a0842;
    public static int title_template = 0x7f0a0844;
    public static int top = 0x7f0a084a;
    public static int topPanel = 0x7f0a0857;
    public static int touch_outside = 0x7f0a0871;
    /**
     * The five transition_ fields are consecutive, 0x7f0a0874 to 0x7f0a0878, and triangle follows
     * at 0x7f0a087b with 0x7f0a0879 and 0x7f0a087a unassigned here.
     */
    public static int transition_current_scene = 0x7f0a0874;
    public static int transition_layout_save = 0x7f0a0875;
    public static int transition_position = 0x7f0a0876;
    public static int transition_scene_layoutid_cache = 0x7f0a0877;
    public static int transition_transform = 0x7f0a0878;
    public static int triangle = 0x7f0a087b;
    public static int tv = 0x7f0a087c;
    /**
     * tv_dialog_ and tv_efficiency_ together form an unbroken run of 21 fields from 0x7f0a08e9 to
     * 0x7f0a08fd; the next field, tv_energy_label_des, skips 0x7f0a08fe and 0x7f0a08ff to start at
     * 0x7f0a0900.
     */
    public static int tv_dialog_content = 0x7f0a08e9;
    public static int tv_dialog_left_button = 0x7f0a08ea;
    public static int tv_dialog_right_button = 0x7f0a08eb;
    public static int tv_dialog_single_button = 0x7f0a08ec;
    public static int tv_dialog_title = 0x7f0a08ed;
    public static int tv_efficiency_combination_goods_title = 0x7f0a08ee;
    public static int tv_efficiency_evraNor_end_time = 0x7f0a08ef;
    public static int tv_efficiency_menu_text = 0x7f0a08f0;
    public static int tv_efficiency_new_product_item_data = 0x7f0a08f1;
    public static int tv_efficiency_new_product_total_tittle = 0x7f0a08f2;
    public static int tv_efficiency_now_price = 0x7f0a08f3;
    public static int tv_efficiency_old_price = 0x7f0a08f4;
    public static int tv_efficiency_recommend_free_return = 0x7f0a08f5;
    public static int tv_efficiency_recommend_stage = 0x7f0a08f6;
    public static int tv_efficiency_subtitle = 0x7f0a08f7;
    public static int tv_efficiency_title = 0x7f0a08f8;
    public static int tv_efficiency_week_desc = 0x7f0a08f9;
    public static int tv_efficiency_week_price_from = 0x7f0a08fa;
    public static int tv_efficiency_week_price_now_price = 0x7f0a08fb;
    public static int tv_efficiency_week_price_old_price = 0x7f0a08fc;
    public static int tv_efficiency_week_tittle = 0x7f0a08fd;
    public static int tv_energy_label_des = 0x7f0a0900;
    public static int tv_energy_title = 0x7f0a0901;
    /**
     * tv_name_ (0x7f0a0914 to 0x7f0a0917) and tv_number_ (0x7f0a091b to 0x7f0a091e) list their
     * suffixes in the same order, days, hours, minutes, seconds, so each tv_number_ value is its
     * tv_name_ partner plus 7; for minutes, 0x7f0a091d minus 0x7f0a0916 is 7. The two
     * tv_new_product_item_ fields lie between them at 0x7f0a0918 and 0x7f0a0919, and 0x7f0a091a
     * has no field here.
     */
    public static int tv_name_days = 0x7f0a0914;
    public static int tv_name_hours = 0x7f0a0915;
    public static int tv_name_minutes = 0x7f0a0916;
    public static int tv_name_seconds = 0x7f0a0917;
    public static int tv_new_product_item_des = 0x7f0a0918;
    public static int tv_new_product_item_title = 0x7f0a0919;
    public static int tv_number_days = 0x7f0a091b;
    public static int tv_number_hours = 0x7f0a091c;
    public static int tv_number_minutes = 0x7f0a091d;
    public static int tv_number_seconds = 0x7f0a091e;
    public static int tv_prompt = 0x7f0a0927;
    public static int tv_tab = 0x7f0a092d;
    public static int tv_toast = 0x7f0a0931;
    /**
     * The five two_floor_ fields are consecutive from 0x7f0a0938 to 0x7f0a093c; two_floor_tip_img
     * comes last because after 'two_floor_' the 't' sorts after the 'a' of the anim entries.
     */
    public static int two_floor_anim_fv = 0x7f0a0938;
    public static int two_floor_anim_img = 0x7f0a0939;
    public static int two_floor_anim_rl = 0x7f0a093a;
    public static int two_floor_anim_text = 0x7f0a093b;
    public static int two_floor_tip_img = 0x7f0a093c;
    /**
     * unchanging, unchecked, uniform and unlabeled take 0x7f0a093f, 0x7f0a0940, 0x7f0a0941 and
     * 0x7f0a0943, with 0x7f0a0942 left without a field here; unchanging precedes unchecked only at
     * their fifth character, 'a' against 'e'.
     */
    public static int unchanging = 0x7f0a093f;
    public static int unchecked = 0x7f0a0940;
    public static int uniform = 0x7f0a0941;
    public static int unlabeled = 0x7f0a0943;
    public static int up = 0x7f0a094a;
    /**
     * The five v_placeholder_ entries (0x7f0a097a to 0x7f0a097e) precede valid_click (0x7f0a097f)
     * because at the second character '_' (0x5F) sorts below 'a' (0x61).
     */
    public static int v_placeholder_bottom_daily_pick_big = 0x7f0a097a;
    public static int v_placeholder_dailay_picks = 0x7f0a097b;
    public static int v_placeholder_dailay_picks_big = 0x7f0a097c;
    public static int v_placeholder_efficiency_multi_spu_normal_item = 0x7f0a097d;
    public static int v_placeholder_efficiency_week_item = 0x7f0a097e;
    public static int valid_click = 0x7f0a097f;
    /**
     * viewPager (0x7f0a09a3) comes before the view_ entries (from 0x7f0a09ac) because 'P' (0x50)
     * is below '_' (0x5F).
     */
    public static int viewPager = 0x7f0a09a3;
    public static int view_item_bottom = 0x7f0a09ac;
    public static int view_item_top = 0x7f0a09ad;
    public static int view_line = 0x7f0a09ae;
    public static int view_offset_helper = 0x7f0a09af;
    /**
     * The three view_tree_ fields take 0x7f0a09b1, 0x7f0a09b3 and 0x7f0a09b4; 0x7f0a09b2 between
     * the first two has no field here.
     */
    public static int view_tree_lifecycle_owner = 0x7f0a09b1;
    public static int view_tree_saved_state_registry_owner = 0x7f0a09b3;
    public static int view_tree_view_model_store_owner = 0x7f0a09b4;
    /**
     * visible (0x7f0a09b7) and visible_removing_fragment_view_tag (0x7f0a09b8) are adjacent, and
     * vs_dialog_content jumps to 0x7f0a09c8 since 'i' sorts below 's'.
     */
    public static int visible = 0x7f0a09b7;
    public static int visible_removing_fragment_view_tag = 0x7f0a09b8;
    public static int vs_dialog_content = 0x7f0a09c8;
    /**
     * withinBounds, wrap and wrap_content take 0x7f0a09d6 to 0x7f0a09d8, with wrap ahead of
     * wrap_content because it is that name's prefix.
     */
    public static int withinBounds = 0x7f0a09d6;
    public static int wrap = 0x7f0a09d7;
    public static int wrap_content = 0x7f0a09d8;
    /**
     * zoom to zoomStack close the table at 0x7f0a0a07 to 0x7f0a0a0a, the highest value. The low
     * halves span 0x0001 to 0x0a0a, a range of 2570 numbers, yet only 650 fields exist, so 1920
     * numbers in that range, roughly three in four, have no name here.
     */
    public static int zoom = 0x7f0a0a07;
    public static int zoomCenter = 0x7f0a0a08;
    public static int zoomFade = 0x7f0a0a09;
    public static int zoomStack = 0x7f0a0a0a;
}
