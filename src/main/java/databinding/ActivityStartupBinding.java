/*
 * Wraps the inflated activity_startup root in a binding object. This layout exposes no child
 * views, so binding only casts the root. Both inflate overloads end in bind, which is also the
 * entry point for a view inflated elsewhere.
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
 * Views of the activity_startup layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivityStartupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityStartupBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it, while
        // the view is added below only when asked.
        View root = inflater.inflate(BindingLayoutIds.activity_startup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartupBinding bind(@NonNull View rootView) {
        // No ids are looked up here; the root must be a ConstraintLayout or the cast throws
        // ClassCastException.
        return new ActivityStartupBinding((ConstraintLayout) rootView);
    }
}
