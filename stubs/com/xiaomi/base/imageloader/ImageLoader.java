// Stand-in for the maker's base library (com.xiaomi.base, not served here): loads an image by URL into a view (hands on
// to Glide).
package com.xiaomi.base.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    public void url(String url, ImageView view) {
        if (view != null) {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }
}
