/*
 * Wraps the calendar_fragment layout's root and looks up no child views.
 */
package app.calendar;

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
 * Views of the calendar_fragment layout, looked up by id when the layout is inflated or bound.
 */
public final class CalendarFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public CalendarFragmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, now typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for layout params but added to it only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.calendar_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarFragmentBinding bind(@NonNull View rootView) {
        // bind performs no id lookups, so its only failure is a ClassCastException when the given
        // root is not a ConstraintLayout.
        return new CalendarFragmentBinding((ConstraintLayout) rootView);
    }
}
