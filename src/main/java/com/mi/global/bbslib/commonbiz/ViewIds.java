/*
 * Declares only public static int fields whose values are distinct and strictly ascend in
 * declaration order, from 2131361906 to 2131364471. None is final, so each is read from the class
 * at run time rather than inlined into callers, any code may reassign it, and none can be a switch
 * case label, so matching a value against these fields takes if/else comparisons. Names run
 * alphabetically except the trailing level* block, and related names often sit on consecutive
 * values.
 */
package com.mi.global.bbslib.commonbiz;

public abstract class ViewIds {
    /**
     * The two alertBtn* layouts are adjacent values, 2131361906 and 2131361907; the other alert*
     * fields leave gaps.
     */
    public static int alertBtnHorizontalLayout = 2131361906;
    public static int alertBtnVerticalLayout = 2131361907;
    public static int alertContent = 2131361912;
    public static int alertOk = 2131361914;
    public static int alertTitle = 2131361922;
    /**
     * bannerIndicator, bannerViewPager and bannerViewPagerContainer take three consecutive values,
     * 2131361979 to 2131361981.
     */
    public static int bannerIndicator = 2131361979;
    public static int bannerViewPager = 2131361980;
    public static int bannerViewPagerContainer = 2131361981;
    public static int browse_library = 2131362018;
    public static int btnFollow = 2131362035;
    /**
     * btn_apply/btn_cancel and btn_negative/btn_positive form two adjacent pairs,
     * 2131362040/2131362041 and 2131362046/2131362047.
     */
    public static int btn_apply = 2131362040;
    public static int btn_cancel = 2131362041;
    public static int btn_negative = 2131362046;
    public static int btn_positive = 2131362047;
    public static int cardView = 2131362070;
    public static int center_fqs_btn = 2131362099;
    public static int closeBtn = 2131362159;
    public static int constrainProducts = 2131362222;
    public static int constrainTopics = 2131362224;
    public static int content = 2131362230;
    public static int contentView = 2131362235;
    /**
     * copyDivider, copyGroup and copyText are consecutive; the delete, hide and report sets below
     * reuse the Divider/Group/Text suffixes, but only the hide set is also gap-free.
     */
    public static int copyDivider = 2131362241;
    public static int copyGroup = 2131362242;
    public static int copyText = 2131362243;
    public static int dateTimePicker = 2131362270;
    /**
     * delete itself, 2131362282, sits two below deleteDivider at 2131362284.
     */
    public static int delete = 2131362282;
    public static int deleteDivider = 2131362284;
    public static int deleteGroup = 2131362285;
    public static int deleteText = 2131362289;
    public static int dontSaveDraft = 2131362354;
    /**
     * The twelve dsv_* fields fill 2131362378 through 2131362389 with no gap.
     */
    public static int dsv_hot_card = 2131362378;
    public static int dsv_hot_process = 2131362379;
    public static int dsv_hotspot_item_text = 2131362380;
    public static int dsv_hottopic_recycleview = 2131362381;
    public static int dsv_hottopics_more = 2131362382;
    public static int dsv_hottopics_title = 2131362383;
    public static int dsv_hottopics_title_text = 2131362384;
    public static int dsv_recomment_subforums = 2131362385;
    public static int dsv_subforums_more = 2131362386;
    public static int dsv_subforums_process = 2131362387;
    public static int dsv_subforums_recycleview = 2131362388;
    public static int dsv_subforums_title_text = 2131362389;
    public static int editGroup = 2131362403;
    public static int editText = 2131362412;
    public static int etSearch = 2131362529;
    public static int fl = 2131362623;
    /**
     * followAllCheckbox is far from rlFollowAll (2131363565) and textFollowAll (2131363835), so
     * the follow-all names share no run of values.
     */
    public static int followAllCheckbox = 2131362636;
    /**
     * forumIcon, forumMember and forumName are spread out: 2131362660, 2131362667, 2131362670.
     */
    public static int forumIcon = 2131362660;
    public static int forumMember = 2131362667;
    public static int forumName = 2131362670;
    /**
     * gifImg and gifTagView are adjacent, 2131362699 and 2131362700.
     */
    public static int gifImg = 2131362699;
    public static int gifTagView = 2131362700;
    public static int group_vode_view_more = 2131362718;
    public static int guideline = 2131362725;
    public static int headIcon = 2131362733;
    public static int hideDivider = 2131362768;
    public static int hideGroup = 2131362769;
    public static int hideText = 2131362770;
    /**
     * Eighteen home*Entrance fields, six prefixes each with Icon, Layout and Text, fill 2131362786
     * to 2131362803 consecutively, with Icon lowest within each triple.
     */
    public static int homeHelpEntranceIcon = 2131362786;
    public static int homeHelpEntranceLayout = 2131362787;
    public static int homeHelpEntranceText = 2131362788;
    public static int homeImageryEntranceIcon = 2131362789;
    public static int homeImageryEntranceLayout = 2131362790;
    public static int homeImageryEntranceText = 2131362791;
    public static int homePollEntranceIcon = 2131362792;
    public static int homePollEntranceLayout = 2131362793;
    public static int homePollEntranceText = 2131362794;
    public static int homePostEntranceIcon = 2131362795;
    public static int homePostEntranceLayout = 2131362796;
    public static int homePostEntranceText = 2131362797;
    public static int homeThreadEntranceIcon = 2131362798;
    public static int homeThreadEntranceLayout = 2131362799;
    public static int homeThreadEntranceText = 2131362800;
    public static int homeVideoEntranceIcon = 2131362801;
    public static int homeVideoEntranceLayout = 2131362802;
    public static int homeVideoEntranceText = 2131362803;
    public static int hotIcon = 2131362807;
    public static int hot_topic_total = 2131362808;
    public static int imageTopBg = 2131362854;
    public static int imageView = 2131362857;
    public static int imgBack = 2131362870;
    public static int imgClose = 2131362872;
    public static int imgLevel = 2131362879;
    public static int imgUnlock = 2131362888;
    public static int itemCheckbox = 2131362922;
    public static int iv_pd_vote_more = 2131362971;
    public static int layout_show_all = 2131363002;
    public static int layout_title_bar = 2131363003;
    /**
     * line, line1 and line2 are consecutive, 2131363030 to 2131363032.
     */
    public static int line = 2131363030;
    public static int line1 = 2131363031;
    public static int line2 = 2131363032;
    /**
     * lineaMoreProduct and lineaMoreTopic are adjacent, 2131363054 and 2131363055.
     */
    public static int lineaMoreProduct = 2131363054;
    public static int lineaMoreTopic = 2131363055;
    public static int lineaTitle = 2131363061;
    /**
     * The four load_more_* fields are consecutive, 2131363104 to 2131363107; loading_progress and
     * loading_text follow with gaps at 2131363111 and 2131363113.
     */
    public static int load_more_load_complete_view = 2131363104;
    public static int load_more_load_end_view = 2131363105;
    public static int load_more_load_fail_view = 2131363106;
    public static int load_more_loading_view = 2131363107;
    public static int loading_progress = 2131363111;
    public static int loading_text = 2131363113;
    public static int menu = 2131363193;
    public static int moreIcon = 2131363230;
    public static int nest_scroll_host = 2131363282;
    public static int nextOrDoneBtn = 2131363292;
    public static int paste_link = 2131363369;
    /**
     * productImageMore and productRecyclerView are adjacent (2131363461, 2131363462), unlike
     * topicImageMore and topicRecyclerView at 2131363938 and 2131363945.
     */
    public static int productImageMore = 2131363461;
    public static int productRecyclerView = 2131363462;
    public static int recommend_total = 2131363489;
    public static int recyclerView = 2131363497;
    public static int reportDivider = 2131363530;
    public static int reportGroup = 2131363531;
    public static int reportText = 2131363538;
    public static int rlFollowAll = 2131363565;
    public static int rootDialogBg = 2131363572;
    public static int rv = 2131363584;
    /**
     * rv_join_test and rv_recruiting_test are adjacent, 2131363597 and 2131363598.
     */
    public static int rv_join_test = 2131363597;
    public static int rv_recruiting_test = 2131363598;
    public static int saveDraft = 2131363600;
    public static int scrollView = 2131363613;
    public static int selectionIcon = 2131363667;
    public static int shareDialogBg = 2131363671;
    public static int simpleListItemText = 2131363704;
    public static int smart_refresh = 2131363717;
    /**
     * The five subforums_* fields are consecutive, 2131363778 to 2131363782.
     */
    public static int subforums_button = 2131363778;
    public static int subforums_icon = 2131363779;
    public static int subforums_member = 2131363780;
    public static int subforums_more_icon = 2131363781;
    public static int subforums_name = 2131363782;
    public static int subtitle = 2131363788;
    public static int sure = 2131363794;
    public static int swipeRefreshLayout = 2131363796;
    public static int textFollowAll = 2131363835;
    public static int textSkip = 2131363845;
    public static int textSubTitle = 2131363849;
    public static int textTitle = 2131363851;
    public static int textUnlock = 2131363854;
    public static int timeViewPager = 2131363879;
    /**
     * title and titleAnchor are adjacent, 2131363889 and 2131363890.
     */
    public static int title = 2131363889;
    public static int titleAnchor = 2131363890;
    public static int topBg = 2131363915;
    public static int topicImageMore = 2131363938;
    public static int topicRecyclerView = 2131363945;
    public static int tvContent = 2131363975;
    public static int tvInterest = 2131363997;
    /**
     * tvProductMore/tvProductTitle are adjacent (2131364020, 2131364021), as are
     * tvTopicMore/tvTopicTitle (2131364050, 2131364051).
     */
    public static int tvProductMore = 2131364020;
    public static int tvProductTitle = 2131364021;
    public static int tvSave = 2131364023;
    public static int tvSkip = 2131364030;
    public static int tvTitle = 2131364044;
    public static int tvTopicMore = 2131364050;
    public static int tvTopicTitle = 2131364051;
    public static int tv_no_bottom_tag = 2131364122;
    public static int tv_pd_vote_more = 2131364129;
    /**
     * tv_prompt, tv_show_all and tv_sort_text are consecutive, 2131364135 to 2131364137.
     */
    public static int tv_prompt = 2131364135;
    public static int tv_show_all = 2131364136;
    public static int tv_sort_text = 2131364137;
    public static int tv_test_agreement = 2131364142;
    public static int unlock = 2131364164;
    public static int unlockList = 2131364166;
    public static int updateBtn = 2131364171;
    public static int userFollows = 2131364183;
    public static int userName = 2131364198;
    public static int userSignature = 2131364204;
    /**
     * Five vote* fields are consecutive, 2131364281 to 2131364285, then voteSubmitBtn and
     * voteTitle skip to 2131364288 and 2131364289.
     */
    public static int voteExpireText = 2131364281;
    public static int voteItemContainer = 2131364282;
    public static int voteItemCount = 2131364283;
    public static int voteItemTitle = 2131364284;
    public static int voteOptionTitle = 2131364285;
    public static int voteSubmitBtn = 2131364288;
    public static int voteTitle = 2131364289;
    /**
     * The seven level* fields come last though alphabetically earlier; their values, 2131364465 to
     * 2131364471 without gaps, start 176 above voteTitle, so the ascending order still holds.
     */
    public static int levelCloseBtn = 2131364465;
    public static int levelConfirmBtn = 2131364466;
    public static int levelContent = 2131364467;
    public static int levelIcon = 2131364468;
    public static int levelParentLayout = 2131364469;
    public static int levelRecyclerView = 2131364470;
    public static int levelTitle = 2131364471;
}
