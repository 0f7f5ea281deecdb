package com.xiaomi.bbs.recruit;

public final class R {
    private R() {
    }

    public static final class attr {

        public static int tb_isVisibleBackView = 2130969969;
        public static int tb_textColor = 2130969970;
        public static int tb_titleText = 2130969971;
        public static int tb_titleTextSize = 2130969972;
        private attr() {
        }

        public static int civ_border_color = 2130968818;
        public static int civ_border_overlay = 2130968819;
        public static int civ_border_width = 2130968820;
        public static int civ_circle_background_color = 2130968821;
    }

    public static final class color {
        public static int colorAccent = 2131099834;
        public static int colorPrimary = 2131099861;
        public static int navigationBarColor = 2131101324;
        public static int rgb_000000 = 2131101530;
        public static int rgb_2D2D2D = 2131101531;
        public static int rgb_3C3D49 = 2131101532;
        public static int rgb_404040 = 2131101533;
        public static int rgb_464646 = 2131101534;
        public static int rgb_504D4D = 2131101535;
        public static int rgb_63BB5F = 2131101536;
        public static int rgb_707070 = 2131101537;
        public static int rgb_817B7B = 2131101538;
        public static int rgb_A3A3A3 = 2131101539;
        public static int rgb_A8A9B7 = 2131101540;
        public static int rgb_ADABAB = 2131101541;
        public static int rgb_D1D1D1 = 2131101542;
        public static int rgb_DBFFD9 = 2131101543;
        public static int rgb_E5E5E5 = 2131101544;
        public static int rgb_F3720D = 2131101545;
        public static int rgb_F4F4F4 = 2131101546;
        public static int rgb_FF4444 = 2131101547;
        public static int rgb_FF7C43 = 2131101548;
        public static int rgb_FF9797 = 2131101549;
        public static int rgb_FFC24D = 2131101550;
        public static int rgb_FFFFFF = 2131101551;
        public static int selector_faqs_font = 2131101571;
        public static int textColor = 2131101617;
        public static int textColorPrimary = 2131101618;
        private color() {
        }
    }

