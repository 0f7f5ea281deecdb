/*
 * Adds the five activity routes of the "forum" group to the caller's map. Each is keyed by its
 * mixed-case path, and a lower-cased copy of that path is kept inside the RouteMeta. Only the
 * forum detail route lists params; the other four pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mi.global.bbslib.forum.ui.EditJoinXfcInfoActivity;
import com.mi.global.bbslib.forum.ui.ForumDetailActivity;
import com.mi.global.bbslib.forum.ui.SelectForumActivity;
import com.mi.global.bbslib.forum.ui.XfcActDetailActivity;
import com.mi.global.bbslib.forum.ui.XfcAgreementActivity;

import java.util.Map;

public class ARouter$$Group$$forum implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This route lists six fields. Here "fid" carries tag 4, while the same key maps to 3 on the
    // "me" group's favorites route, so a tag belongs to one route's field, not to the key name
    // everywhere.
    atlas.put("/forum/forumDetail", RouteMeta.build(RouteType.ACTIVITY, ForumDetailActivity.class, "/forum/forumdetail", "forum", new java.util.HashMap<String, Integer>(){{put("forum_id", 4); put("targetFragment", 3); put("topicId", 4); put("fromFollow", 0); put("jumpType", 3); put("fid", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/forum/selectForum", RouteMeta.build(RouteType.ACTIVITY, SelectForumActivity.class, "/forum/selectforum", "forum", null, -1, Integer.MIN_VALUE));
    atlas.put("/forum/xfcActivityDetail", RouteMeta.build(RouteType.ACTIVITY, XfcActDetailActivity.class, "/forum/xfcactivitydetail", "forum", null, -1, Integer.MIN_VALUE));
    atlas.put("/forum/xfcAgreement", RouteMeta.build(RouteType.ACTIVITY, XfcAgreementActivity.class, "/forum/xfcagreement", "forum", null, -1, Integer.MIN_VALUE));
    atlas.put("/forum/xfcEditJoinInfo", RouteMeta.build(RouteType.ACTIVITY, EditJoinXfcInfoActivity.class, "/forum/xfceditjoininfo", "forum", null, -1, Integer.MIN_VALUE));
  }
}
