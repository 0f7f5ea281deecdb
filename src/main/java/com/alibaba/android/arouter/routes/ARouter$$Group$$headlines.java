/*
 * Fills the caller's map with the eight "headlines" group routes, all of them activities. Every
 * entry follows one pattern: the map key keeps camel case, the RouteMeta path is the same string
 * lower-cased, and the group argument equals the path's first segment. A new route added here
 * should keep that pattern. Six of the routes list no fields and pass null for the params map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mi.global.bbslib.headlines.ui.AlbumFeedActivity;
import com.mi.global.bbslib.headlines.ui.HeadLineMoreActivity;
import com.mi.global.bbslib.headlines.ui.HeadlinesAlbumActivity;
import com.mi.global.bbslib.headlines.ui.NotificationActivity;
import com.mi.global.bbslib.headlines.ui.PrivacyPolicyActivity;
import com.mi.global.bbslib.headlines.ui.SignActivity;
import com.mi.global.bbslib.headlines.ui.SplashActivity;
import com.mi.global.bbslib.headlines.ui.StartupActivity;

import java.util.Map;

public class ARouter$$Group$$headlines implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path are identical here because "/headlines/album" has no capital letters; by
    // contrast, "/headlines/albumFeed" below is stored as "/headlines/albumfeed".
    atlas.put("/headlines/album", RouteMeta.build(RouteType.ACTIVITY, HeadlinesAlbumActivity.class, "/headlines/album", "headlines", null, -1, Integer.MIN_VALUE));
    atlas.put("/headlines/albumFeed", RouteMeta.build(RouteType.ACTIVITY, AlbumFeedActivity.class, "/headlines/albumfeed", "headlines", null, -1, Integer.MIN_VALUE));
    atlas.put("/headlines/checkIn", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/headlines/checkin", "headlines", null, -1, Integer.MIN_VALUE));
    atlas.put("/headlines/moreAll", RouteMeta.build(RouteType.ACTIVITY, HeadLineMoreActivity.class, "/headlines/moreall", "headlines", null, -1, Integer.MIN_VALUE));
    atlas.put("/headlines/notification", RouteMeta.build(RouteType.ACTIVITY, NotificationActivity.class, "/headlines/notification", "headlines", null, -1, Integer.MIN_VALUE));
    // Only the privacy policy and splash routes list a field, one each. Both use type tag 8, so
    // their two values share one type.
    atlas.put("/headlines/privacyPolicy", RouteMeta.build(RouteType.ACTIVITY, PrivacyPolicyActivity.class, "/headlines/privacypolicy", "headlines", new java.util.HashMap<String, Integer>(){{put("uri", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/headlines/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/headlines/splash", "headlines", new java.util.HashMap<String, Integer>(){{put("login_bundle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/headlines/startup", RouteMeta.build(RouteType.ACTIVITY, StartupActivity.class, "/headlines/startup", "headlines", null, -1, Integer.MIN_VALUE));
  }
}
