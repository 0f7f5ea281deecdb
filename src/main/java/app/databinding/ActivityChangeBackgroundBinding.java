/*
 * Binds the activity_change_background layout. inflate builds the view tree, and bind finds the
 * default button, the upload button and the tip view in that order. bind throws on the first view
 * that is absent, naming its resource id. The returned object keeps the ConstraintLayout root and
 * the three text views as final fields, which callers read after inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the activity_change_background layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivityChangeBackgroundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTextView defaultButton;

    @NonNull
    public final CommonTextView uploadButton;

    /** The anchor of the upload-limit tip (a snackbar shown over the screen's bottom). */
    @NonNull
    public final CommonTextView tipView;

    public ActivityChangeBackgroundBinding(@NonNull ConstraintLayout rootView, CommonTextView defaultButton, CommonTextView uploadButton, CommonTextView tipView) {
        this.rootView = rootView;
        this.defaultButton = defaultButton;
        this.uploadButton = uploadButton;
        this.tipView = tipView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the root is neither attached nor given
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent;
        // when attaching, the root is added explicitly on the next lines.
        View root = inflater.inflate(BindingLayoutIds.activity_change_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeBackgroundBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // The lookups run in field order. For example, if the upload button is absent, id
            // still holds BindingIds.uploadButton when the loop breaks out, and that id is what
            // the exception message names.
            id = BindingIds.defaultButton;
            CommonTextView defaultButton = ViewBindings.findChildViewById(rootView, id);
            if (defaultButton == null) {
                break missingId;
            }
            id = BindingIds.uploadButton;
            CommonTextView uploadButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadButton == null) {
                break missingId;
            }
            id = BindingIds.tipView;
            CommonTextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }
            // All three views were found. The cast requires the layout root to be a
            // ConstraintLayout.
            return new ActivityChangeBackgroundBinding((ConstraintLayout) rootView, defaultButton, uploadButton, tipView);
        }
        // Reached only through a break from the labeled block, with id set to the view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
