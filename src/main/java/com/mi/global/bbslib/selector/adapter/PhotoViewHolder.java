/*
 * Holds one PhotoView as a RecyclerView row; the PhotoView is the item's root view and is kept in
 * a final field for binding.
 */
package com.mi.global.bbslib.selector.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final PhotoView photoView;

    public PhotoViewHolder(PhotoView photoView) {
        super(photoView);
        this.photoView = photoView;
    }

}
