package app.resources4;

/**
 * Named int ids for views, kept as non-final static fields of an abstract class, so every use
 * reads the current value at run time and none can serve as a switch case label. The list falls
 * into several runs whose values restart lower at each new run, and a few entries sit far outside
 * their neighbours, so ids have to be looked up by name and never by position, range or offset.
 * Some names here also appear in LayoutRes with other values.
 */
public abstract class IdRes {

    /**
     * In this first run values rise in the order of the names sorted by character code: tvTitle
     * (2131364044) comes before tv_act_like_count (2131364067) because an uppercase letter sorts
     * before an underscore.
     */
    public static int appBarLayout = 2131361933;

    public static int boardType = 2131361999;

    /**
     * The plain, 1 and 2 forms are three separate ids with consecutive values; code that touches
     * all of them has to name each one, and the same holds for checkAgreeXFC and lineaAgreeCheck
     * below.
     */
    public static int checkAgreeTips = 2131362118;

    public static int checkAgreeTips1 = 2131362119;

    public static int checkAgreeTips2 = 2131362120;

    public static int checkAgreeXFC = 2131362121;

    public static int checkAgreeXFC1 = 2131362122;

    public static int checkAgreeXFC2 = 2131362123;

    public static int cl_title = 2131362148;

    public static int constrainXfcEmail = 2131362225;

    /**
     * Separate from stickHeadContainer and constraint_container further down; each name resolves
     * only to its own value.
     */
    public static int container = 2131362229;

    public static int contentReplyBar = 2131362234;

    public static int dividerView = 2131362352;

    public static int editText = 2131362412;

    /**
     * Unrelated in value to the empty_bg, empty_content, empty_img and empty_text ids later in the
     * file, so finding one does not find the others.
     */
    public static int emptyView = 2131362511;

    public static int endText = 2131362520;

    /**
     * The forumDetailTopInfo ids run consecutively from 2131362653 to 2131362659, one per name in
     * alphabetical order.
     */
    public static int forumDetailTopInfoBottomView = 2131362653;

    public static int forumDetailTopInfoFollowBtn = 2131362654;

    public static int forumDetailTopInfoFollowCount = 2131362655;

    public static int forumDetailTopInfoIcon = 2131362656;

    public static int forumDetailTopInfoPostCount = 2131362657;

    public static int forumDetailTopInfoTitle = 2131362658;

    public static int forumDetailTopInfoView = 2131362659;

    public static int forumLeftListItemAnchor = 2131362663;

    public static int forumLeftListItemText = 2131362664;

    public static int forumLoadingView = 2131362666;

    public static int forumPublishButton = 2131362672;

    public static int forumRefreshLayout = 2131362673;

    public static int forumRightListItemBtn = 2131362674;

    public static int forumRightListItemImg = 2131362675;

    public static int forumRightListItemSubtitle = 2131362676;

    public static int forumRightListItemTitle = 2131362677;

    public static int forumTopicCard = 2131362681;

    public static int guideLine = 2131362724;

    public static int icon = 2131362811;

    public static int iv_activity_image = 2131362957;

    public static int joinInfoList = 2131362979;

    public static int leftRecyclerView = 2131363006;

    /**
     * line and linea differ by one letter but are separate ids four apart, so a slip between them
     * still compiles and points at another view.
     */
    public static int line = 2131363030;

    public static int linea = 2131363034;

    public static int lineaAgreeCheck = 2131363036;

    public static int lineaAgreeCheck1 = 2131363037;

    public static int lineaAgreeCheck2 = 2131363038;

    public static int listContent = 2131363085;

    /**
     * loadingView, forumLoadingView and myForumLoadingView are three distinct ids; putting one in
     * place of another compiles but finds a different view.
     */
    public static int loadingView = 2131363109;

    public static int loginView = 2131363119;

    public static int myForumLoadingView = 2131363259;

    public static int myForumTopHIndicator = 2131363260;

    public static int myForumTopRecyclerView = 2131363261;

    public static int nest_scroll_host = 2131363282;

    public static int post_sort = 2131363443;

    /**
     * recyclerView is its own id, not shared with leftRecyclerView, rightRecyclerView,
     * selRecyclerView or the other list ids.
     */
    public static int recyclerView = 2131363497;

    /**
     * refreshLayout, forumRefreshLayout and swipeRefreshLayout each have their own value.
     */
    public static int refreshLayout = 2131363499;

    public static int rightRecyclerView = 2131363555;

    public static int search = 2131363621;

    public static int searchBar = 2131363622;

    public static int searchResultList = 2131363628;

    public static int selRecyclerView = 2131363661;

    public static int shareDialogBg = 2131363671;

    public static int shc = 2131363678;

    public static int stickHeadContainer = 2131363772;

    public static int swipeRefreshLayout = 2131363796;

    public static int tabLayout = 2131363801;

