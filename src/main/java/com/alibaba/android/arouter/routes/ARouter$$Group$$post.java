/*
 * Fills the router's map with the activity routes of the "post" group. Each route is keyed by its
 * string as written and stored with a RouteMeta that carries the target activity, a lower-cased
 * copy of the path and the group "post". Where a screen reads extras, the RouteMeta also holds a
 * map from each extra's name to a type code. All 21 entries pass -1 and Integer.MIN_VALUE as their
 * last two arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mi.global.bbslib.postdetail.ui.LoginMiddleActivity;
import com.mi.global.bbslib.postdetail.ui.PostFeedbackActivity;
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity;
import com.mi.global.bbslib.postdetail.ui.PublishActivity;
import com.mi.global.bbslib.postdetail.ui.PublishImageryAwardsActivity;
import com.mi.global.bbslib.postdetail.ui.RelationTopicActivity;
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity;
import com.mi.global.bbslib.postdetail.ui.ReportActivity;
import com.mi.global.bbslib.postdetail.ui.ReportPostActivity;
import com.mi.global.bbslib.postdetail.ui.SearchTopicActivity;
import com.mi.global.bbslib.postdetail.ui.TopicDetailActivity;
import com.mi.global.bbslib.postdetail.ui.TopicListActivity;
import com.mi.global.bbslib.postdetail.ui.UpgradeFeaturesActivity;
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity;
import com.mi.global.bbslib.postdetail.ui.VideoDetailActivity;
import com.mi.global.bbslib.postdetail.ui.WebActivity;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanActivity;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanNewActivity;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthTaskActivity;
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity;
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity;

import java.util.Map;

/**
 * Route table for the "post" group (post and reply details, publishing, topics, search, reports,
 * growth plan, sign-in); every key starts with "/post/" and every entry passes "post" as its group.
 */
public class ARouter$$Group$$post implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each params map is an anonymous HashMap subclass filled in its initializer block. The map
    // key keeps the camel case ("/post/feedBack"), while the path inside the meta is lower-cased
    // ("/post/feedback"). This route declares seven extras.
    atlas.put("/post/feedBack", RouteMeta.build(RouteType.ACTIVITY, PostFeedbackActivity.class, "/post/feedback", "post", new java.util.HashMap<String, Integer>(){{put("actionType", 8); put("reason", 8); put("reasonCode", 3); put("aid", 4); put("commentId", 8); put("userId", 8); put("isPrivateMessage", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/post/growthPlan", RouteMeta.build(RouteType.ACTIVITY, GrowthPlanActivity.class, "/post/growthplan", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/growthPlanNew", RouteMeta.build(RouteType.ACTIVITY, GrowthPlanNewActivity.class, "/post/growthplannew", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/growthTask", RouteMeta.build(RouteType.ACTIVITY, GrowthTaskActivity.class, "/post/growthtask", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/login", RouteMeta.build(RouteType.ACTIVITY, LoginMiddleActivity.class, "/post/login", "post", null, -1, Integer.MIN_VALUE));
    // "/post/newReport" opens ReportPostActivity, while "/post/report" below opens ReportActivity.
    // Both take aid and commentId, but only this route takes isFrom, and only the other takes
    // userId and activityId.
    atlas.put("/post/newReport", RouteMeta.build(RouteType.ACTIVITY, ReportPostActivity.class, "/post/newreport", "post", new java.util.HashMap<String, Integer>(){{put("aid", 4); put("commentId", 8); put("isFrom", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/post/photoDetails", RouteMeta.build(RouteType.ACTIVITY, PhotoDetailsActivity.class, "/post/photodetails", "post", null, -1, Integer.MIN_VALUE));
    // The post detail screen takes four extras: aid, position, commentId and sourceFirstId.
    atlas.put("/post/postDetail", RouteMeta.build(RouteType.ACTIVITY, PostDetailActivity.class, "/post/postdetail", "post", new java.util.HashMap<String, Integer>(){{put("aid", 4); put("position", 3); put("commentId", 8); put("sourceFirstId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/post/publishImageryAwards", RouteMeta.build(RouteType.ACTIVITY, PublishImageryAwardsActivity.class, "/post/publishimageryawards", "post", null, -1, Integer.MIN_VALUE));
    // The publish screen declares eleven extras, more than any other route in this table.
    atlas.put("/post/publishShortContent", RouteMeta.build(RouteType.ACTIVITY, PublishActivity.class, "/post/publishshortcontent", "post", new java.util.HashMap<String, Integer>(){{put("isEdit", 0); put("isVideoPost", 0); put("isEditDraft", 0); put("shareUrl", 8); put("helpPost", 0); put("board", 10); put("topicModel", 10); put("sourceLocation", 8); put("shareDiscoverTid", 4); put("shareDiscoverTitle", 8); put("isImagery", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/post/relationTopic", RouteMeta.build(RouteType.ACTIVITY, RelationTopicActivity.class, "/post/relationtopic", "post", null, -1, Integer.MIN_VALUE));
    // The reply detail screen takes four extras: commentItem, tidType, shareUrl and jsonData.
    atlas.put("/post/replyDetail", RouteMeta.build(RouteType.ACTIVITY, ReplyDetailActivity.class, "/post/replydetail", "post", new java.util.HashMap<String, Integer>(){{put("commentItem", 10); put("tidType", 3); put("shareUrl", 8); put("jsonData", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/post/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/post/report", "post", new java.util.HashMap<String, Integer>(){{put("aid", 4); put("commentId", 8); put("userId", 8); put("activityId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/post/searchAll", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/post/searchall", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/searchTopic", RouteMeta.build(RouteType.ACTIVITY, SearchTopicActivity.class, "/post/searchtopic", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/topic", RouteMeta.build(RouteType.ACTIVITY, TopicListActivity.class, "/post/topic", "post", null, -1, Integer.MIN_VALUE));
    // The topic detail route declares a single extra, topicId.
    atlas.put("/post/topicDetail", RouteMeta.build(RouteType.ACTIVITY, TopicDetailActivity.class, "/post/topicdetail", "post", new java.util.HashMap<String, Integer>(){{put("topicId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/post/upgradeFeature", RouteMeta.build(RouteType.ACTIVITY, UpgradeFeaturesActivity.class, "/post/upgradefeature", "post", null, -1, Integer.MIN_VALUE));
    atlas.put("/post/videoCommentDetail", RouteMeta.build(RouteType.ACTIVITY, VideoCommentDetailActivity.class, "/post/videocommentdetail", "post", new java.util.HashMap<String, Integer>(){{put("jsonIntentData", 8); }}, -1, Integer.MIN_VALUE));
    // The video detail screen takes aid, videoIndex and videoUrl.
    atlas.put("/post/videoDetail", RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity.class, "/post/videodetail", "post", new java.util.HashMap<String, Integer>(){{put("aid", 4); put("videoIndex", 3); put("videoUrl", 8); }}, -1, Integer.MIN_VALUE));
    // Like the other routes with null here, the web view route declares no extras in this table.
    atlas.put("/post/webView", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/post/webview", "post", null, -1, Integer.MIN_VALUE));
  }
}
