/*
 * Adds the 42 activity routes of the "me" group to a map the caller supplies. loadInto is the only
 * method and keeps no state: each call builds new RouteMeta objects, plus new params maps for
 * routes that list fields, then puts them by key. Each RouteMeta carries the target activity
 * class, the lower-cased copy of its key as the path, the group "me", an optional map from field
 * name to integer type tag, and the same priority -1 and extra Integer.MIN_VALUE. Routes that list
 * no fields pass null instead of an empty map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mi.global.bbslib.me.ui.AboutActivity;
import com.mi.global.bbslib.me.ui.AppSettingsActivity;
import com.mi.global.bbslib.me.ui.AvatarFrameActivity;
import com.mi.global.bbslib.me.ui.BadgeActivity;
import com.mi.global.bbslib.me.ui.BootloaderActivity;
import com.mi.global.bbslib.me.ui.ChangeBackgroundActivity;
import com.mi.global.bbslib.me.ui.ChangeLanguageActivity;
import com.mi.global.bbslib.me.ui.ChangeRegionActivity;
import com.mi.global.bbslib.me.ui.ChatSettingsActivity;
import com.mi.global.bbslib.me.ui.ChattingActivity;
import com.mi.global.bbslib.me.ui.EditAvatarActivity;
import com.mi.global.bbslib.me.ui.EditEmailActivity;
import com.mi.global.bbslib.me.ui.EditNickNameActivity;
import com.mi.global.bbslib.me.ui.EditNickPendantActivity;
import com.mi.global.bbslib.me.ui.EditProfileActivity;
import com.mi.global.bbslib.me.ui.EditSignatureActivity;
import com.mi.global.bbslib.me.ui.FeedbackActivity;
import com.mi.global.bbslib.me.ui.FeedbackInduceActivity;
import com.mi.global.bbslib.me.ui.FollowerAndFollowingActivity;
import com.mi.global.bbslib.me.ui.HobbyActivity;
import com.mi.global.bbslib.me.ui.InterestedActivity;
import com.mi.global.bbslib.me.ui.IntroductionActivity;
import com.mi.global.bbslib.me.ui.MessagesActivity;
import com.mi.global.bbslib.me.ui.MyBlockListActivity;
import com.mi.global.bbslib.me.ui.MyDraftActivity;
import com.mi.global.bbslib.me.ui.MyFavoritesActivity;
import com.mi.global.bbslib.me.ui.MyPostListActivity;
import com.mi.global.bbslib.me.ui.MyRepliesListActivity;
import com.mi.global.bbslib.me.ui.NotificationListActivity;
import com.mi.global.bbslib.me.ui.PointsFunctionActivity;
import com.mi.global.bbslib.me.ui.PrivacySettingsActivity;
import com.mi.global.bbslib.me.ui.PushNotificationActivity;
import com.mi.global.bbslib.me.ui.UserCenterActivity;
import com.mi.global.bbslib.me.ui.UserWaitActivity;
import com.mi.global.bbslib.me.ui.WelcomeActivity;
import com.mi.global.bbslib.me.ui.XfcActRecordListActivity;
import com.mi.global.bbslib.me.ui.XfcCardBindActivity;
import com.mi.global.bbslib.me.ui.XfcManagementDetailActivity;
import com.mi.global.bbslib.me.ui.XfcManagementListActivity;
import com.mi.global.bbslib.me.ui.XfcProfileActivity;
import com.mi.global.bbslib.me.ui.XfcVerifyActListActivity;
import com.mi.global.bbslib.me.ui.XfcVerifyQrCodeActivity;

import java.util.Map;

public class ARouter$$Group$$me implements IRouteGroup {
  /**
   * loadInto returns nothing; its only effect is the puts into atlas, so the caller owns the map.
   * A null atlas throws NullPointerException on the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries run in ascending String order of their keys, which is why "/me/Hobby" and
    // "/me/InterestedProducts" come first: 'H' is 72 and 'I' is 73, both below 'a' at 97. The
    // stored path still lower-cases them, to "/me/hobby".
    atlas.put("/me/Hobby", RouteMeta.build(RouteType.ACTIVITY, HobbyActivity.class, "/me/hobby", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/InterestedProducts", RouteMeta.build(RouteType.ACTIVITY, InterestedActivity.class, "/me/interestedproducts", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/me/about", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/appSettings", RouteMeta.build(RouteType.ACTIVITY, AppSettingsActivity.class, "/me/appsettings", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/avatarPendant", RouteMeta.build(RouteType.ACTIVITY, AvatarFrameActivity.class, "/me/avatarpendant", "me", null, -1, Integer.MIN_VALUE));
    // This route lists four fields: "tabItemDetail" uses tag 9 and the other three share tag 3.
    atlas.put("/me/badgePage", RouteMeta.build(RouteType.ACTIVITY, BadgeActivity.class, "/me/badgepage", "me", new java.util.HashMap<String, Integer>(){{put("tabItemDetail", 9); put("countryCode", 3); put("userId", 3); put("badgeId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/blockUsers", RouteMeta.build(RouteType.ACTIVITY, MyBlockListActivity.class, "/me/blockusers", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/bootloader", RouteMeta.build(RouteType.ACTIVITY, BootloaderActivity.class, "/me/bootloader", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/changeBackground", RouteMeta.build(RouteType.ACTIVITY, ChangeBackgroundActivity.class, "/me/changebackground", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/changeLanguage", RouteMeta.build(RouteType.ACTIVITY, ChangeLanguageActivity.class, "/me/changelanguage", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/changeRegion", RouteMeta.build(RouteType.ACTIVITY, ChangeRegionActivity.class, "/me/changeregion", "me", null, -1, Integer.MIN_VALUE));
    // Here "userId" has tag 8, while the badge route above gives the same key tag 3. Tags are read
    // per route, so changing one does not change the other.
    atlas.put("/me/chatSettings", RouteMeta.build(RouteType.ACTIVITY, ChatSettingsActivity.class, "/me/chatsettings", "me", new java.util.HashMap<String, Integer>(){{put("userId", 8); }}, -1, Integer.MIN_VALUE));
    // The key "targetUserData" also appears on the user center route with the same tag 9, so both
    // routes describe that field with one type.
    atlas.put("/me/chatting", RouteMeta.build(RouteType.ACTIVITY, ChattingActivity.class, "/me/chatting", "me", new java.util.HashMap<String, Integer>(){{put("uid", 8); put("FROM_SOURCE", 8); put("targetUserData", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/draft", RouteMeta.build(RouteType.ACTIVITY, MyDraftActivity.class, "/me/draft", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/editAvatar", RouteMeta.build(RouteType.ACTIVITY, EditAvatarActivity.class, "/me/editavatar", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/editEmail", RouteMeta.build(RouteType.ACTIVITY, EditEmailActivity.class, "/me/editemail", "me", new java.util.HashMap<String, Integer>(){{put("layoutInject", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/editNickPendant", RouteMeta.build(RouteType.ACTIVITY, EditNickPendantActivity.class, "/me/editnickpendant", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/editNickname", RouteMeta.build(RouteType.ACTIVITY, EditNickNameActivity.class, "/me/editnickname", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/editProfile", RouteMeta.build(RouteType.ACTIVITY, EditProfileActivity.class, "/me/editprofile", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/editSignature", RouteMeta.build(RouteType.ACTIVITY, EditSignatureActivity.class, "/me/editsignature", "me", new java.util.HashMap<String, Integer>(){{put("config", 3); }}, -1, Integer.MIN_VALUE));
    // The key "invisibleEmailEdit" uses tag 0, the same tag the forum group gives "fromFollow".
    atlas.put("/me/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/me/feedback", "me", new java.util.HashMap<String, Integer>(){{put("invisibleEmailEdit", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/feedbackIntroduce", RouteMeta.build(RouteType.ACTIVITY, FeedbackInduceActivity.class, "/me/feedbackintroduce", "me", null, -1, Integer.MIN_VALUE));
    // "quoteId" and "recommendType", both tag 8, reappear on the user center route with identical
    // tags.
    atlas.put("/me/followerAndFollowing", RouteMeta.build(RouteType.ACTIVITY, FollowerAndFollowingActivity.class, "/me/followerandfollowing", "me", new java.util.HashMap<String, Integer>(){{put("quoteId", 8); put("recommendType", 8); put("JUMP_FLAGS", 3); put("TARGET_USER", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/introduction", RouteMeta.build(RouteType.ACTIVITY, IntroductionActivity.class, "/me/introduction", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/messages", RouteMeta.build(RouteType.ACTIVITY, MessagesActivity.class, "/me/messages", "me", null, -1, Integer.MIN_VALUE));
    // "fid" and "FID" are both listed; String keys are case-sensitive, so the HashMap holds them
    // as two separate entries and this map ends with three entries, not two.
    atlas.put("/me/myFavorites", RouteMeta.build(RouteType.ACTIVITY, MyFavoritesActivity.class, "/me/myfavorites", "me", new java.util.HashMap<String, Integer>(){{put("fid", 3); put("FID", 3); put("TARGET_LOCATION", 3); }}, -1, Integer.MIN_VALUE));
    // "fid" again carries tag 3 here, matching the favorites route above.
    atlas.put("/me/notificationList", RouteMeta.build(RouteType.ACTIVITY, NotificationListActivity.class, "/me/notificationlist", "me", new java.util.HashMap<String, Integer>(){{put("fid", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/pointsUnlockFun", RouteMeta.build(RouteType.ACTIVITY, PointsFunctionActivity.class, "/me/pointsunlockfun", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/post", RouteMeta.build(RouteType.ACTIVITY, MyPostListActivity.class, "/me/post", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/privacySettings", RouteMeta.build(RouteType.ACTIVITY, PrivacySettingsActivity.class, "/me/privacysettings", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/pushNotification", RouteMeta.build(RouteType.ACTIVITY, PushNotificationActivity.class, "/me/pushnotification", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/replies", RouteMeta.build(RouteType.ACTIVITY, MyRepliesListActivity.class, "/me/replies", "me", null, -1, Integer.MIN_VALUE));
    // Six fields, tying the forum detail route for the most in any single params map.
    // "targetUserData" uses tag 9, "tabPosition" uses 3, and the rest use 8.
    atlas.put("/me/userCenter", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/me/usercenter", "me", new java.util.HashMap<String, Integer>(){{put("tabPosition", 3); put("targetUserData", 9); put("quoteId", 8); put("recommendType", 8); put("FROM_SOURCE_FIELD_KEY", 8); put("myGuildFragment", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/me/userWait", RouteMeta.build(RouteType.ACTIVITY, UserWaitActivity.class, "/me/userwait", "me", new java.util.HashMap<String, Integer>(){{put("layout_id", 3); }}, -1, Integer.MIN_VALUE));
    // Both listed fields, "data" and "bundle", use tag 9.
    atlas.put("/me/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/me/welcome", "me", new java.util.HashMap<String, Integer>(){{put("data", 9); put("bundle", 9); }}, -1, Integer.MIN_VALUE));
    // This route and every route after it in this method pass null, listing no fields.
    atlas.put("/me/xfcActRecordList", RouteMeta.build(RouteType.ACTIVITY, XfcActRecordListActivity.class, "/me/xfcactrecordlist", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/xfcCardBind", RouteMeta.build(RouteType.ACTIVITY, XfcCardBindActivity.class, "/me/xfccardbind", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/xfcManagementDetail", RouteMeta.build(RouteType.ACTIVITY, XfcManagementDetailActivity.class, "/me/xfcmanagementdetail", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/xfcManagementList", RouteMeta.build(RouteType.ACTIVITY, XfcManagementListActivity.class, "/me/xfcmanagementlist", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/xfcProfile", RouteMeta.build(RouteType.ACTIVITY, XfcProfileActivity.class, "/me/xfcprofile", "me", null, -1, Integer.MIN_VALUE));
    atlas.put("/me/xfcQRCode", RouteMeta.build(RouteType.ACTIVITY, XfcVerifyQrCodeActivity.class, "/me/xfcqrcode", "me", null, -1, Integer.MIN_VALUE));
    // After this final put the group has added 42 keys. Any of those keys already in the caller's
    // map is replaced, not duplicated, so the map grows by at most 42.
    atlas.put("/me/xfcVerifyList", RouteMeta.build(RouteType.ACTIVITY, XfcVerifyActListActivity.class, "/me/xfcverifylist", "me", null, -1, Integer.MIN_VALUE));
  }
}
