/*
 * Runnable bound to one fragment. Its type code decides whether running it loads the fragment's
 * pending event input into the view model or clears that input.
 */
package com.mi.global.bbslib.postdetail.ui;

import java.util.List;

public final class ImageryAwardsRunnable implements Runnable {
    public final ImageryAwardsOrWebFragment fragment;
    public final int type;

    public ImageryAwardsRunnable(ImageryAwardsOrWebFragment imageryAwardsOrWebFragment, int i) {
        this.type = i;
        this.fragment = imageryAwardsOrWebFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 copies getPendingEventInput() into the view model's inputData. Any other value,
        // for example 1, sets inputData to null.
        switch (this.type) {
            case 0:
                List<String> list = ImageryAwardsOrWebFragment.utmParamNames;
                fragment.getViewModel().inputData = fragment.getPendingEventInput();
                return;
            default:
                List<String> list2 = ImageryAwardsOrWebFragment.utmParamNames;
                fragment.getViewModel().inputData = null;
                return;
        }
    }
}
