/*
 * Adapts a Kotlin function into an item exposure listener that answers only the upload query; the
 * exposure, in-screen and item-upload callbacks do nothing.
 */
package com.mi.global.bbslib.commonbiz.extentions;

import com.chad.library.adapter.base2.util.RvItemExposureListener;

import java.util.List;

public final class UploadFilterExposureListener implements RvItemExposureListener.IOnExposureListener {
    public final kotlin.jvm.functions.Function1 uploadFilter;

    public UploadFilterExposureListener(kotlin.jvm.functions.Function1 uploadFilter) {
        this.uploadFilter = uploadFilter;
    }

    @Override
    public final void onExposure(int position) {
    }

    @Override
    public final void onItemInScreen(int position) {
    }

    @Override
    public final boolean onUpload(List list) {
        // The function alone decides the answer, and it must return a Boolean: a null result fails
        // on unboxing and any other type fails the cast.
        return ((Boolean) uploadFilter.invoke(list)).booleanValue();
    }

    @Override
    public final void onItemUpload() {
    }
}
