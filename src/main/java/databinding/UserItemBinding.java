/*
 * Binds a layout whose only required view is its ConstraintLayout root. bind performs no child
 * lookups, so it never throws the missing-view NullPointerException. Its one failure mode is a
 * ClassCastException when the given view is not a ConstraintLayout.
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
 * Views of the user_item layout, looked up by id when the layout is inflated or bound.
 */
public final class UserItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public UserItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. The parent, if any, only provides layout params, and attaching
        // happens below when the flag is set, which needs a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserItemBinding bind(@NonNull View rootView) {
        return new UserItemBinding((ConstraintLayout) rootView);
    }
}
