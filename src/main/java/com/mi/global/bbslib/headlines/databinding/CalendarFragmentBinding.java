/*
 * Gives typed access to the calendar fragment's one view, the sign calendar. inflate builds the
 * layout detached, adds the root to the parent only when asked and passes it to bind, which finds
 * the SignCalendarView under the root or throws a NullPointerException naming its id.
 */
package com.mi.global.bbslib.headlines.databinding;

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
import com.mi.global.bbslib.headlines.view.SignCalendarView;

/**
 * Views of the calendar_fragment layout, looked up by id when the layout is inflated or bound.
 */
public final class CalendarFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SignCalendarView signedCalendarView;

    public CalendarFragmentBinding(@NonNull ConstraintLayout rootView, SignCalendarView signedCalendarView) {
        this.rootView = rootView;
        this.signedCalendarView = signedCalendarView;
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
        // attachToRoot false keeps the inflated root as the result; with attachToParent true the
        // parent must be non-null for addView.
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
        // A single lookup: failing it breaks out to the throw, and succeeding returns from inside
        // the block.
        missingId: {
            id = BindingIds.signedCalendarView;
            SignCalendarView signedCalendarView = ViewBindings.findChildViewById(rootView, id);
            if (signedCalendarView == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout.
            return new CalendarFragmentBinding((ConstraintLayout) rootView, signedCalendarView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
