package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the postdetail module: the "post", "proposal" and "thread" groups are loaded on
 * their first use.
 */
public class ARouter$$Root$$postdetail implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("post", ARouter$$Group$$post.class);
    routes.put("proposal", ARouter$$Group$$proposal.class);
    routes.put("thread", ARouter$$Group$$thread.class);
  }
}
