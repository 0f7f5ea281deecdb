/*
 * Binds the avatar-crop layout: a progress bar and two zoom buttons under a ConstraintLayout root.
 * inflate inflates the layout and passes the root to bind. bind finds the three views in a fixed
 * order and throws a NullPointerException naming the first one missing. Each binding holds its
 * views for the life of the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the activity_crop_avatar layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivityCropAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar seekBar;

    @NonNull
    public final ImageView ivZoomOut;

    @NonNull
    public final ImageView ivZoomIn;

    /**
     * Stores the views without checking them; bind supplies only non-null ones.
     */
    public ActivityCropAvatarBinding(@NonNull ConstraintLayout rootView, ProgressBar seekBar, ImageView ivZoomOut, ImageView ivZoomIn) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.ivZoomOut = ivZoomOut;
        this.ivZoomIn = ivZoomIn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below, so the layout root, not
        // the parent, is what bind receives.
        View root = inflater.inflate(BindingLayoutIds.activity_crop_avatar, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropAvatarBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // A failed lookup breaks out of this block to the throw. With two views missing, the first
        // in lookup order, seekBar before ivZoomOut before ivZoomIn, is the one reported.
        missingId: {
            id = BindingIds.seekBar;
            ProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            id = BindingIds.ivZoomOut;
            ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (ivZoomOut == null) {
                break missingId;
            }
            id = BindingIds.ivZoomIn;
            ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (ivZoomIn == null) {
                break missingId;
            }
            // Reached only when all three views were found. The root must be a ConstraintLayout or
            // the cast fails.
            return new ActivityCropAvatarBinding((ConstraintLayout) rootView, seekBar, ivZoomOut, ivZoomIn);
        }
        // Turns the id of the missing view into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
