package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two image views with no container of their own.
 */
public final class ImagePairBinding implements ViewBinding {
    public final ImageView imageFirst;
    public final ImageView imageSecond;

    public ImagePairBinding(ImageView imageFirst, ImageView imageSecond) {
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

    /**
     * The first image view doubles as the root.
     */
    @Override
    public View getRoot() {
        return imageFirst;
    }
}
