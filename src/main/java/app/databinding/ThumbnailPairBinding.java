/*
 * Binds an existing ConstraintLayout tree holding two ImageViews. bind looks up both children in
 * order, throws naming the first one absent, and records viewType 0; getRoot returns rootLayout
 * whatever viewType holds.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThumbnailPairBinding implements ViewBinding {
    public final int viewType;
    public final ConstraintLayout rootLayout;
    public final ImageView imageFirst;
    public final ImageView imageSecond;

    /**
     * viewType is the last parameter and any int is accepted; bind passes 0.
     */
    public ThumbnailPairBinding(ConstraintLayout rootLayout, ImageView imageFirst, ImageView imageSecond,
            int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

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

    /**
     * rootView must be a ConstraintLayout with both ids among its descendants; the first id not
     * found is named in a NullPointerException.
     */
    public static ThumbnailPairBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.imageFirst;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }
            id = BindingIds.imageSecond;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }
            // viewType is fixed at 0 for every binding built here, and rootView is cast only after
            // both images were found.
            return new ThumbnailPairBinding((ConstraintLayout) rootView, imageFirst, imageSecond, 0);
        }
        // If imageFirst is found but imageSecond is not, id is BindingIds.imageSecond and that
        // name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
