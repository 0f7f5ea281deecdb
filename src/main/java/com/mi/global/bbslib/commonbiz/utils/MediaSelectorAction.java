/*
 * A Kotlin no-argument function that opens a media picker screen through RouteNavigator and asks
 * for a result. When isVideo is set it opens the video picker. Otherwise it opens the image picker
 * with the configured maximum count, the items already chosen and a flag that hides the take-photo
 * option. The two branches pass different request codes, 9998 for video and 9999 for images, so a
 * returned result can be matched to the picker that produced it.
 */
package com.mi.global.bbslib.commonbiz.utils;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import router.RouteNavigator;

public final class MediaSelectorAction implements Function0 {
    public final CommonBaseActivity activity;
    public final boolean hideTakePhoto;
    public final boolean isVideo;
    public final ImagePreviewHelper selectorConfig;

    public MediaSelectorAction(boolean isVideo, CommonBaseActivity activity, ImagePreviewHelper selectorConfig, boolean hideTakePhoto) {
        this.isVideo = isVideo;
        this.activity = activity;
        this.selectorConfig = selectorConfig;
        this.hideTakePhoto = hideTakePhoto;
    }

    @Override
    public final Object invoke() {
        boolean isVideo = this.isVideo;
        CommonBaseActivity activity = this.activity;
        if (isVideo) {
            RouteNavigator.getInstance().getClass();
            RouteNavigator.build("/selector/videoSelector").navigation(activity, 9998);
        } else {
            RouteNavigator.getInstance().getClass();
            RouteNavigator.build("/selector/imageSelector")
                    .withInt("paramMaxCount", this.selectorConfig.maxCount)
                    .withParcelableArrayList("paramSelectedList", (java.util.ArrayList) this.selectorConfig.listeners)
                    .withBoolean("isHideTakePhoto", this.hideTakePhoto)
                    .navigation(activity, 9999);
        }
        // Returns Unit because Function0.invoke must return a value.
        return Unit.INSTANCE;
    }
}