    public static final class dimen {
        public static int dp_0 = 2131165622;
        public static int dp_0_1 = 2131165623;
        public static int dp_0_2 = 2131165624;
        public static int dp_0_3 = 2131165625;
        public static int dp_0_4 = 2131165626;
        public static int dp_0_5 = 2131165627;
        public static int dp_0_6 = 2131165628;
        public static int dp_0_7 = 2131165629;
        public static int dp_0_8 = 2131165630;
        public static int dp_0_9 = 2131165631;
        public static int dp_1 = 2131165632;
        public static int dp_10 = 2131165633;
        public static int dp_100 = 2131165634;
        public static int dp_102 = 2131165635;
        public static int dp_104 = 2131165636;
        public static int dp_105 = 2131165637;
        public static int dp_106 = 2131165638;
        public static int dp_108 = 2131165639;
        public static int dp_11 = 2131165640;
        public static int dp_110 = 2131165641;
        public static int dp_112 = 2131165642;
        public static int dp_113 = 2131165643;
        public static int dp_114 = 2131165644;
        public static int dp_117 = 2131165645;
        public static int dp_118 = 2131165646;
        public static int dp_12 = 2131165647;
        public static int dp_120 = 2131165648;
        public static int dp_124 = 2131165649;
        public static int dp_125 = 2131165650;
        public static int dp_126 = 2131165651;
        public static int dp_128 = 2131165652;
        public static int dp_13 = 2131165653;
        public static int dp_130 = 2131165654;
        public static int dp_134 = 2131165655;
        public static int dp_135 = 2131165656;
        public static int dp_138 = 2131165657;
        public static int dp_14 = 2131165658;
        public static int dp_140 = 2131165659;
        public static int dp_142 = 2131165660;
        public static int dp_144 = 2131165661;
        public static int dp_145 = 2131165662;
        public static int dp_148 = 2131165663;
        public static int dp_15 = 2131165664;
        public static int dp_150 = 2131165665;
        public static int dp_151 = 2131165666;
        public static int dp_154 = 2131165667;
        public static int dp_155 = 2131165668;
        public static int dp_156 = 2131165669;
        public static int dp_16 = 2131165670;
        public static int dp_160 = 2131165671;
        public static int dp_164 = 2131165672;
        public static int dp_165 = 2131165673;
        public static int dp_17 = 2131165674;
        public static int dp_170 = 2131165675;
        public static int dp_173 = 2131165676;
        public static int dp_18 = 2131165677;
        public static int dp_180 = 2131165678;
        public static int dp_185 = 2131165679;
        public static int dp_19 = 2131165680;
        public static int dp_190 = 2131165681;
        public static int dp_194 = 2131165682;
        public static int dp_196 = 2131165683;
        public static int dp_1_1 = 2131165684;
        public static int dp_1_2 = 2131165685;
        public static int dp_1_3 = 2131165686;
        public static int dp_1_4 = 2131165687;
        public static int dp_1_5 = 2131165688;
        public static int dp_1_6 = 2131165689;
        public static int dp_1_7 = 2131165690;
        public static int dp_1_8 = 2131165691;
        public static int dp_1_9 = 2131165692;
        public static int dp_2 = 2131165693;
        public static int dp_20 = 2131165694;
        public static int dp_200 = 2131165695;
        public static int dp_21 = 2131165696;
        public static int dp_210 = 2131165697;
        public static int dp_213 = 2131165698;
        public static int dp_22 = 2131165699;
        public static int dp_220 = 2131165700;
        public static int dp_228 = 2131165701;
        public static int dp_23 = 2131165702;
        public static int dp_234 = 2131165703;
        public static int dp_24 = 2131165704;
        public static int dp_240 = 2131165705;
        public static int dp_244 = 2131165706;
        public static int dp_246 = 2131165707;
        public static int dp_25 = 2131165708;
        public static int dp_250 = 2131165709;
        public static int dp_26 = 2131165710;
        public static int dp_260 = 2131165711;
        public static int dp_268 = 2131165712;
        public static int dp_27 = 2131165713;
        public static int dp_270 = 2131165714;
        public static int dp_28 = 2131165715;
        public static int dp_280 = 2131165716;
        public static int dp_286 = 2131165717;
        public static int dp_288 = 2131165718;
        public static int dp_29 = 2131165719;
        public static int dp_3 = 2131165720;
        public static int dp_30 = 2131165721;
        public static int dp_300 = 2131165722;
        public static int dp_31 = 2131165723;
        public static int dp_310 = 2131165724;
        public static int dp_32 = 2131165725;
        public static int dp_320 = 2131165726;
        public static int dp_33 = 2131165727;
        public static int dp_330 = 2131165728;
        public static int dp_34 = 2131165729;
        public static int dp_340 = 2131165730;
        public static int dp_35 = 2131165731;
        public static int dp_350 = 2131165732;
        public static int dp_36 = 2131165733;
        public static int dp_360 = 2131165734;
        public static int dp_37 = 2131165735;
        public static int dp_38 = 2131165736;
        public static int dp_380 = 2131165737;
        public static int dp_39 = 2131165738;
        public static int dp_4 = 2131165739;
        public static int dp_40 = 2131165740;
        public static int dp_400 = 2131165741;
        public static int dp_41 = 2131165742;
        public static int dp_42 = 2131165743;
        public static int dp_420 = 2131165744;
        public static int dp_43 = 2131165745;
        public static int dp_44 = 2131165746;
        public static int dp_45 = 2131165747;
        public static int dp_46 = 2131165748;
        public static int dp_47 = 2131165749;
        public static int dp_48 = 2131165750;
        public static int dp_49 = 2131165751;
        public static int dp_5 = 2131165752;
        public static int dp_50 = 2131165753;
        public static int dp_500 = 2131165754;
        public static int dp_51 = 2131165755;
        public static int dp_52 = 2131165756;
        public static int dp_54 = 2131165757;
        public static int dp_55 = 2131165758;
        public static int dp_56 = 2131165759;
        public static int dp_57 = 2131165760;
        public static int dp_58 = 2131165761;
        public static int dp_6 = 2131165762;
        public static int dp_60 = 2131165763;
        public static int dp_600 = 2131165764;
        public static int dp_62 = 2131165765;
        public static int dp_64 = 2131165766;
        public static int dp_65 = 2131165767;
        public static int dp_66 = 2131165768;
        public static int dp_68 = 2131165769;
        public static int dp_7 = 2131165770;
        public static int dp_70 = 2131165771;
        public static int dp_71 = 2131165772;
        public static int dp_72 = 2131165773;
        public static int dp_73 = 2131165774;
        public static int dp_74 = 2131165775;
        public static int dp_75 = 2131165776;
        public static int dp_76 = 2131165777;
        public static int dp_78 = 2131165778;
        public static int dp_8 = 2131165779;
        public static int dp_80 = 2131165780;
        public static int dp_81 = 2131165781;
        public static int dp_82 = 2131165782;
        public static int dp_83 = 2131165783;
        public static int dp_84 = 2131165784;
        public static int dp_86 = 2131165785;
        public static int dp_87 = 2131165786;
        public static int dp_88 = 2131165787;
        public static int dp_9 = 2131165788;
        public static int dp_90 = 2131165789;
        public static int dp_92 = 2131165790;
        public static int dp_94 = 2131165791;
        public static int dp_96 = 2131165792;
        public static int dp_98 = 2131165793;
        public static int dp__10 = 2131165794;
        public static int dp__35 = 2131165795;
        public static int sp_10 = 2131166631;
        public static int sp_11 = 2131166632;
        public static int sp_12 = 2131166633;
        public static int sp_13 = 2131166634;
        public static int sp_14 = 2131166635;
        public static int sp_15 = 2131166636;
        public static int sp_16 = 2131166637;
        public static int sp_17 = 2131166638;
        public static int sp_18 = 2131166639;
        public static int sp_19 = 2131166640;
        public static int sp_20 = 2131166641;
        public static int sp_21 = 2131166642;
        public static int sp_22 = 2131166643;
        public static int sp_23 = 2131166644;
        public static int sp_24 = 2131166645;
        public static int sp_25 = 2131166646;
        public static int sp_26 = 2131166647;
        public static int sp_27 = 2131166648;
        public static int sp_28 = 2131166649;
        public static int sp_29 = 2131166650;
        public static int sp_30 = 2131166651;
        public static int sp_31 = 2131166652;
        public static int sp_38 = 2131166653;
        public static int sp_40 = 2131166654;
        public static int sp_50 = 2131166655;
        public static int sp_6 = 2131166656;
        public static int sp_8 = 2131166657;
        public static int sp_9 = 2131166658;
        private dimen() {
        }
    }

