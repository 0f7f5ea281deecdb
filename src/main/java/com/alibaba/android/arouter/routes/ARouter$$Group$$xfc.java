/*
 * Adds the two xfc activity routes to the given map, keyed by path, under group "xfc".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mi.global.bbslib.me.ui.XfcActEditActivity;
import com.mi.global.bbslib.me.ui.XfcActManagementListActivity;

import java.util.Map;

/**
 * Route table for the "xfc" group (fan-club activity editing and management); neither screen
 * declares extras.
 */
public class ARouter$$Group$$xfc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries pass null for extras and the same trailing -1 and Integer.MIN_VALUE as every
    // route shown. The key keeps its capitals while the stored path is lower case.
    atlas.put("/xfc/xfcActEdit", RouteMeta.build(RouteType.ACTIVITY, XfcActEditActivity.class, "/xfc/xfcactedit", "xfc", null, -1, Integer.MIN_VALUE));
    atlas.put("/xfc/xfcActManagementList", RouteMeta.build(RouteType.ACTIVITY, XfcActManagementListActivity.class, "/xfc/xfcactmanagementlist", "xfc", null, -1, Integer.MIN_VALUE));
  }
}
