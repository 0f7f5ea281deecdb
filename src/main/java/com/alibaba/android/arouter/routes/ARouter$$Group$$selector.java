/*
 * Fills the given map with the six selector screens, each an activity route in group "selector".
 * Each entry is keyed by its camel-case path but stores an all-lower-case copy as the route's
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mi.global.bbslib.selector.ui.CropAvatarActivity;
import com.mi.global.bbslib.selector.ui.ImagePreviewActivity;
import com.mi.global.bbslib.selector.ui.ImagePreviewNewActivity;
import com.mi.global.bbslib.selector.ui.ImageSelectorActivity;
import com.mi.global.bbslib.selector.ui.VideoPreviewActivity;
import com.mi.global.bbslib.selector.ui.VideoSelectorActivity;

import java.util.Map;

/**
 * Route table for the "selector" group (image and video pickers, previews, avatar crop). Only
 * the previews declare extras: imagePreview's lists (serializable), index (int) and flag
 * (boolean), videoPreview's path (string).
 */
public class ARouter$$Group$$selector implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path differ only in case, for example "/selector/cropAvatar" against
    // "/selector/cropavatar". Editing one leaves the other as it was, so change both together. A
    // null extras map means the screen declares no extras.
    atlas.put("/selector/cropAvatar", RouteMeta.build(RouteType.ACTIVITY, CropAvatarActivity.class, "/selector/cropavatar", "selector", null, -1, Integer.MIN_VALUE));
    atlas.put("/selector/imageNewPreview", RouteMeta.build(RouteType.ACTIVITY, ImagePreviewNewActivity.class, "/selector/imagenewpreview", "selector", null, -1, Integer.MIN_VALUE));
    // Each call builds a new anonymous HashMap subclass holding four extras. Both list keys share
    // code 9, showIndex has 3 and isShowAnim has 0.
    atlas.put("/selector/imagePreview", RouteMeta.build(RouteType.ACTIVITY, ImagePreviewActivity.class, "/selector/imagepreview", "selector", new java.util.HashMap<String, Integer>(){{put("imageList", 9); put("showIndex", 3); put("isShowAnim", 0); put("imageParamsList", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/selector/imageSelector", RouteMeta.build(RouteType.ACTIVITY, ImageSelectorActivity.class, "/selector/imageselector", "selector", null, -1, Integer.MIN_VALUE));
    // videoPath, with code 8, is the only extra, while the selector entries on either side pass
    // null.
    atlas.put("/selector/videoPreview", RouteMeta.build(RouteType.ACTIVITY, VideoPreviewActivity.class, "/selector/videopreview", "selector", new java.util.HashMap<String, Integer>(){{put("videoPath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/selector/videoSelector", RouteMeta.build(RouteType.ACTIVITY, VideoSelectorActivity.class, "/selector/videoselector", "selector", null, -1, Integer.MIN_VALUE));
  }
}
