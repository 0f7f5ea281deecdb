/*
 * Holds a flat table of named integer view identifiers that other code reads by field name, such
 * as ViewIds.actList, to pick out one view. The class is abstract and declares only static fields,
 * so callers reach every value through the class itself and never need an instance. Each field is
 * public and not final: any code may reassign one at runtime, and every later reader of that field
 * then sees the new value. The values are assigned when the class is initialized, which happens on
 * the first access to any of its fields, so no call order is needed before reading them.
 */
package app.res.ids;

/**
 * View id constants.
 */
public abstract class ViewIds {

    /**
     * Because these fields are static but not final, they are not constant expressions in Java. A
     * switch with a label such as case ViewIds.actImage will not compile, so callers have to
     * compare the int with if/else chains or look it up in a map. For the same reason the compiler
     * does not copy the value into the code that uses it; each read fetches the field's current
     * value.
     */
    public static int actImage = 2131361851;
    public static int actImageCancel = 2131361852;
    public static int actList = 2131361853;
    /**
     * The numbers rise with position here but are not contiguous. actList is 2131361853 and
     * actStatus is 2131361855, so 2131361854 belongs to no field in this class. Code must never
     * derive one id from another by adding an offset, such as actList + 1, because that value may
     * match nothing or a different view.
     */
    public static int actStatus = 2131361855;
    public static int actTitle = 2131361857;
    public static int actTitleImg = 2131361858;
    public static int addIdList = 2131361882;
    /**
     * alertCancel (2131361908) and alertCancelVer (2131361909) are separate ids, as are alertOk
     * (2131361914) and alertOkVer (2131361915). Code that switches between the plain and the Ver
     * variant has to read the matching field each time, because they never share a value.
     */
    public static int alertCancel = 2131361908;
    public static int alertCancelVer = 2131361909;
    public static int alertOk = 2131361914;
    public static int alertOkVer = 2131361915;
    public static int allManageSwitch = 2131361928;
    public static int appCategoryTitle = 2131361934;
    public static int appIntroduce = 2131361935;
    /**
     * These five appSettingsListItem fields hold the consecutive values 2131361936 to 2131361940.
     * The itemArrow, itemCheckbox, itemIcon and itemTitle fields further down have similar
     * suffixes but different values; for example, itemArrow is 2131362921, not 2131361936. The two
     * sets are not interchangeable.
     */
    public static int appSettingsListItemArrow = 2131361936;
    public static int appSettingsListItemCheckbox = 2131361937;
    public static int appSettingsListItemIcon = 2131361938;
    public static int appSettingsListItemSubTitle = 2131361939;
    public static int appSettingsListItemTitle = 2131361940;
    public static int appSettingsTitleBar = 2131361941;
    public static int avatar = 2131361957;
    public static int avatarContainer = 2131361958;
    public static int avatarImg = 2131361960;
    public static int avatarPendantView = 2131361961;
    public static int backBtn = 2131361964;
    public static int backGroundLayout = 2131361965;
    public static int badgeBg = 2131361968;
    public static int badgeIcon = 2131361973;
    public static int badgeLayout = 2131361974;
    public static int badgeName = 2131361975;
    public static int badgeStore = 2131361976;
    public static int badgeText = 2131361977;
    public static int badgeTitle = 2131361978;
    public static int bannerViewPager = 2131361980;
    public static int bbsImg = 2131361985;
    public static int bbsName = 2131361986;
    public static int bbsVersion = 2131361987;
    public static int beautySeekBar = 2131361988;
    public static int bigTitle = 2131361996;
    public static int blankView = 2131361997;
    public static int bottomContainer = 2131362003;
    public static int bottomContent = 2131362004;
    public static int bottomGuideline = 2131362006;
    public static int bottomTips = 2131362013;
    public static int bottomTitle = 2131362014;
    public static int bottomView = 2131362015;
    public static int btnAgree = 2131362027;
    public static int btnApply = 2131362028;
    public static int btnCancel = 2131362029;
    public static int btnChangeAvatar = 2131362030;
    public static int btnChangeBg = 2131362031;
    public static int btnChangeFrame = 2131362032;
    public static int btnDisagree = 2131362034;
    public static int btnRestoreDefault = 2131362037;
    public static int btnSave = 2131362038;
    /**
     * Names in this class mix camelCase and underscore forms, such as btnSave next to btn_emoji
     * and btn_select_img. A field has to be written exactly as declared, and any code that builds
     * a field name as text, for example through reflection, must match that spelling and case
     * letter for letter.
     */
    public static int btn_emoji = 2131362043;
    public static int btn_select_img = 2131362049;
    public static int button = 2131362052;
    public static int cameraBtn = 2131362058;
    public static int cardView = 2131362070;
    public static int changeDefault = 2131362104;
    public static int changeTips = 2131362105;
    public static int characterTokenView = 2131362106;
    /**
     * The three chat_report fields take the consecutive values 2131362107 to 2131362109. Each one
     * is still a separate id, so code that handles a report choice must compare against all three
     * fields by name and must not assume their order.
     */
    public static int chat_report_advert = 2131362107;
    public static int chat_report_illegal = 2131362108;
    public static int chat_report_malicious = 2131362109;
    public static int chattingAppBarView = 2131362110;
    public static int chattingMore = 2131362111;
    public static int chattingPanel = 2131362112;
    public static int chattingToAvatar = 2131362113;
    public static int chattingToName = 2131362114;
    public static int checkAgreeEmail = 2131362116;
    public static int checkInBadgeList = 2131362126;
    public static int checkInBadgeTitle = 2131362127;
    public static int checkRecyclerView = 2131362128;
    public static int checkXfcAgreeEmail = 2131362129;
    public static int clContent = 2131362138;
    public static int clHeaderTitle = 2131362139;
    public static int clPreview = 2131362141;
    public static int cl_parent = 2131362144;
    public static int cl_username = 2131362149;
    public static int clearHistoryMenu = 2131362151;
    /**
     * closeBtn (2131362159) and close_btn (2131362160) differ only in naming style but are
     * separate ids one apart. close_img (2131362162) is a third, distinct value. Using one where
     * another was meant refers to a different view, and nothing in this class detects the swap.
     */
    public static int closeBtn = 2131362159;
    public static int close_btn = 2131362160;
    public static int close_img = 2131362162;
    public static int collectedBadgeList = 2131362170;
    public static int collectedIcon = 2131362171;
    public static int collectedName = 2131362172;
    public static int commentImageGrid = 2131362191;
    public static int commentOrPostView = 2131362205;
    public static int commentText = 2131362211;
    public static int constrainTopDetail = 2131362223;
    public static int constraint = 2131362226;
    public static int constraintBottom = 2131362227;
    public static int contactInfo = 2131362228;
    public static int container = 2131362229;
    public static int contentPolicyBtn = 2131362233;
    public static int deleteMenu = 2131362288;
    public static int descNumIndicator = 2131362293;
    public static int description = 2131362295;
    /**
     * The seven divider fields, from divider to dividerView, hold the consecutive values
     * 2131362346 to 2131362352. They are unrelated to item_divider (2131362938), titleBarDivider
     * (2131363892) and viewDivider (2131364255), which have their own values elsewhere in the
     * table.
     */
    public static int divider = 2131362346;
    public static int divider1 = 2131362347;
    public static int divider2 = 2131362348;
    public static int dividerBottom = 2131362349;
    public static int dividerCenter = 2131362350;
    public static int dividerTop = 2131362351;
    public static int dividerView = 2131362352;
    public static int draftContent = 2131362359;
    public static int draftDeleteIcon = 2131362360;
    public static int draftDeleteText = 2131362361;
    public static int draftFoot = 2131362362;
    public static int draftList = 2131362363;
    public static int draftRefreshLayout = 2131362364;
    public static int draftTitle = 2131362365;
    public static int draftVideoTitle = 2131362366;
    /**
     * dreftTitleBar (2131362373) is declared with this exact spelling. It is a different field
     * from draftTitle (2131362365), and a name that differs in any letter refers to another field
     * or to none at all.
     */
    public static int dreftTitleBar = 2131362373;
    public static int editAvatar = 2131362396;
    public static int editBackgroundRightArrow = 2131362397;
    public static int editContactInfo = 2131362399;
    public static int editDescription = 2131362400;
    public static int editEmail = 2131362401;
    public static int editEmailRightArrow = 2131362402;
    public static int editHobbyTextRightArrow = 2131362404;
    public static int editIcon = 2131362405;
    public static int editIconBtn = 2131362406;
    public static int editInterestedTextRightArrow = 2131362407;
    public static int editName = 2131362408;
    public static int editNameRightArrow = 2131362409;
    public static int editSignature = 2131362410;
    public static int editSignatureRightArrow = 2131362411;
    public static int editText = 2131362412;
    public static int editVerifyCode = 2131362414;
    /**
     * emailAdress (2131362497), editEmail (2131362401) and etEmail (2131362528) are three separate
     * ids. Code must pick the one declared for its own view, because the names alone do not show
     * which view each one serves.
     */
    public static int emailAdress = 2131362497;
    public static int emailEtConstrain = 2131362499;
    public static int emailLayout = 2131362500;
    public static int empty = 2131362504;
    public static int emptyImageView = 2131362508;
    public static int etEmail = 2131362528;
    public static int flSlider = 2131362625;
    public static int followBtn = 2131362637;
    public static int forumIcon = 2131362660;
    public static int forumNumberText = 2131362671;
    public static int forumText = 2131362679;
    public static int gradientTrack = 2131362708;
    public static int gridCellAddImgBtn = 2131362711;
    public static int grid_item = 2131362712;
    public static int grid_item_img = 2131362713;
    /**
     * Java field names are case-sensitive, so guideLine (2131362724) and guideline (2131362725)
     * are two distinct fields with distinct values. guideline1 (2131362726) and bottomGuideline
     * (2131362006) are further separate ids, not variants of the same one.
     */
    public static int guideLine = 2131362724;
    public static int guideline = 2131362725;
    public static int guideline1 = 2131362726;
    public static int headBg = 2131362732;
    public static int headIcon = 2131362733;
    /**
     * hintText (2131362773) and hint_text (2131362774) are separate ids one apart, and
     * item_hint_text (2131362939) is a third. An entry that reads the wrong one gets a
     * valid-looking int that simply refers to a different view.
     */
    public static int hintText = 2131362773;
    public static int hint_text = 2131362774;
    public static int hobbyEdit = 2131362779;
    public static int hobbyLayout = 2131362780;
    public static int hobbySelectText = 2131362781;
    public static int hobbyTagRecyclerView = 2131362782;
    public static int hobbyText = 2131362783;
    public static int idEditText = 2131362815;
    /**
     * image (2131362819), imageView (2131362857) and imgHead (2131362878) are independent values.
     * The shared prefixes carry no numeric relation, so no grouping by name can be turned into
     * arithmetic on these values.
     */
    public static int image = 2131362819;
    public static int imageAddIcon = 2131362821;
    public static int imageBack = 2131362822;
    public static int imageBlackBg = 2131362825;
    public static int imageCover = 2131362827;
    public static int imageEdit = 2131362829;
    public static int imageLevel = 2131362834;
    public static int imageLikeUser = 2131362836;
    public static int imageMenu = 2131362838;
    public static int imageMore = 2131362839;
    public static int imageUser = 2131362855;
    public static int imageUserMedal = 2131362856;
    public static int imageView = 2131362857;
    public static int imageViewBg = 2131362858;
    public static int imageXfc = 2131362861;
    public static int imgBackground = 2131362871;
    public static int imgEmoji = 2131362874;
    public static int imgFun = 2131362875;
    public static int imgFunBg = 2131362876;
    public static int imgHead = 2131362878;
    public static int imgLevelTop = 2131362880;
    public static int imgMore = 2131362881;
    public static int imgQRCode = 2131362882;
    public static int indicator = 2131362897;
    public static int info_load_more_layout = 2131362900;
    public static int interestedEdit = 2131362907;
    public static int interestedProductsLayout = 2131362908;
    public static int interestedSelectText = 2131362909;
    public static int interestedTagRecyclerView = 2131362910;
    public static int interestedText = 2131362911;
    public static int itemArrow = 2131362921;
    public static int itemCheckbox = 2131362922;
    public static int itemCountView = 2131362923;
    public static int itemIcon = 2131362925;
    public static int itemInstruction = 2131362927;
    public static int itemMedia = 2131362929;
    public static int itemTag = 2131362931;
    public static int itemText = 2131362933;
    public static int itemTitle = 2131362934;
    public static int item_avatar = 2131362935;
    public static int item_chat_warn_img = 2131362936;
    public static int item_content = 2131362937;
    public static int item_divider = 2131362938;
    public static int item_hint_text = 2131362939;
    public static int item_img = 2131362940;
    public static int item_img_container = 2131362941;
    public static int item_msg = 2131362942;
    public static int item_time = 2131362943;
    public static int ivCheckIn = 2131362945;
    public static int ivLevel = 2131362948;
    public static int ivPendant = 2131362949;
    public static int ivUserGrade = 2131362951;
    /**
     * ivUserGrade (2131362951) and ivUserGrade2 (2131362952) are separate ids. The same holds for
     * level and level2, userName and userName2, and userType and userType2: a trailing digit marks
     * another field with its own value, not an index into a sequence.
     */
    public static int ivUserGrade2 = 2131362952;
    public static int ivUserLevel = 2131362953;
    public static int iv_loading_failed = 2131362969;
    public static int layoutUserFollow = 2131362998;
    public static int layoutUserFollowing = 2131362999;
    public static int layout_nick_color = 2131363001;
    public static int level = 2131363019;
    public static int level2 = 2131363020;
    public static int levelGroup = 2131363021;
    public static int levelLinea = 2131363022;
    public static int levelProgress = 2131363024;
    public static int levelView = 2131363027;
    /**
     * The linea fields run from lineaCheck (2131363040) to lineaXfcManager (2131363070) with gaps,
     * for example 2131363042 and 2131363051 are absent. levelLinea (2131363022), declared just
     * above, falls outside that run.
     */
    public static int lineaCheck = 2131363040;
    public static int lineaContent = 2131363041;
    public static int lineaDel = 2131363043;
    public static int lineaDescription = 2131363044;
    public static int lineaEdit = 2131363045;
    public static int lineaEmailAgree = 2131363046;
    public static int lineaHorizontal = 2131363047;
    public static int lineaLevel = 2131363048;
    public static int lineaLevelMax = 2131363049;
    public static int lineaLevelText = 2131363050;
    public static int lineaLocation = 2131363052;
    public static int lineaMeItem = 2131363053;
    public static int lineaProfile = 2131363057;
    public static int lineaText = 2131363059;
    public static int lineaTipLayout = 2131363060;
    public static int lineaTitle = 2131363061;
    public static int lineaUserFollow = 2131363064;
    public static int lineaUserFollowing = 2131363065;
    public static int lineaVertical = 2131363066;
    public static int lineaWriteOff = 2131363067;
    public static int lineaWriteOffList = 2131363068;
    public static int lineaXfcAgree = 2131363069;
    public static int lineaXfcManager = 2131363070;
    public static int linkTitle = 2131363081;
    public static int linkView = 2131363083;
    public static int listItemAvatar = 2131363086;
    public static int listItemDot = 2131363087;
    public static int listItemMsg = 2131363089;
    public static int listItemName = 2131363090;
    public static int listItemPendent = 2131363091;
    public static int listItemTime = 2131363092;
    /**
     * loadingView (2131363109) and loading_dreft (2131363110) are adjacent values but separate
     * ids; the second is declared with this exact spelling.
     */
    public static int loadingView = 2131363109;
    public static int loading_dreft = 2131363110;
    public static int mFrameBg = 2131363131;
    public static int mImgSync = 2131363134;
    public static int meAvatar = 2131363163;
    public static int meBanner = 2131363164;
    public static int meDraftListItemEditIcon = 2131363165;
    public static int meDraftListItemEditText = 2131363166;
    public static int meFragmentCoinsItem = 2131363167;
    public static int meFragmentFavoritesItem = 2131363168;
    public static int meFragmentListBL = 2131363169;
    public static int meFragmentListItemInternalTest = 2131363170;
    public static int meFragmentListItemMs = 2131363171;
    public static int meFragmentListItemMsg = 2131363172;
    public static int meFragmentListItemPoints = 2131363173;
    public static int meFragmentListItemSet = 2131363174;
    public static int meFragmentListItemStrap = 2131363175;
    public static int meFragmentListItemXFC = 2131363176;
    public static int meFragmentListItemXfcInfo = 2131363177;
    public static int meFragmentMedalsItem = 2131363178;
    public static int meFragmentPostsItem = 2131363179;
    public static int meFragmentRepliesItem = 2131363180;
    public static int meLogin = 2131363181;
    public static int meNicknameText = 2131363182;
    public static int mePointsLayout = 2131363183;
    public static int meProfile = 2131363184;
    public static int meRightArrow = 2131363185;
    public static int meTypeText = 2131363186;
    public static int medal = 2131363187;
    public static int medalCardView = 2131363188;
    public static int mediaList = 2131363190;
    public static int menuLayout = 2131363194;
    public static int messageTab = 2131363202;
    public static int messageTitleBar = 2131363203;
    public static int messageViewPager = 2131363204;
    public static int miAccount = 2131363207;
    public static int miAccountTitle = 2131363208;
    public static int miSignature = 2131363209;
    public static int midContent = 2131363211;
    public static int midTxt = 2131363212;
    public static int moveBlackMenu = 2131363232;
    public static int msgLayout = 2131363234;
    /**
     * Several fields carry similar name meanings: name (2131363263), nickName (2131363294),
     * nickname_text (2131363303), listItemName (2131363090), userName (2131364198) and user_name
     * (2131364214). Each holds its own value, so code must read the field tied to the view it
     * targets.
     */
    public static int name = 2131363263;
    public static int nameEtConstrain = 2131363264;
    public static int nameLayout = 2131363265;
    public static int nextBtn = 2131363290;
    public static int nickName = 2131363294;
    public static int nickNameHint = 2131363296;
    public static int nickNameInput = 2131363297;
    public static int nickPendant = 2131363298;
    public static int nickPendantLayout = 2131363299;
    public static int nickPendantRightArrow = 2131363300;
    public static int nickPendantText = 2131363301;
    public static int nickname_text = 2131363303;
    public static int notificationIcon = 2131363308;
    public static int notificationRedDot = 2131363309;
    public static int notificationRightArrow = 2131363310;
    public static int notificationTitle = 2131363311;
    public static int numContactInfoIndicator = 2131363325;
    public static int numIndicator = 2131363327;
    public static int numNameIndicator = 2131363328;
    public static int numText = 2131363329;
    public static int pb_loading_more = 2131363374;
    public static int pendantExpireTime = 2131363379;
    public static int pendantTab = 2131363381;
    public static int pendantTitleBar = 2131363382;
    public static int pendantViewPager = 2131363383;
    public static int photo_delete_title = 2131363401;
    public static int picContext = 2131363402;
    public static int pointBotLayout = 2131363411;
    public static int pointLayout = 2131363412;
    public static int pointTopBotView = 2131363413;
    public static int policy = 2131363414;
    public static int postAndComment = 2131363423;
    public static int postOrCommentView = 2131363435;
    public static int postShortContentImgCell = 2131363438;
    public static int postTitleBar = 2131363442;
    public static int postsList = 2131363444;
    public static int privacyPolicyBtn = 2131363458;
    /**
     * progress (2131363464), progressBar (2131363465) and processBar (2131364464), declared near
     * the end, are three different ids. processBar and progressBar differ by 999 and are not
     * interchangeable despite their similar names.
     */
    public static int progress = 2131363464;
    public static int progressBar = 2131363465;
    public static int promiseCheck = 2131363469;
    public static int promiseText = 2131363470;
    /**
     * psotRefreshLayout (2131363474) is declared with this exact spelling. It is distinct from
     * refreshLayout (2131363499), repliesRefreshLayout (2131363507), swipeRefreshLayout
     * (2131363796), draftRefreshLayout (2131362364) and actSwipeRefreshLayout (2131364378).
     */
    public static int psotRefreshLayout = 2131363474;
    public static int pushProgress = 2131363476;
    public static int qrCodeTips = 2131363477;
    public static int qrCodeTitle = 2131363478;
    public static int quoteImg = 2131363481;
    public static int quoteText = 2131363482;
    public static int quoteTitle = 2131363483;
    public static int rainbow_icon = 2131363485;
    /**
     * recyclerView (2131363497), rv (2131363584) and rvList (2131363588) are separate ids, as is
     * actRecyclerView (2131364377) at the end of the table. Short names such as rv are used
     * exactly as declared.
     */
    public static int recyclerView = 2131363497;
    public static int refreshLayout = 2131363499;
    public static int refreshView = 2131363500;
    public static int repliesList = 2131363506;
    public static int repliesRefreshLayout = 2131363507;
    public static int repliesTitleBar = 2131363508;
    public static int replyBadgeView = 2131363510;
    public static int replyContent = 2131363514;
    public static int replyImageGrid = 2131363516;
    public static int replyText = 2131363529;
    public static int reportMenu = 2131363536;
    public static int reportTitleBar = 2131363539;
    public static int requestCountView = 2131363541;
    public static int resultView = 2131363545;
    public static int rightView = 2131363560;
    public static int rl_block = 2131363566;
    public static int root = 2131363571;
    public static int rootItem = 2131363573;
    public static int rootView = 2131363576;
    public static int rv = 2131363584;
    public static int rvCharacterTokens = 2131363585;
    public static int rvColorPalette = 2131363586;
    public static int rvEmojiGrid = 2131363587;
    public static int rvList = 2131363588;
    public static int rvTipList = 2131363589;
    public static int screenShots = 2131363606;
    public static int screenShotsList = 2131363607;
    public static int screenShotsTxt = 2131363608;
    public static int scrollView = 2131363613;
    public static int selectionIcon = 2131363667;
    public static int setBackground = 2131363670;
    public static int signature = 2131363700;
    public static int signatureLayout = 2131363701;
    public static int signatureTitle = 2131363702;
    public static int slider = 2131363715;
    public static int smiley_view = 2131363718;
    public static int statusBarView = 2131363768;
    public static int strSubheadText = 2131363774;
    public static int strText = 2131363775;
    /**
     * subTitle (2131363777) and subtitle (2131363788) differ only by letter case but are separate
     * fields with different values. submitBtn (2131363784) and submit_button (2131363787) between
     * them are likewise two distinct ids.
     */
    public static int subTitle = 2131363777;
    public static int submitBtn = 2131363784;
    public static int submit_button = 2131363787;
    public static int subtitle = 2131363788;
    public static int swipeRefreshLayout = 2131363796;
    public static int syncTitle = 2131363799;
    public static int tabLayout = 2131363801;
    public static int text = 2131363828;
    public static int textFunName = 2131363836;
    public static int textNeedLevel = 2131363840;
    public static int textSignature = 2131363844;
    public static int textTitle = 2131363851;
    public static int textToDetail = 2131363852;
    public static int textView = 2131363855;
    public static int textViewFeature = 2131363856;
    public static int text_input = 2131363859;
    public static int textcontent = 2131363868;
    public static int time = 2131363878;
    public static int tipText = 2131363883;
    public static int tipTitle = 2131363884;
    public static int tips = 2131363885;
    public static int tipsGuide = 2131363886;
    public static int tipsText = 2131363887;
    public static int tips_flag = 2131363888;
    /**
     * title (2131363889) and titleBar (2131363891) are separate ids; 2131363890 belongs to no
     * field in this class.
     */
    public static int title = 2131363889;
    public static int titleBar = 2131363891;
    public static int titleBarDivider = 2131363892;
    public static int toDetailsLayout = 2131363909;
    public static int toolbar = 2131363913;
    public static int topCardView = 2131363916;
    public static int topCardView1 = 2131363917;
    public static int topCardView2 = 2131363918;
    public static int topImageBg = 2131363924;
    public static int topUserInfo = 2131363929;
    public static int tvActivityManagement = 2131363965;
    public static int tvAddId = 2131363966;
    public static int tvCheckTips = 2131363972;
    public static int tvComment = 2131363973;
    public static int tvContent = 2131363975;
    public static int tvCreate = 2131363976;
    public static int tvDelete = 2131363977;
    public static int tvEmailTips = 2131363978;
    public static int tvEmailTips1 = 2131363979;
    public static int tvEmailTips2 = 2131363980;
    public static int tvEndTime = 2131363981;
    public static int tvEndTimeText = 2131363982;
    public static int tvErrorTips = 2131363983;
    public static int tvHint = 2131363995;
    public static int tvIcon = 2131363996;
    public static int tvLevel = 2131363999;
    public static int tvLevelMax = 2131364000;
    public static int tvLevelTips = 2131364001;
    public static int tvLevelTitle = 2131364002;
    public static int tvLikeContent = 2131364004;
    public static int tvManageTitle = 2131364009;
    public static int tvMsgContent = 2131364011;
    public static int tvMsgTitle = 2131364012;
    public static int tvPostContent = 2131364016;
    public static int tvPostTitle = 2131364017;
    public static int tvPreview = 2131364018;
    public static int tvStartTime = 2131364032;
    public static int tvStartTimeText = 2131364033;
    public static int tvTextCount = 2131364039;
    public static int tvTime = 2131364041;
    public static int tvTips = 2131364043;
    public static int tvTitle = 2131364044;
    public static int tvTopTips = 2131364045;
    public static int tvUserName = 2131364054;
    public static int tvUserTitle = 2131364055;
    public static int tvVisitForum = 2131364058;
    public static int tvWriteOffTips = 2131364063;
    public static int tvXfcCheckTips = 2131364064;
    public static int tvXfcName = 2131364065;
    public static int tv_load_more_title = 2131364108;
    public static int un_block = 2131364158;
    public static int uploadImgTips = 2131364173;
    public static int userCenterPostsList = 2131364175;
    public static int userCenterProfileTopInfo = 2131364176;
    public static int userCenterRepliesList = 2131364177;
    public static int userEdit = 2131364178;
    public static int userFollow = 2131364179;
    public static int userFollowingCounts = 2131364181;
    public static int userFollowingTitle = 2131364182;
    public static int userFollowsCounts = 2131364184;
    public static int userFollowsTitle = 2131364185;
    /**
     * userHead (2131364186) and user_head (2131364211) are different fields, as are userIcon
     * (2131364187) and user_icon (2131364212). The camelCase and underscore forms never share a
     * value.
     */
    public static int userHead = 2131364186;
    public static int userIcon = 2131364187;
    public static int userImage = 2131364189;
    public static int userInfoView = 2131364192;
    public static int userMedal = 2131364193;
    public static int userMedalArrow = 2131364194;
    public static int userMedalList = 2131364195;
    public static int userMessage = 2131364196;
    public static int userName = 2131364198;
    public static int userName2 = 2131364199;
    public static int userNameGp1 = 2131364200;
    public static int userNameGp2 = 2131364201;
    public static int userSignature = 2131364204;
    public static int userTab = 2131364205;
    public static int userType = 2131364206;
    public static int userType2 = 2131364207;
    public static int userViewPager = 2131364208;
    public static int user_head = 2131364211;
    public static int user_icon = 2131364212;
    public static int user_name = 2131364214;
    public static int videoPlay = 2131364244;
    public static int videoView = 2131364249;
    public static int viewDivider = 2131364255;
    public static int viewDot = 2131364256;
    /**
     * viewPager (2131364259) and viewpager (2131364277) differ only by letter case and hold
     * different values, 18 apart. Mixing them up compiles fine and silently addresses another
     * view.
     */
    public static int viewPager = 2131364259;
    public static int viewRing = 2131364262;
    public static int viewpager = 2131364277;
    public static int wearTagTextView = 2131364299;
    public static int wearTextView = 2131364300;
    public static int webView = 2131364301;
    public static int webViewLoadBg = 2131364302;
    public static int welcomeText = 2131364305;
    public static int writeOffSwitch = 2131364314;
    public static int writeOffTime = 2131364315;
    public static int writeOffTimeText = 2131364316;
    public static int writeOffTips = 2131364317;
    public static int writeOffTitle = 2131364318;
    /**
     * The xfc fields run from 2131364319 to 2131364354 with gaps: xfcActName is 2131364319 and
     * xfcAvatar is 2131364321, so 2131364320 is absent. 2131364335 and 2131364336, between
     * xfcCardText2 and xfcFansClub, are absent as well.
     */
    public static int xfcActName = 2131364319;
    public static int xfcAvatar = 2131364321;
    public static int xfcBadge = 2131364322;
    public static int xfcBadgeName = 2131364323;
    public static int xfcBindCardTo = 2131364324;
    public static int xfcBtSelect = 2131364325;
    public static int xfcCardInnerBg = 2131364326;
    public static int xfcCardInnerRightBg = 2131364327;
    public static int xfcCardNum = 2131364328;
    public static int xfcCardNumGroup = 2131364329;
    public static int xfcCardNumText = 2131364330;
    public static int xfcCardNumView = 2131364331;
    public static int xfcCardOuterBg = 2131364332;
    public static int xfcCardText = 2131364333;
    public static int xfcCardText2 = 2131364334;
    public static int xfcFansClub = 2131364337;
    public static int xfcGide = 2131364338;
    public static int xfcInfo = 2131364339;
    public static int xfcInfoList = 2131364340;
    public static int xfcInfoText = 2131364341;
    public static int xfcIvSelect = 2131364342;
    public static int xfcJoinTime = 2131364343;
    public static int xfcList = 2131364344;
    public static int xfcManagementDetailList = 2131364345;
    public static int xfcManagementList = 2131364346;
    public static int xfcMembershipCard = 2131364347;
    public static int xfcMembershipDeadline = 2131364348;
    public static int xfcNation = 2131364349;
    public static int xfcNoContent = 2131364350;
    public static int xfcSelect = 2131364351;
    public static int xfcSwitch = 2131364352;
    public static int xfcUserName = 2131364353;
    public static int xfcVerifyList = 2131364354;
    /**
     * From here on, the values no longer rise with declaration order. cl_setting is 2131364463,
     * yet actRecyclerView further down is 2131364377, which is lower. Code that needs the ids in
     * numeric order has to sort them and must not rely on their position. Every value from here on
     * is still above xfcVerifyList (2131364354), so none of them repeats an earlier value.
     */
    public static int cl_setting = 2131364463;
    public static int processBar = 2131364464;
    /**
     * syncSwitch (2131365681) is 1217 above processBar (2131364464). Together with syncRuleView
     * (2131365682), it sets the upper end of the table, so the lowest value, actImage at
     * 2131361851, and the highest are 3831 apart. A bounds check built from those two ends covers
     * many numbers that match no field.
     */
    public static int syncSwitch = 2131365681;
    public static int syncRuleView = 2131365682;
    /**
     * The seven fields from ivPdGrowthPlanTopDescribe through tvPdGrowthPlanTopGrade hold the
     * consecutive values 2131364412 to 2131364418. All of them are lower than cl_setting and
     * processBar above, which is another place where the order of declaration does not follow
     * numeric order.
     */
    public static int ivPdGrowthPlanTopDescribe = 2131364412;
    public static int ivPdGrowthPlanTopHeadPortrait = 2131364413;
    public static int pdGrowthPlanTopRecyclerView = 2131364414;
    public static int rpPdGrowthPlanTopView = 2131364415;
    public static int topRecyclerViewContainer = 2131364416;
    public static int tvMePdGrowthPlanNumber = 2131364417;
    public static int tvPdGrowthPlanTopGrade = 2131364418;
    /**
     * The last four fields take 2131364377 to 2131364380, lower than the group just before them.
     * actRecyclerView (2131364377) and actSwipeRefreshLayout (2131364378) are distinct from
     * recyclerView and swipeRefreshLayout earlier in the table.
     */
    public static int actRecyclerView = 2131364377;
    public static int actSwipeRefreshLayout = 2131364378;
    public static int discoverSearchBar = 2131364379;
    public static int pagerTab = 2131364380;
}
