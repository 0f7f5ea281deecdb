/*
 * Holds one PhotoView as a RecyclerView row; the same PhotoView is both the row's root view and
 * its exposed final field.
 */
package com.mi.global.bbslib.selector.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoPagerViewHolder extends RecyclerView.ViewHolder {

    public final PhotoView photoView;

    public PhotoPagerViewHolder(PhotoView photoView) {
        super(photoView);
        this.photoView = photoView;
    }

}
