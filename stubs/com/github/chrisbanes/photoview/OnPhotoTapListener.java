// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served here): told of a tap on the
// photo, with the tap point as a fraction (0..1) of the shown image's width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