    public static int tabStrip = 2131363804;

    /**
     * title, titleBar and tvTitle are three different ids even though the names overlap.
     */
    public static int title = 2131363889;

    public static int titleBar = 2131363891;

    public static int toolbar = 2131363913;

    public static int topPanel = 2131363927;

    public static int tvSelOption = 2131364025;

    public static int tvSelectCountry = 2131364027;

    public static int tvStatus = 2131364034;

    public static int tvTitle = 2131364044;

    public static int tv_act_like_count = 2131364067;

    public static int tv_act_want_to_go_count = 2131364068;

    public static int tv_activity_ended = 2131364069;

    public static int tv_end_time = 2131364094;

    public static int tv_end_time_label = 2131364095;

    public static int tv_location_detail = 2131364110;

    public static int tv_location_label = 2131364111;

    public static int tv_meeting_description = 2131364114;

    public static int tv_meeting_title = 2131364115;

    public static int tv_start_time = 2131364138;

    public static int tv_start_time_label = 2131364139;

    public static int tv_time_separator = 2131364143;

    /**
     * viewPager precedes view_line in value for the same reason as the tv names: 'P' sorts before
     * '_'.
     */
    public static int viewPager = 2131364259;

    public static int view_line = 2131364270;

    public static int webView = 2131364301;

    public static int xfcActPanel = 2131364320;

    public static int xfcEmailContent = 2131364335;

    public static int xfcEmailTitle = 2131364336;

    /**
     * A second run starts here, dropping back below most of the first run's values, so the file as
     * a whole is not sorted by value.
     */
    public static int category_child_ad_img = 2131362076;

    public static int category_child_rv = 2131362077;

    public static int category_child_top_name = 2131362079;

    public static int category_child_top_right_icon = 2131362080;

    public static int category_foot_rv = 2131362081;

    public static int category_goods_foot_item_image = 2131362085;

    public static int category_goods_foot_item_name = 2131362086;

    public static int category_item_level_2_tv = 2131362093;

    public static int category_item_level_3_tv = 2131362094;

    /**
     * constraint_container (2131364372) jumps above every id before it, as menu_scroll_content
     * does below; a range check over these runs would miss them.
     */
    public static int constraint_container = 2131364372;

    /**
     * LayoutRes has an efficiency_banner too, with another value, so IdRes.efficiency_banner and
     * LayoutRes.efficiency_banner are not interchangeable.
     */
    public static int efficiency_banner = 2131362419;

    public static int efficiency_banner_big_img = 2131362420;

    public static int efficiency_banner_countdown = 2131362422;

    public static int efficiency_banner_indicator = 2131362425;

    public static int efficiency_big_banner_btn = 2131362434;

    public static int efficiency_big_banner_energy = 2131362435;

    public static int efficiency_big_banner_img_tittle = 2131362436;

    public static int efficiency_big_banner_old_price = 2131362437;

    public static int efficiency_big_banner_origin_price = 2131362438;

    public static int efficiency_big_banner_signed_name = 2131362439;

    public static int efficiency_big_banner_tv_sub_title = 2131362442;

    public static int efficiency_big_banner_tv_tips = 2131362443;

    public static int efficiency_big_banner_tv_title = 2131362444;

    public static int efficiency_right_icon = 2131362485;

    public static int efficiency_week_bg = 2131362487;

    public static int efficiency_week_learn_more = 2131362491;

    public static int menu_hIndicator = 2131363196;

    public static int menu_scroll_content = 2131364373;

    public static int rv_efficiency_week_recycleview = 2131363595;

    public static int tv_efficiency_week_desc = 2131364089;

    public static int tv_efficiency_week_tittle = 2131364093;

    /**
     * A third run restarts here at a value below the whole second run.
     */
    public static int bundle_energy_label = 2131362051;

    public static int cl = 2131362137;

    public static int cl_new_product_item_retail = 2131362143;

    public static int cl_tab = 2131362145;

    public static int cl_tab_base_count_down = 2131362146;

    public static int cl_tab_count_down = 2131362147;

    public static int cl_view_item = 2131362150;

    public static int divider = 2131362346;

    public static int efficiency_card_phone_img_gift = 2131362446;

    public static int efficiency_card_phone_img_gift_base = 2131362447;

    public static int efficiency_card_phone_img_main = 2131362448;

    public static int efficiency_card_phone_memory_version = 2131362450;

    public static int efficiency_card_phone_tv_new_price = 2131362451;

    public static int efficiency_card_phone_tv_old_price = 2131362452;

    public static int efficiency_card_phone_tv_title = 2131362453;

    /**
     * This id, efficiency_daily_picks_productInfoSheet, tv_efficiency_new_product_total and
     * tv_new_product_item_tittle take values 2131364447 to 2131364450, far above their neighbours.
     */
    public static int efficiency_daily_picks_energy_label = 2131364447;

