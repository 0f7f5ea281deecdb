/*
 * Binds the me_activity_edit_avatar layout. bind finds the change-avatar button, the change-frame
 * button and the avatar frame view in that order, and throws on the first one that is absent. The
 * constructor stores these three views with the ConstraintLayout root and sets avatarRow to null,
 * so avatarRow never refers to a view when the object comes from bind.
 */
package app.databinding;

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
import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the me_activity_edit_avatar layout, looked up by id when the layout is inflated or bound.
 */
public final class AvatarEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Is not looked up by bind, and the only constructor assigns null to it.
     */
    @NonNull
    public final ImageView avatarRow;

    @NonNull
    public final CommonTextView btnChangeAvatar;

    @NonNull
    public final CommonTextView btnChangeFrame;

    @NonNull
    public final AvatarFrameView editAvatar;

    public AvatarEditBinding(@NonNull ConstraintLayout rootView, CommonTextView btnChangeAvatar, CommonTextView btnChangeFrame, AvatarFrameView editAvatar) {
        this.rootView = rootView;
        this.avatarRow = null;
        this.btnChangeAvatar = btnChangeAvatar;
        this.btnChangeFrame = btnChangeFrame;
        this.editAvatar = editAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the root is neither attached nor given
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root; when attaching, the root
        // is added by hand below.
        View root = inflater.inflate(BindingLayoutIds.me_activity_edit_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarEditBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // The lookup order sets which id is reported: if both buttons are absent, only
            // btnChangeAvatar is named.
            id = BindingIds.btnChangeAvatar;
            CommonTextView btnChangeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeAvatar == null) {
                break missingId;
            }
            id = BindingIds.btnChangeFrame;
            CommonTextView btnChangeFrame = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeFrame == null) {
                break missingId;
            }
            id = BindingIds.editAvatar;
            AvatarFrameView editAvatar = ViewBindings.findChildViewById(rootView, id);
            if (editAvatar == null) {
                break missingId;
            }
            // All three views were found. The cast requires the root to be a ConstraintLayout.
            return new AvatarEditBinding((ConstraintLayout) rootView, btnChangeAvatar, btnChangeFrame, editAvatar);
        }
        // Reached only through a break, with id holding the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
