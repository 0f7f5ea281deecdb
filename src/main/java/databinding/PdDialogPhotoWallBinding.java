/*
 * Wraps the pd_dialog_photo_wall layout, which holds an alert text and a close area, as typed
 * fields. inflate builds the tree and passes it to bind. bind finds both children by id,
 * alertContent first, and throws with the name of the first one missing. Nothing beyond the view
 * references is kept.
 */
package databinding;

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
 * Views of the pd_dialog_photo_wall layout, looked up by id when the layout is inflated or bound.
 */
public final class PdDialogPhotoWallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTextView alertContent;

    @NonNull
    public final ConstraintLayout close;

    public PdDialogPhotoWallBinding(@NonNull ConstraintLayout rootView, CommonTextView alertContent, ConstraintLayout close) {
        this.rootView = rootView;
        this.alertContent = alertContent;
        this.close = close;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdDialogPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout params declared on the root are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdDialogPhotoWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only to create layout params. attachToParent true needs a non-null
        // parent, or addView throws.
        View root = inflater.inflate(BindingLayoutIds.pd_dialog_photo_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdDialogPhotoWallBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Only the first missing id is reported. If both are absent, the message names
        // alertContent.
        missingId: {
            id = BindingIds.alertContent;
            CommonTextView alertContent = ViewBindings.findChildViewById(rootView, id);
            if (alertContent == null) {
                break missingId;
            }
            id = BindingIds.close;
            // The close control is typed as a ConstraintLayout, and a view of another type under
            // this id throws ClassCastException at this assignment.
            ConstraintLayout close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new PdDialogPhotoWallBinding((ConstraintLayout) rootView, alertContent, close);
        }
        // The id is turned into a package:type/entry name for the message. An unknown id throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
