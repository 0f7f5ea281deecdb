/*
 * Registers one activity route into the caller's map under the mixed-case key "/app/mainPage". The
 * RouteMeta stores the same path lower-cased, the group "app", and three named fields with integer
 * type tags.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mi.global.bbs.BBSMainActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/mainPage", RouteMeta.build(RouteType.ACTIVITY, BBSMainActivity.class, "/app/mainpage", "app", new java.util.HashMap<String, Integer>(){{put("label", 8); put("fragId", 3); put("fromPage", 8); }}, -1, Integer.MIN_VALUE));
  }
}
