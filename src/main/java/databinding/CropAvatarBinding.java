/*
 * Inflates or binds the crop_avatar layout and holds ten child views: a CropAreaView, a
 * GestureImageView, a BubbleSeekBar, four FrameLayouts, two plain Views and a ProgressBar. bind
 * searches for them one after another beneath the root, in the order the fields are declared. It
 * stops at the first id it cannot find and throws with that id's resource name. When every lookup
 * succeeds, the constructor receives the views by position, so its parameter order is tied to the
 * call in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.commons.CropAreaView;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.mi.global.bbslib.selector.ui.BubbleSeekBar;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the crop_avatar layout, looked up by id when the layout is inflated or bound.
 */
public final class CropAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CropAreaView cropAreaView;

    @NonNull
    public final GestureImageView imageView;

    @NonNull
    public final BubbleSeekBar seekBar;

    @NonNull
    public final FrameLayout cropView;

    @NonNull
    public final FrameLayout backView;

    @NonNull
    public final FrameLayout zoomInView;

    @NonNull
    public final FrameLayout zoomOutView;

    @NonNull
    public final View progressThumb;

    @NonNull
    public final View progressTrack;

    @NonNull
    public final ProgressBar scaleProgress;

    /**
     * Several parameters share a type, four FrameLayouts and two Views, so reordering them would
     * still compile yet swap views; bind passes them in this same order.
     */
    public CropAvatarBinding(@NonNull ConstraintLayout rootView, CropAreaView cropAreaView, GestureImageView imageView, BubbleSeekBar seekBar, FrameLayout cropView, FrameLayout backView, FrameLayout zoomInView, FrameLayout zoomOutView, View progressThumb, View progressTrack, ProgressBar scaleProgress) {
        this.rootView = rootView;
        this.cropAreaView = cropAreaView;
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.cropView = cropView;
        this.backView = backView;
        this.zoomInView = zoomInView;
        this.zoomOutView = zoomOutView;
        this.progressThumb = progressThumb;
        this.progressTrack = progressTrack;
        this.scaleProgress = scaleProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only for layout params; the root is attached by addView below
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.crop_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropAvatarBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // The search order is cropAreaView, imageView, seekBar, cropView, backView, zoomInView,
        // zoomOutView, progressThumb, progressTrack, scaleProgress. A layout missing both backView
        // and scaleProgress fails on backView, the fifth lookup, and never reaches the rest.
        missingId: {
            id = BindingIds.cropAreaView;
            CropAreaView cropAreaView = ViewBindings.findChildViewById(rootView, id);
            if (cropAreaView == null) {
                break missingId;
            }
            id = BindingIds.imageView;
            // The found view must be a GestureImageView; assigning a view of another class to this
            // typed local throws ClassCastException.
            GestureImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = BindingIds.seekBar;
            BubbleSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            id = BindingIds.cropView;
            FrameLayout cropView = ViewBindings.findChildViewById(rootView, id);
            if (cropView == null) {
                break missingId;
            }
            id = BindingIds.backView;
            FrameLayout backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }
            id = BindingIds.zoomInView;
            FrameLayout zoomInView = ViewBindings.findChildViewById(rootView, id);
            if (zoomInView == null) {
                break missingId;
            }
            id = BindingIds.zoomOutView;
            FrameLayout zoomOutView = ViewBindings.findChildViewById(rootView, id);
            if (zoomOutView == null) {
                break missingId;
            }
            id = BindingIds.progressThumb;
            // progressThumb and progressTrack are accepted as any View, so only their presence is
            // checked, not their class.
            View progressThumb = ViewBindings.findChildViewById(rootView, id);
            if (progressThumb == null) {
                break missingId;
            }
            id = BindingIds.progressTrack;
            View progressTrack = ViewBindings.findChildViewById(rootView, id);
            if (progressTrack == null) {
                break missingId;
            }
            id = BindingIds.scaleProgress;
            // scaleProgress is the last lookup, so reaching the return below means all ten were
            // found.
            ProgressBar scaleProgress = ViewBindings.findChildViewById(rootView, id);
            if (scaleProgress == null) {
                break missingId;
            }
            return new CropAvatarBinding((ConstraintLayout) rootView, cropAreaView, imageView, seekBar, cropView, backView, zoomInView, zoomOutView, progressThumb, progressTrack, scaleProgress);
        }
        // getResourceName turns the numeric id left by the failed lookup into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
