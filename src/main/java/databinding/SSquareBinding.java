/*
 * Wraps the ssquare layout, whose only required child is a SwipeRefreshLayout under a
 * ConstraintLayout root. Either inflate overload creates the view tree and calls bind. bind looks
 * the child up once and either returns the binding or throws with the missing id's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the ssquare layout, looked up by id when the layout is inflated or bound.
 */
public final class SSquareBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwipeRefreshLayout squareSwipeRefreshLayout;

    public SSquareBinding(@NonNull ConstraintLayout rootView, SwipeRefreshLayout squareSwipeRefreshLayout) {
        this.rootView = rootView;
        this.squareSwipeRefreshLayout = squareSwipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment. The caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.ssquare, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SSquareBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.squareSwipeRefreshLayout;
            SwipeRefreshLayout squareSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (squareSwipeRefreshLayout == null) {
                break missingId;
            }
            // The single lookup above is the only presence check bind makes. The root must still
            // be a ConstraintLayout for this cast to succeed.
            return new SSquareBinding((ConstraintLayout) rootView, squareSwipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The id here is squareSwipeRefreshLayout, because it is the only lookup that can break
        // out of the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
