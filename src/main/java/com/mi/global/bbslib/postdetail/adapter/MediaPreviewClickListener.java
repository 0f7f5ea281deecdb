/*
 * Opens the image previewer for a single image when clicked. The stored image view is used as the
 * source view, and the clicked view is ignored. The mode changes only two things. First, only mode
 * 0 turns a null URL into an empty string. Second, it sets the last number passed to the
 * previewer: 8 in modes 0, 1 and 4 and in the default case, and 12 in modes 2 and 3.
 */
package com.mi.global.bbslib.postdetail.adapter;

import android.view.View;

import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper;
import com.mi.global.bbslib.commonbiz.view.GifImageView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class MediaPreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final String imageUrl;
    public final GifImageView imageView;

    /**
     * The URL may be null. Only mode 0 replaces it before building the list.
     */
    public MediaPreviewClickListener(String imageUrl, GifImageView imageView, int mode) {
        this.mode = mode;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        String value = this.imageUrl;
        // The stored view, not the clicked v, is handed to the previewer as its source view.
        GifImageView view = this.imageView;
        switch (this.mode) {
            case 0:
                new ArrayList<>();
                // The preview starts at index 0, the only entry, because the list holds exactly
                // one URL.
                ImagePreviewHelper.showImagePreviewDefault(CollectionsKt.arrayListOf(new String[]{value == null ? "" : value}),
                        CollectionsKt.arrayListOf(new View[]{view}), 0, 8);
                return;
            case 1:
                new ArrayList<>();
                // Outside mode 0, a null URL goes into the list unchanged, as a null element.
                ImagePreviewHelper.showImagePreviewDefault(CollectionsKt.arrayListOf(new String[]{value}), CollectionsKt.arrayListOf(new View[]{view}), 0, 8);
                return;
            case 2:
                new ArrayList<>();
                // Modes 2 and 3 differ from the others only in passing 12 instead of 8.
                ImagePreviewHelper.showImagePreviewDefault(CollectionsKt.arrayListOf(new String[]{value}), CollectionsKt.arrayListOf(new View[]{view}), 0, 12);
                return;
            case 3:
                new ArrayList<>();
                ImagePreviewHelper.showImagePreviewDefault(CollectionsKt.arrayListOf(new String[]{value}), CollectionsKt.arrayListOf(new View[]{view}), 0, 12);
                return;
            case 4:
                new ArrayList<>();
                ImagePreviewHelper.showImagePreviewDefault(CollectionsKt.arrayListOf(new String[]{value}), CollectionsKt.arrayListOf(new View[]{view}), 0, 8);
                return;
            default:
                new ArrayList<>();
                ImagePreviewHelper.showImagePreviewDefault(CollectionsKt.arrayListOf(new String[]{value}), CollectionsKt.arrayListOf(new View[]{view}), 0, 8);
                return;
        }
    }
}