    public static int efficiency_daily_picks_only_one = 2131362454;

    public static int efficiency_daily_picks_productInfoSheet = 2131364448;

    public static int efficiency_daily_picks_rv_layout_more = 2131362455;

    public static int efficiency_event_img_bg = 2131362456;

    public static int efficiency_event_tv_buy = 2131362457;

    public static int efficiency_event_tv_sub_title = 2131362458;

    public static int efficiency_event_tv_title = 2131362459;

    public static int efficiency_home_evraNor_top = 2131362461;

    /**
     * Same name as LayoutRes.efficiency_new_product_item but a different value; likewise
     * efficiency_recommend_title below matches a LayoutRes name.
     */
    public static int efficiency_new_product_item = 2131362470;

    public static int efficiency_recommend_bottom_old_price = 2131362472;

    public static int efficiency_recommend_energy = 2131362473;

    public static int efficiency_recommend_from = 2131362474;

    public static int efficiency_recommend_gift_img = 2131362475;

    public static int efficiency_recommend_img_item_iv = 2131362476;

    public static int efficiency_recommend_img_item_sub_title = 2131362477;

    public static int efficiency_recommend_img_item_title = 2131362478;

    public static int efficiency_recommend_marketing_tag = 2131362479;

    public static int efficiency_recommend_now_price = 2131362480;

    public static int efficiency_recommend_old_price = 2131362481;

    public static int efficiency_recommend_title = 2131362482;

    public static int efficiency_recommend_title_for = 2131362483;

    public static int efficiency_recommend_title_tv = 2131362484;

    public static int efficiency_store_daily_picks_countdown = 2131362486;

    public static int ell_new_product_energy = 2131362493;

    public static int empty_bg = 2131362512;

    public static int empty_content = 2131362513;

    public static int empty_img = 2131362514;

    public static int empty_text = 2131362517;

    public static int iv_bell = 2131362958;

    public static int iv_efficiency_evraNor_tittle = 2131362960;

    public static int iv_efficiency_gift = 2131362961;

    public static int iv_efficiency_multiple_goods = 2131362963;

    public static int iv_efficiency_recommend_img = 2131362965;

    public static int iv_new_product_item_icon = 2131362970;

    public static int iv_rabbit = 2131362973;

    public static int ll_dialog_bottom_buttons = 2131363098;

    public static int ll_dialog_content = 2131363099;

    public static int marking_tag = 2131363138;

    /**
     * The numbered official_intro_txt and official_item ids are consecutive within each set, and
     * official_item1 follows official_intro_txt3 with a step of two.
     */
    public static int official_intro_txt1 = 2131363336;

    public static int official_intro_txt2 = 2131363337;

    public static int official_intro_txt3 = 2131363338;

    public static int official_item1 = 2131363340;

    public static int official_item2 = 2131363341;

    public static int official_item3 = 2131363342;

    public static int rv_efficiency_combination_goods = 2131363591;

    public static int rv_efficiency_evraNor_detail = 2131363592;

    public static int rv_efficiency_evraNor_timestamp_navigation = 2131363593;

    public static int staging_information = 2131363749;

    /**
     * The three dialog button ids are consecutive and come before tv_dialog_title.
     */
    public static int tv_dialog_left_button = 2131364074;

    public static int tv_dialog_right_button = 2131364075;

    public static int tv_dialog_single_button = 2131364076;

    public static int tv_dialog_title = 2131364077;

    public static int tv_efficiency_combination_goods_title = 2131364078;

    public static int tv_efficiency_evraNor_end_time = 2131364079;

    public static int tv_efficiency_new_product_item_data = 2131364081;

    public static int tv_efficiency_new_product_total = 2131364449;

    public static int tv_efficiency_new_product_total_tittle = 2131364082;

    public static int tv_efficiency_now_price = 2131364083;

    public static int tv_efficiency_old_price = 2131364084;

    public static int tv_efficiency_recommend_free_return = 2131364085;

    public static int tv_efficiency_recommend_stage = 2131364086;

    public static int tv_efficiency_subtitle = 2131364087;

    public static int tv_efficiency_title = 2131364088;

    public static int tv_new_product_item_des = 2131364120;

    public static int tv_new_product_item_tittle = 2131364450;

    public static int tv_tab = 2131364141;

    public static int view_item_bottom = 2131364268;

    public static int view_item_top = 2131364269;

    public static int vs_dialog_content = 2131364296;

    /**
     * This last run (2131362462 to 2131362466) fits between efficiency_home_evraNor_top and
     * efficiency_new_product_item in value, not at the end where it is listed.
     */
    public static int efficiency_img_left_bottom = 2131362462;

    public static int efficiency_img_left_top = 2131362463;

    public static int efficiency_img_right_bottom = 2131362464;

    public static int efficiency_img_right_top = 2131362465;

    public static int efficiency_img_title = 2131362466;
}
