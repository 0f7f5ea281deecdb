/*
 * Wraps the pd_comment_bar layout and exposes its avatar, hint and comment button as plain Views.
 * It has no inflate method, so it is built from a view tree that already exists, through bind or
 * the constructor. bind finds the three children in order, and the first one missing ends the
 * search and is named in the thrown NullPointerException.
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

/**
 * Views of the pd_comment_bar layout (the comment bar under a post: avatar, hint, comment button), looked up by id when the layout is inflated or bound.
 */
public final class PdCommentBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed only as View, like the other two children, so callers cast to the concrete widget type
     * themselves.
     */
    @NonNull
    public final View userAvatar;

    @NonNull
    public final View commentHint;

    @NonNull
    public final View commentButton;

    public PdCommentBarBinding(@NonNull ConstraintLayout rootView, View userAvatar, View commentHint, View commentButton) {
        this.rootView = rootView;
        this.userAvatar = userAvatar;
        this.commentHint = commentHint;
        this.commentButton = commentButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdCommentBarBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // The lookup order is userAvatar, commentHint, commentButton, and only the first absent id
        // is reported.
        missingId: {
            id = BindingIds.userAvatar;
            View userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }
            id = BindingIds.commentHint;
            View commentHint = ViewBindings.findChildViewById(rootView, id);
            if (commentHint == null) {
                break missingId;
            }
            id = BindingIds.commentButton;
            View commentButton = ViewBindings.findChildViewById(rootView, id);
            if (commentButton == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
            return new PdCommentBarBinding((ConstraintLayout) rootView, userAvatar, commentHint, commentButton);
        }
        // Turns the int id into a package:type/entry name for the message. An unknown id throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
