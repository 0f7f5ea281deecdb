/*
 * Registers the three thread-group activities in the given map, keyed by path. Each entry names
 * the extras its screen takes, each with a kind code from the same scheme as the other tables (4
 * long, 8 string, 0 boolean).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mi.global.bbslib.postdetail.event.EventApplyUsersActivity;
import com.mi.global.bbslib.postdetail.event.EventSignUpActivity;
import com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity;

import java.util.Map;

/**
 * Route table for the "thread" group (an event post's sign-up form and its list of applicants, and
 * the thread editor).
 */
public class ARouter$$Group$$thread implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The applicants list takes only aid, a long. The sign-up route below takes the same aid plus
    // event and authorId.
    atlas.put("/thread/event/applyusers", RouteMeta.build(RouteType.ACTIVITY, EventApplyUsersActivity.class, "/thread/event/applyusers", "thread", new java.util.HashMap<String, Integer>(){{put("aid", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/thread/event/signup", RouteMeta.build(RouteType.ACTIVITY, EventSignUpActivity.class, "/thread/event/signup", "thread", new java.util.HashMap<String, Integer>(){{put("event", 10); put("aid", 4); put("authorId", 8); }}, -1, Integer.MIN_VALUE));
    // The publisher takes eight extras: four boolean flags (isEdit, isEditDraft, isPollThread,
    // isVideoPost), aid as a long, sourceLocation as a string, and board and topicModel under code
    // 10. The key keeps "publishContent" in camel case while the stored path is lower case.
    atlas.put("/thread/publishContent", RouteMeta.build(RouteType.ACTIVITY, ThreadPublishActivity.class, "/thread/publishcontent", "thread", new java.util.HashMap<String, Integer>(){{put("isEdit", 0); put("isEditDraft", 0); put("isPollThread", 0); put("isVideoPost", 0); put("aid", 4); put("board", 10); put("topicModel", 10); put("sourceLocation", 8); }}, -1, Integer.MIN_VALUE));
  }
}
