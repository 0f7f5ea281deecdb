/*
 * Binds the image preview layout's root and five child views to typed fields. inflate creates the
 * layout and passes its root to bind, which finds each child by id in a fixed order and either
 * returns a complete binding or throws, naming the first id it could not find. The constructor
 * sets the fields once and nothing changes them afterwards.
 */
package selectorbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the image_preview layout, looked up by id when the layout is inflated or bound.
 */
public final class ImagePreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final ImageView ivShowWebp;

    @NonNull
    public final FrameLayout ivShowLocWebp;

    @NonNull
    public final ConstraintLayout clParent;

    public ImagePreviewBinding(@NonNull ConstraintLayout rootView, ViewPager2 viewPager, ImageView ivSave, ImageView ivShowWebp, FrameLayout ivShowLocWebp, ConstraintLayout clParent) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.ivSave = ivSave;
        this.ivShowWebp = ivShowWebp;
        this.ivShowLocWebp = ivShowLocWebp;
        this.clParent = clParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no parent layout params are applied and nothing is attached.
     */
    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards lets the parent
        // supply layout params while bind still receives the inflated root rather than the parent;
        // a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(BindingLayoutIds.image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePreviewBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below; control
        // leaves the block normally only through the return at its end.
        missingId: {
            id = BindingIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = BindingIds.ivSave;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }
            id = BindingIds.ivShowWebp;
            ImageView ivShowWebp = ViewBindings.findChildViewById(rootView, id);
            if (ivShowWebp == null) {
                break missingId;
            }
            id = BindingIds.ivShowLocWebp;
            FrameLayout ivShowLocWebp = ViewBindings.findChildViewById(rootView, id);
            if (ivShowLocWebp == null) {
                break missingId;
            }
            id = BindingIds.cl_parent;
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
            if (clParent == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // raises ClassCastException rather than the missing-view error.
            return new ImagePreviewBinding((ConstraintLayout) rootView, viewPager, ivSave, ivShowWebp, ivShowLocWebp, clParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
