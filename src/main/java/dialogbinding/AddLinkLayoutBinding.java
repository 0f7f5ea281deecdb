/*
 * Binds the add_link_layout root, its four frame views and a nested CalendarFragmentBinding.
 * inflate creates the layout and hands it to bind, which finds each view by id in order and throws
 * on the first absent one, so a returned binding has every field set.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calendar.CalendarFragmentBinding;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the add_link_layout layout, looked up by id when the layout is inflated or bound.
 */
public final class AddLinkLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout thirdView;

    /**
     * Holds a binding rather than a view: the child with id inputView is wrapped by
     * CalendarFragmentBinding.bind during binding.
     */
    @NonNull
    public final CalendarFragmentBinding inputView;

    @NonNull
    public final FrameLayout secondView;

    @NonNull
    public final FrameLayout fourthView;

    @NonNull
    public final FrameLayout sixthView;

    public AddLinkLayoutBinding(@NonNull ConstraintLayout rootView, FrameLayout thirdView, CalendarFragmentBinding inputView, FrameLayout secondView, FrameLayout fourthView, FrameLayout sixthView) {
        this.rootView = rootView;
        this.thirdView = thirdView;
        this.inputView = inputView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.sixthView = sixthView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddLinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent's layout params without
        // attaching. The view is added below only on request, and a null parent with
        // attachToParent true throws a NullPointerException.
        View root = inflater.inflate(BindingLayoutIds.add_link_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddLinkLayoutBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.thirdView;
            FrameLayout thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }
            // The child is looked up as a plain View and then wrapped by
            // CalendarFragmentBinding.bind. The null check comes first, so an absent child is
            // reported under inputView's id. Any exception thrown by the nested bind is not caught
            // here and passes straight to the caller.
            id = BindingIds.inputView;
            View inputViewView = ViewBindings.findChildViewById(rootView, id);
            if (inputViewView == null) {
                break missingId;
            }
            CalendarFragmentBinding inputView = CalendarFragmentBinding.bind(inputViewView);
            id = BindingIds.secondView;
            FrameLayout secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }
            id = BindingIds.fourthView;
            FrameLayout fourthView = ViewBindings.findChildViewById(rootView, id);
            if (fourthView == null) {
                break missingId;
            }
            id = BindingIds.sixthView;
            FrameLayout sixthView = ViewBindings.findChildViewById(rootView, id);
            if (sixthView == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded. The root is cast to ConstraintLayout,
            // so a root of another type throws ClassCastException.
            return new AddLinkLayoutBinding((ConstraintLayout) rootView, thirdView, inputView, secondView, fourthView, sixthView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
