/*
 * Registers the single "discover" group route, "/discover/miuiPage", into the caller's map. It
 * lists no params, and its priority -1 and extra Integer.MIN_VALUE match the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mi.global.bbslib.discover.ui.MIUIActivity;

import java.util.Map;

public class ARouter$$Group$$discover implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/discover/miuiPage", RouteMeta.build(RouteType.ACTIVITY, MIUIActivity.class, "/discover/miuipage", "discover", null, -1, Integer.MIN_VALUE));
  }
}