    public static final class drawable {
        public static int icon_arrow_down = 2131231402;
        public static int icon_arrow_up = 2131231406;
        public static int selector_checkbox_button = 2131231949;
        public static int shape_apply_edittext = 2131231950;
        public static int shape_apply_edittext_error = 2131231951;
        public static int shape_checked_circle = 2131231956;
        public static int shape_circle_progressbar = 2131231957;
        public static int shape_large_radius_d1d1d1 = 2131231959;
        public static int shape_large_radius_f372od = 2131231960;
        public static int shape_middle_radius_dbffd9 = 2131231962;
        public static int shape_middle_radius_f372od = 2131231963;
        public static int shape_middle_radius_ff4444 = 2131231964;
        public static int shape_middle_radius_ffc24d = 2131231965;
        public static int shape_middle_radius_ffffff = 2131231966;
        public static int shape_middle_radius_gray = 2131231967;
        public static int shape_refresh = 2131231968;
        public static int shape_risk_remind_btn = 2131231969;
        public static int shape_risk_remind_dialog = 2131231970;
        public static int shape_small_radius_f372od = 2131231971;
        public static int shape_uncheck_circle = 2131231972;
        public static int shape_vertical_line_f372od = 2131231973;
        private drawable() {
        }
    }
    public static final class id {
        public static int btn_apply = 2131362040;
        public static int btn_cancel = 2131362041;
        public static int btn_negative = 2131362046;
        public static int btn_positive = 2131362047;
        public static int center_fqs_btn = 2131362099;
        public static int common_web = 2131362216;
        public static int iv_toolbar_back = 2131362975;
        public static int layout_show_all = 2131363002;
        public static int layout_title_bar = 2131363003;
        public static int lineaAnswer = 2131363039;
        public static int ll_loading = 2131363100;
        public static int rv_join_test = 2131363597;
        public static int rv_recruiting_test = 2131363598;
        public static int smart_refresh = 2131363717;
        public static int tv_show_all = 2131364136;
        public static int tv_test_agreement = 2131364142;
        public static int tv_toolbar_cancel = 2131364146;
        public static int tv_toolbar_title = 2131364147;
        public static int wb_event_agreement = 2131364297;
        public static int wb_event_answer = 2131364298;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_event_agreement = 2131558432;
        public static int activity_event_answer = 2131558433;
        public static int activity_event_apply = 2131558434;
        public static int activity_event_apply_success = 2131558435;
        public static int activity_event_detail = 2131558436;
        public static int activity_user_recruit_center = 2131558437;
        public static int aty_web_common = 2131558441;
        public static int dialog_loading = 2131558519;
        public static int dialog_risk_remind = 2131558525;
        public static int layout_empty = 2131558699;
        public static int layout_error = 2131558700;
        public static int layout_join_test_item = 2131558701;
        public static int layout_loading = 2131558702;
        public static int layout_recruiting_test_item = 2131558704;
        public static int layout_timeout = 2131558705;
        public static int layout_top_bar = 2131558706;
        private layout() {
        }
    }

