/*
 * Binds the crop-image screen's views. inflate inflates the layout and passes its root to bind.
 * bind looks up seven required child views in a fixed order and builds the binding from them. The
 * first view not found stops the lookups and throws a NullPointerException naming that view's
 * resource. The fields are final and set once by the constructor, and getRoot returns the root as
 * a ConstraintLayout.
 */
package cropbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.alexvasilkov.gestures.commons.CropAreaView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.VideoSeekBar;
import com.mi.global.bbslib.selector.ui.FixGestureImageView;

/**
 * Views of the sel_activity_crop_image layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivityCropImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageBig;

    @NonNull
    public final CropAreaView imageCropArea;

    @NonNull
    public final VideoSeekBar imageSeekBar;

    @NonNull
    public final ImageView imageSmall;

    @NonNull
    public final FixGestureImageView imageViewCrop;

    @NonNull
    public final CommonTextView tvCancel;

    @NonNull
    public final CommonTextView tvSave;

    /**
     * Takes the views as already found and checks none of them. bind is the path that makes sure
     * each one is non-null before it gets here.
     */
    public ActivityCropImageBinding(@NonNull ConstraintLayout rootView, ImageView imageBig, CropAreaView imageCropArea, VideoSeekBar imageSeekBar, ImageView imageSmall, FixGestureImageView imageViewCrop, CommonTextView tvCancel, CommonTextView tvSave) {
        this.rootView = rootView;
        this.imageBig = imageBig;
        this.imageCropArea = imageCropArea;
        this.imageSeekBar = imageSeekBar;
        this.imageSmall = imageSmall;
        this.imageViewCrop = imageViewCrop;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root. Attaching waits for
        // the next step, so that inflate returns the layout root rather than the parent.
        View root = inflater.inflate(BindingLayoutIds.sel_activity_crop_image, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropImageBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and reaching
        // the throw below. The lookup order decides which view is reported when several are
        // absent.
        missingId: {
            id = BindingIds.imageBig;
            ImageView imageBig = ViewBindings.findChildViewById(rootView, id);
            if (imageBig == null) {
                break missingId;
            }
            id = BindingIds.imageCropArea;
            CropAreaView imageCropArea = ViewBindings.findChildViewById(rootView, id);
            if (imageCropArea == null) {
                break missingId;
            }
            id = BindingIds.imageSeekBar;
            VideoSeekBar imageSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (imageSeekBar == null) {
                break missingId;
            }
            id = BindingIds.imageSmall;
            ImageView imageSmall = ViewBindings.findChildViewById(rootView, id);
            if (imageSmall == null) {
                break missingId;
            }
            id = BindingIds.imageViewCrop;
            FixGestureImageView imageViewCrop = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCrop == null) {
                break missingId;
            }
            id = BindingIds.tvCancel;
            CommonTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = BindingIds.tvSave;
            CommonTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            // Reached only when all seven lookups found a view. The cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new ActivityCropImageBinding((ConstraintLayout) rootView, imageBig, imageCropArea, imageSeekBar, imageSmall, imageViewCrop, tvCancel, tvSave);
        }
        // For example, if imageSmall is absent, id still holds BindingIds.imageSmall, and that
        // resource's name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
