package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the recruit module (com.xiaomi.bbs.recruit): the "bbs" group is loaded on its first use.
 */
public class ARouter$$Root$$recruit implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("bbs", ARouter$$Group$$bbs.class);
  }
}
