/*
 * Opens the image previewer for a whole list of images when a view is clicked. The clicked view is
 * passed as the only source view, and the preview starts at index 0. All three modes make the
 * identical call.
 */
package com.mi.global.bbslib.postdetail.adapter;

import android.view.View;

import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class ImageListClickListener implements View.OnClickListener {
    public final int mode;
    public final ArrayList images;

    public ImageListClickListener(int mode, ArrayList images) {
        this.mode = mode;
        this.images = images;
    }

    @Override
    public final void onClick(View v) {
        ArrayList list = this.images;
        switch (this.mode) {
            case 0: {
                new ArrayList();
                // Index 0 means the preview opens on the first image of the list, whatever view
                // was clicked. The final 12 is the same in every mode.
                ImagePreviewHelper.showImagePreviewDefault(list, CollectionsKt.arrayListOf(new View[]{v}), 0, 12);
                return;
            }
            case 1: {
                new ArrayList();
                ImagePreviewHelper.showImagePreviewDefault(list, CollectionsKt.arrayListOf(new View[]{v}), 0, 12);
                return;
            }
            default: {
                new ArrayList();
                ImagePreviewHelper.showImagePreviewDefault(list, CollectionsKt.arrayListOf(new View[]{v}), 0, 12);
                return;
            }
        }
    }
}
