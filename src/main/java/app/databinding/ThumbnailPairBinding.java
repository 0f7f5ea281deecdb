package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two images under one ConstraintLayout, with viewType recorded per variant.
 */
public final class ThumbnailPairBinding implements ViewBinding {
    public final int viewType;
    public final ConstraintLayout rootLayout;
    public final ImageView imageFirst;
    public final ImageView imageSecond;

    public ThumbnailPairBinding(ConstraintLayout rootLayout, ImageView imageFirst, ImageView imageSecond,
            int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

    /**
     * Every viewType, known or not, returns rootLayout.
     */
    @Override
    public View getRoot() {
        // Every layout variant shares the same root view.
        switch (viewType) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