    public static final class mipmap {
        public static int cu_ic_back = 2131689480;
        public static int icon_arrow_right = 2131689562;
        public static int icon_back = 2131689563;
        public static int icon_data_empty = 2131689571;
        public static int icon_default_user = 2131689572;
        public static int icon_radio_off = 2131689586;
        public static int icon_radio_on = 2131689587;
        public static int icon_refresh_error = 2131689588;
        public static int icon_small_1 = 2131689593;
        public static int icon_small_2 = 2131689594;
        public static int icon_small_3 = 2131689595;
        public static int icon_success = 2131689600;
        public static int icon_toolbar_more = 2131689601;
        public static int icon_vertical_line = 2131689603;
        public static int img_error_default = 2131689608;
        private mipmap() {
        }
    }

    public static final class string {
        public static int exited_current_beta_testing = 2131886308;
        public static int failed_exit_beta_testing = 2131886370;
        public static int hint_test_apply_reason = 2131886423;
        public static int join_test_item_content = 2131886429;
        public static int logout_beta = 2131886450;
        public static int lougout_beta_title = 2131886451;
        public static int msg_apply_success = 2131886534;
        public static int msg_get_score_fail = 2131886535;
        public static int msg_loading = 2131886536;
        public static int msg_loading_empty = 2131886537;
        public static int msg_loading_error = 2131886538;
        public static int msg_loading_network = 2131886539;
        public static int msg_score_low_60 = 2131886540;
        public static int recruit_apply_description = 2131886745;
        public static int recruit_time_content = 2131886746;
        public static int recruiting_test_item_content = 2131886747;
        public static int str_answer = 2131886860;
        public static int str_apply_countdown = 2131886865;
        public static int str_apply_state = 2131886866;
        public static int str_approving_state = 2131886867;
        public static int str_cancel = 2131886934;
        public static int str_cancel_apply = 2131886935;
        public static int str_confirm = 2131886991;
        public static int str_des_loading_data = 2131887130;
        public static int str_des_picture = 2131887145;
        public static int str_des_user_profile_picture = 2131887199;
        public static int str_event_apply_condition = 2131887282;
        public static int str_event_detail_des = 2131887284;
        public static int str_expend_all = 2131887311;
        public static int str_fail_state = 2131887316;
        public static int str_forbid_apply = 2131887341;
        public static int str_go_back = 2131887356;
        public static int str_important_test_item = 2131887405;
        public static int str_mine_join_test = 2131887490;
        public static int str_ok = 2131887555;
        public static int str_pass_state = 2131887563;
        public static int str_recruit_number = 2131887663;
        public static int str_recruit_test_apply = 2131887664;
        public static int str_recruit_test_center = 2131887665;
        public static int str_recruiting_test = 2131887666;
        public static int str_retract = 2131887699;
        public static int str_risk_remind = 2131887701;
        public static int str_test_agreement_link = 2131887812;
        public static int str_test_apply_reason = 2131887813;
        public static int str_test_way = 2131887814;
        private string() {
        }
    }

    public static final class style {
        public static int AppCompat_Button = 2131951631;
        public static int toolbar = 2131952891;
        public static int tv_common_content = 2131952896;

        public static int AlertDialogTheme = 2131951623;
        public static int toolbar_back_icon = 2131952892;
        public static int toolbar_title = 2131952893;
        public static int tv_common_title = 2131952897;
        private style() {
        }
    }

    public static final class styleable {

        private styleable() {
        }


        public static int CircleImageView_civ_border_color = 0;
        public static int CircleImageView_civ_border_overlay = 1;
        public static int CircleImageView_civ_border_width = 2;
        public static int CircleImageView_civ_circle_background_color = 3;


        public static int TitleToolBarLayout_tb_isVisibleBackView = 0;
        public static int TitleToolBarLayout_tb_textColor = 1;
        public static int TitleToolBarLayout_tb_titleText = 2;
        public static int TitleToolBarLayout_tb_titleTextSize = 3;

        public static int[] CircleImageView = {
                R.attr.civ_border_color,
                R.attr.civ_border_overlay,
                R.attr.civ_border_width,
                R.attr.civ_circle_background_color
        };

        public static int[] TitleToolBarLayout = {
                R.attr.tb_isVisibleBackView,
                R.attr.tb_textColor,
                R.attr.tb_titleText,
                R.attr.tb_titleTextSize
        };
    }
}
