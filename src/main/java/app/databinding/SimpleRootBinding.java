/*
 * Binds a layout whose only referenced view is its ConstraintLayout root. bind does no lookups, so
 * it can never report a missing view. Its only check is the cast, and a root of another type fails
 * with a ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public SimpleRootBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static SimpleRootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added to parent by hand when asked, so bind receives the
        // layout root either way.
        View root = inflater.inflate(BindingLayoutIds.simple_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SimpleRootBinding bind(View rootView) {
        // The given view itself becomes rootLayout, with no child lookup.
        return new SimpleRootBinding((ConstraintLayout) rootView);
    }
}
