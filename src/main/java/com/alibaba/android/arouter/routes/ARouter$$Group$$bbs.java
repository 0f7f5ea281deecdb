/*
 * Registers the seven activity routes of the "bbs" group into a map the caller passes in. Each
 * call to loadInto builds a new RouteMeta per route and puts it under its mixed-case path. The
 * path is stored again inside the RouteMeta in lower case, and the group name is given as "bbs".
 * Calling loadInto twice puts equal entries over the earlier ones, because Map.put replaces by
 * key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xiaomi.bbs.recruit.view.EventAgreementActivity;
import com.xiaomi.bbs.recruit.view.EventAnswerActivity;
import com.xiaomi.bbs.recruit.view.EventApplyActivity;
import com.xiaomi.bbs.recruit.view.EventApplySuccessActivity;
import com.xiaomi.bbs.recruit.view.EventDetailActivity;
import com.xiaomi.bbs.recruit.view.UserRecruitCenterActivity;
import com.xiaomi.bbs.recruit.view.WebCommonAty;

import java.util.Map;

public class ARouter$$Group$$bbs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map names each field that the target reads, paired with an integer type tag defined by
    // the router library. The double-brace form builds a new anonymous HashMap subclass on every
    // call.
    atlas.put("/bbs/recruit/view/EventAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, EventAgreementActivity.class, "/bbs/recruit/view/eventagreementactivity", "bbs", new java.util.HashMap<String, Integer>(){{put("order", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/bbs/recruit/view/EventAnswerActivity", RouteMeta.build(RouteType.ACTIVITY, EventAnswerActivity.class, "/bbs/recruit/view/eventansweractivity", "bbs", new java.util.HashMap<String, Integer>(){{put("topic", 3); put("eventId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/bbs/recruit/view/EventApplyActivity", RouteMeta.build(RouteType.ACTIVITY, EventApplyActivity.class, "/bbs/recruit/view/eventapplyactivity", "bbs", new java.util.HashMap<String, Integer>(){{put("info", 9); }}, -1, Integer.MIN_VALUE));
    // A null params map means this route lists no field names at all.
    atlas.put("/bbs/recruit/view/EventApplySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, EventApplySuccessActivity.class, "/bbs/recruit/view/eventapplysuccessactivity", "bbs", null, -1, Integer.MIN_VALUE));
    atlas.put("/bbs/recruit/view/EventDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EventDetailActivity.class, "/bbs/recruit/view/eventdetailactivity", "bbs", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/bbs/recruit/view/UserRecruitCenterActivity", RouteMeta.build(RouteType.ACTIVITY, UserRecruitCenterActivity.class, "/bbs/recruit/view/userrecruitcenteractivity", "bbs", null, -1, Integer.MIN_VALUE));
    atlas.put("/bbs/recruit/view/WebCommonAty", RouteMeta.build(RouteType.ACTIVITY, WebCommonAty.class, "/bbs/recruit/view/webcommonaty", "bbs", new java.util.HashMap<String, Integer>(){{put("url", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
