/*
 * Binds the root and two child views of the me_activity_edit_nickname layout to typed fields.
 * inflate builds the layout, and bind looks up the level image and then the layout_nick_color view
 * by id, returning the binding or throwing with the name of the first id it cannot find.
 */
package sharedbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the me_activity_edit_nickname layout, looked up by id when the layout is inflated or bound.
 */
public final class CalendarFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView level;

    @NonNull
    public final ConstraintLayout nickColorView;

    public CalendarFragmentBinding(@NonNull ConstraintLayout rootView, AppCompatImageView level, ConstraintLayout nickColorView) {
        this.rootView = rootView;
        this.level = level;
        this.nickColorView = nickColorView;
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
        // The root is inflated unattached and added by hand, so the parent supplies layout params
        // while bind gets the inflated view itself; a null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(BindingLayoutIds.me_activity_edit_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarFragmentBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.level;
            AppCompatImageView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }
            id = BindingIds.layout_nick_color;
            ConstraintLayout nickColorView = ViewBindings.findChildViewById(rootView, id);
            if (nickColorView == null) {
                break missingId;
            }
            return new CalendarFragmentBinding((ConstraintLayout) rootView, level, nickColorView);
        }
        // Only reached through a break, so id holds the lookup that failed: for example,
        // layout_nick_color when level was found but the second search returned null.
        // getResourceName turns that id into the package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
