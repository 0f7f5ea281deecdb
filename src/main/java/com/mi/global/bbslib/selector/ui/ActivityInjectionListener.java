/*
 * Runs field injection for one of three selector activities when that activity's context becomes
 * available. Each activity's constructor registers an instance carrying its own fixed index. The
 * listener casts the stored activity to the matching type, sets its injected flag and asks
 * generatedComponent for the injector, so each activity is injected at most once.
 */
package com.mi.global.bbslib.selector.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {

    public final CommonBaseActivity activity;
    /**
     * Picks the target type: 0 is the image selector, 1 the video preview, and every other value
     * the video selector. An activity of the wrong type for its index fails with
     * ClassCastException at the cast.
     */
    public final int index;

    public ActivityInjectionListener(CommonBaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (index) {
            case 0:
                Hilt_ImageSelectorActivity hilt_imageSelectorActivity = (Hilt_ImageSelectorActivity) activity;
                // The flag is set before injecting, so a repeated context callback for the same
                // activity returns without injecting again.
                if (!hilt_imageSelectorActivity.injected) {
                    hilt_imageSelectorActivity.injected = true;
                    ((ImageSelectorInjector) hilt_imageSelectorActivity.generatedComponent()).injectImageSelectorActivity(((ImageSelectorActivity) hilt_imageSelectorActivity));
                    return;
                }
                return;
            case 1:
                Hilt_VideoPreviewActivity hilt_videoPreviewActivity = (Hilt_VideoPreviewActivity) activity;
                if (!hilt_videoPreviewActivity.injected) {
                    hilt_videoPreviewActivity.injected = true;
                    ((VideoPreviewInjector) hilt_videoPreviewActivity.generatedComponent()).injectVideoPreviewActivity(((VideoPreviewActivity) hilt_videoPreviewActivity));
                    return;
                }
                return;
            default:
                Hilt_VideoSelectorActivity hilt_videoSelectorActivity = (Hilt_VideoSelectorActivity) activity;
                if (!hilt_videoSelectorActivity.injected) {
                    hilt_videoSelectorActivity.injected = true;
                    ((VideoSelectorInjector) hilt_videoSelectorActivity.generatedComponent()).injectVideoSelectorActivity(((VideoSelectorActivity) hilt_videoSelectorActivity));
                    return;
                }
                return;
        }
    }

}
