/*
 * Inflates or binds the calendar_fragment layout, whose only required child is a FrameLayout with
 * id calendarView. Both inflate overloads pass the new root to bind. bind finds that child under
 * the root and builds the binding, or throws a NullPointerException naming the id when it is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

    @NonNull
    public final FrameLayout calendarView;

    public CalendarFragmentBinding(@NonNull ConstraintLayout rootView, FrameLayout calendarView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false in the inflater call, so the view is added by addView only when
        // attachToParent is true; parent must then be non-null.
        View root = inflater.inflate(BindingLayoutIds.calendar_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarFragmentBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // With a single lookup, the block is left only when calendarView is missing, so the error
        // always names that id.
        missingId: {
            id = BindingIds.calendarView;
            FrameLayout calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }
            // The cast requires the root to be a ConstraintLayout; any other class throws
            // ClassCastException here.
            return new CalendarFragmentBinding((ConstraintLayout) rootView, calendarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
