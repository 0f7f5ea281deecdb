/*
 * Names integer view identifiers as public static int fields of an abstract class, read by name
 * without an instance. ListItemViewHolder passes tvListItem to View.findViewById, so at least that
 * field serves as a view id. The fields are not final: each value is set at class initialization
 * and can be reassigned by any code, and none can be a switch case label. Values rise in
 * declaration order up to votingView, and the last five fields break that order.
 */
package com.mi.global.bbslib.commonui;

/**
 * Abstract and all static, so no instance exists; reading any field initializes the class and sets
 * them all together.
 */
public abstract class IdResources {
    /**
     * Start of the sorted run; from here through votingView every value is larger than the one
     * before it.
     */
    public static int alertBtnHorizontalLayout = 2131361906;
    public static int alertBtnVerticalLayout = 2131361907;
    public static int alertCancel = 2131361908;
    public static int alertCard = 2131361910;
    public static int alertChoose = 2131361911;
    public static int alertContent = 2131361912;
    public static int alertList = 2131361913;
    public static int alertOk = 2131361914;
    public static int alertProgressBar = 2131361916;
    public static int alertSignLayout = 2131361917;
    public static int alertTitle = 2131361922;
    public static int avatarImage = 2131361959;
    public static int backBtn = 2131361964;
    public static int badgeDesc = 2131361969;
    public static int badgeDescTitle = 2131361970;
    public static int badgeExpiration = 2131361971;
    public static int badgeExpirationTitle = 2131361972;
    public static int badgeIcon = 2131361973;
    public static int badgeName = 2131361975;
    public static int bigImage = 2131361994;
    public static int bigTitle = 2131361996;
    public static int blankView = 2131361997;
    public static int bold = 2131362000;
    public static int bottomContainer = 2131362003;
    public static int commentBigTitle = 2131362187;
    public static int commentCount = 2131362190;
    public static int commonTitleBarTag = 2131362214;
    public static int cover = 2131362252;
    public static int dash = 2131362264;
    public static int deleteBtn = 2131362283;
    public static int dialogBg = 2131362301;
    public static int dialogContainer = 2131362302;
    public static int dialogMain = 2131362304;
    public static int divider = 2131362346;
    public static int emptyBtn = 2131362505;
    public static int emptyHint = 2131362506;
    public static int emptyImage = 2131362507;
    public static int etContent = 2131362527;
    public static int groupView = 2131362716;
    public static int heavy = 2131362760;
    public static int horizontal = 2131362806;
    public static int icon = 2131362811;
    public static int imgTop = 2131362887;
    public static int imgVoting = 2131362889;
    public static int input = 2131362902;
    public static int itemIcon = 2131362925;
    public static int itemLabel = 2131362928;
    public static int layoutFollowingLogout = 2131362988;
    public static int layoutIcon = 2131362993;
    public static int leftTextView = 2131363007;
    public static int leftTitle = 2131363008;
    public static int light = 2131363029;
    public static int line = 2131363030;
    public static int listContent = 2131363085;
    public static int loadingView = 2131363109;
    public static int logoutBtn = 2131363125;
    public static int logoutText = 2131363126;
    public static int mImgClose = 2131363132;
    public static int medium = 2131363192;
    public static int middleTitle = 2131363214;
    public static int normal = 2131363306;
    public static int number = 2131363330;
    public static int pdListItemArrow = 2131363375;
    public static int pdListItemTitle = 2131363376;
    public static int pendantImage = 2131363380;
    public static int point = 2131363410;
    public static int rect = 2131363495;
    public static int recyclerView = 2131363497;
    public static int regular = 2131363501;
    /**
     * rightBtn1 to rightBtn4 are consecutive, 2131363550 to 2131363553. One past rightBtn4,
     * 2131363554, is rightContainer, so counting past four buttons reaches a different field.
     */
    public static int rightBtn1 = 2131363550;
    public static int rightBtn2 = 2131363551;
    public static int rightBtn3 = 2131363552;
    public static int rightBtn4 = 2131363553;
    public static int rightContainer = 2131363554;
    public static int rightSubmitButton = 2131363556;
    public static int rightTextView = 2131363557;
    public static int rightTxt3 = 2131363559;
    public static int round = 2131363578;
    public static int round_rect = 2131363579;
    public static int searchBarRightBtn = 2131363624;
    public static int searchBarRightText = 2131363625;
    public static int searchEditText = 2131363626;
    public static int shareDialogBg = 2131363671;
    public static int space = 2131363725;
    public static int statusBarView = 2131363768;
    public static int swipeRefreshLayout = 2131363796;
    public static int tag_item_decoration = 2131363811;
    public static int tag_last_click = 2131363812;
    public static int text = 2131363828;
    public static int textPassword = 2131363841;
    public static int thin = 2131363876;
    public static int toastTextView = 2131363910;
    public static int topBg = 2131363915;
    public static int topIcon = 2131363922;
    public static int topIconText = 2131363923;
    public static int topLevelIcon = 2131363925;
    public static int topicSymbol = 2131363948;
    public static int tvArgueTitle = 2131363967;
    public static int tvBtnOne = 2131363968;
    public static int tvBtnTwo = 2131363969;
    public static int tvContent = 2131363975;
    public static int tvEmailTips = 2131363978;
    public static int tvErrorTips = 2131363983;
    public static int tvLeftVoting = 2131363998;
    /**
     * Read by ListItemViewHolder's constructor for its lookup; reassigning it affects only holders
     * built afterwards, not views already found.
     */
    public static int tvListItem = 2131364008;
    public static int tvPhotoTabTitle = 2131364015;
    public static int tvRightVoting = 2131364022;
    public static int tvSumVoting = 2131364036;
    public static int tvTabTitle = 2131364038;
    public static int tvTimeAgo = 2131364042;
    public static int tvTitle = 2131364044;
    public static int tv_login_dialog_content = 2131364112;
    public static int tv_login_local = 2131364113;
    public static int tv_system_login = 2131364140;
    public static int vertical = 2131364231;
    public static int viewLeft = 2131364257;
    public static int viewRight = 2131364261;
    public static int viewVotingLeft = 2131364264;
    public static int viewVotingRight = 2131364265;
    /**
     * Last field of the sorted run, at 2131364294, the largest value in the class.
     */
    public static int votingView = 2131364294;
    /**
     * The unsorted tail starts here. 2131362979 falls by value between itemLabel at 2131362928 and
     * layoutFollowingLogout at 2131362988, so a search that relies on declaration order would miss
     * this field.
     */
    public static int joinInfoList = 2131362979;
    public static int titleBar = 2131363891;
    public static int browse_library = 2131362018;
    public static int paste_link = 2131363369;
    /**
     * title at 2131363889 and titleBar at 2131363891 differ by two, with 2131363890 used by no
     * field, even though they are declared apart.
     */
    public static int title = 2131363889;
}
