package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mi.global.bbslib.postdetail.ui.ProposalCenterActivity;
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity;
import com.mi.global.bbslib.postdetail.ui.ProposalEditActivity;

import java.util.Map;

/**
 * Route table for the "proposal" group (proposal detail and the proposal editor).
 */
public class ARouter$$Group$$proposal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/proposal/center", RouteMeta.build(RouteType.ACTIVITY, ProposalCenterActivity.class, "/proposal/center", "proposal", null, -1, Integer.MIN_VALUE));
    atlas.put("/proposal/create", RouteMeta.build(RouteType.ACTIVITY, ProposalEditActivity.class, "/proposal/create", "proposal", new java.util.HashMap<String, Integer>(){{put("thread_id", 4); }}, -1, Integer.MIN_VALUE));
    // "proposal_id" is the extra of the comments base (AbsCommentsActivity$$ARouter$$Autowired reads it
    // as a long); the screen reads it with getLongExtra.
    atlas.put("/proposal/info", RouteMeta.build(RouteType.ACTIVITY, ProposalDetailActivity.class, "/proposal/info", "proposal", new java.util.HashMap<String, Integer>(){{put("proposal_id", 4); }}, -1, Integer.MIN_VALUE));
  }
}
