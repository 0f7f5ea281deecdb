/*
 * Holds Android drawable resource identifiers as static int fields that callers read by name and
 * pass wherever a drawable id is expected. Each field carries @DrawableRes, so lint can flag an id
 * of another resource type passed to a parameter annotated the same way. Values rise strictly in
 * declaration order but are not contiguous, so an id cannot be computed from its neighbour.
 */
package app.res3;

import androidx.annotation.DrawableRes;

/**
 * Abstract with only static members, so code refers to DrawableIds2.field directly and never needs
 * an instance.
 */
public abstract class DrawableIds2 {
   /**
    * None of the fields are final, so each read happens at run time, any code can reassign the
    * value, and the fields cannot be used as switch case labels.
    */
   @DrawableRes public static int pd_drag_dialog_bg = 2131689668;

   @DrawableRes public static int pd_drag_dialog_text_bg = 2131689669;

   /**
    * Skips 2131689670, which no field here holds; 2131689673, 2131689685, 2131689686 and
    * 2131689697 are skipped the same way further down.
    */
   @DrawableRes public static int pd_fuzzy_checked = 2131689671;

   @DrawableRes public static int pd_fuzzy_normal = 2131689672;

   @DrawableRes public static int pd_ic_circle_del = 2131689674;

   @DrawableRes public static int pd_ic_comment = 2131689675;

   @DrawableRes public static int pd_ic_del_img = 2131689676;

   @DrawableRes public static int pd_ic_forum = 2131689677;

   @DrawableRes public static int pd_ic_help_sign = 2131689678;

   @DrawableRes public static int pd_ic_history_delete = 2131689679;

   @DrawableRes public static int pd_ic_link_default = 2131689680;

   @DrawableRes public static int pd_ic_model = 2131689681;

   @DrawableRes public static int pd_ic_more_vertical = 2131689682;

   @DrawableRes public static int pd_ic_next_right_yellow = 2131689683;

   @DrawableRes public static int pd_ic_next_view_more = 2131689684;

   @DrawableRes public static int pd_ic_right_arrow_yellow = 2131689687;

   @DrawableRes public static int pd_ic_search_empty = 2131689688;

   @DrawableRes public static int pd_ic_shop_cart = 2131689689;

   @DrawableRes public static int pd_ic_topic_delete = 2131689690;

   @DrawableRes public static int pd_ic_video_close = 2131689691;

   @DrawableRes public static int pd_ic_video_pause = 2131689692;

   @DrawableRes public static int pd_ic_video_play = 2131689693;

   @DrawableRes public static int pd_ic_video_play_small = 2131689694;

   @DrawableRes public static int pd_ic_video_start = 2131689695;

   @DrawableRes public static int pd_icon_discover = 2131689696;

   @DrawableRes public static int pd_icon_imagery_2025 = 2131689698;

   /**
    * Each level icon is declared just before its _bg variant, whose value is one higher, e.g.
    * pd_icon_level1 2131689699 and pd_icon_level1_bg 2131689700, up to level8 at 2131689713 and
    * 2131689714.
    */
   @DrawableRes public static int pd_icon_level1 = 2131689699;

   @DrawableRes public static int pd_icon_level1_bg = 2131689700;

   @DrawableRes public static int pd_icon_level2 = 2131689701;

   @DrawableRes public static int pd_icon_level2_bg = 2131689702;

   @DrawableRes public static int pd_icon_level3 = 2131689703;

   @DrawableRes public static int pd_icon_level3_bg = 2131689704;

   @DrawableRes public static int pd_icon_level4 = 2131689705;

   @DrawableRes public static int pd_icon_level4_bg = 2131689706;

   @DrawableRes public static int pd_icon_level5 = 2131689707;

   @DrawableRes public static int pd_icon_level5_bg = 2131689708;

   @DrawableRes public static int pd_icon_level6 = 2131689709;

   @DrawableRes public static int pd_icon_level6_bg = 2131689710;

   @DrawableRes public static int pd_icon_level7 = 2131689711;

   @DrawableRes public static int pd_icon_level7_bg = 2131689712;

   @DrawableRes public static int pd_icon_level8 = 2131689713;

   @DrawableRes public static int pd_icon_level8_bg = 2131689714;

   @DrawableRes public static int pd_icon_search_topic = 2131689715;

   @DrawableRes public static int pd_icon_suppress = 2131689716;

   @DrawableRes public static int pd_icon_unsuppress = 2131689717;

   @DrawableRes public static int pd_move = 2131689718;

   @DrawableRes public static int pd_move_thread_next = 2131689719;

   @DrawableRes public static int pd_next_icon_disabled = 2131689720;

   @DrawableRes public static int pd_reply_detail_icon = 2131689721;

   @DrawableRes public static int pd_share_del = 2131689722;

   @DrawableRes public static int pd_share_facebook = 2131689723;

   @DrawableRes public static int pd_share_instagram = 2131689724;

   @DrawableRes public static int pd_share_twitter = 2131689725;

   /**
    * Highest value in this class; from pd_icon_imagery_2025 at 2131689698 through here the values
    * run without gaps.
    */
   @DrawableRes public static int pd_stamp_icon = 2131689726;

  }
