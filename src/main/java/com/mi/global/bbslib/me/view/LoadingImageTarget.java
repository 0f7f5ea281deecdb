/*
 * Coil target for the remote image of a chat message. When the image loads, it sizes the
 * LoadingImageView's image to the bitmap's aspect ratio within the view's width bounds. It then
 * stores the bitmap and the layout params on the message and loads the bitmap into the view.
 */
package com.mi.global.bbslib.me.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel;

public final class LoadingImageTarget extends coil.target.ImageViewTarget {
    public final Context context;
    public final ChatHistoryListModel.Data.MsgItem item;
    public final LoadingImageView loadingView;
    public LoadingImageTarget(LoadingImageView loadingImageView, ImageView imageView, ChatHistoryListModel.Data.MsgItem msgItem, Context context) {
        super(imageView);
        this.loadingView = loadingImageView;
        this.item = msgItem;
        this.context = context;
    }

    /**
     * Overrides ImageViewTarget.onSuccess without calling super, so the drawable is not set
     * directly; the image arrives through the second request below. A non-bitmap drawable or a
     * zero-sized bitmap changes nothing and leaves the progress bar showing.
     */
    @Override
    public final void onSuccess(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width > 0 && height > 0) {
                LoadingImageView loadingImageView = this.loadingView;
                // Width is clamped into [minWidth, maxWidth] and height follows the ratio. With
                // bounds 432 to 720, a 1440x960 bitmap gives 720x480 and a 200x400 bitmap gives
                // 432x864.
                int targetWidth = width > loadingImageView.maxWidth ? loadingImageView.maxWidth : width;
                if (targetWidth < loadingImageView.minWidth) {
                    targetWidth = loadingImageView.minWidth;
                }
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) loadingImageView.imageView.getLayoutParams();
                lp.width = targetWidth;
                lp.height = (int) (((targetWidth * height) * 1.0d) / width);
                loadingImageView.imageView.setLayoutParams(lp);
                // The item stores the same LayoutParams object the view uses, not a copy.
                this.item.setBitmap(bitmap);
                this.item.setLayoutParams(lp);
                ImageLoader imageLoader = Coil.imageLoader(this.context);
                ImageRequest.Builder builder = new ImageRequest.Builder(this.context);
                builder.data(bitmap);
                builder.target(loadingImageView.imageView);
                ImageRequest request = builder.build();
                imageLoader.enqueue(request);
                loadingImageView.imageView.setVisibility(View.VISIBLE);
                loadingImageView.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
