/*
 * Binds the last layout's root with a recycler list, a refresh button, a swipe-to-refresh
 * container and an empty-state view. inflate creates the layout and passes it to bind, which finds
 * the four views by id in order and throws naming the first that is absent, so a returned binding
 * has every field set.
 */
package discoverbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonEmptyView;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the last layout, looked up by id when the layout is inflated or bound.
 */
public final class LastBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView discoverRecyclerView;

    @NonNull
    public final CommonTextView refreshButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final CommonEmptyView emptyView;

    /**
     * Takes the four views bind found, in bind's lookup order; none of them is checked here.
     */
    public LastBinding(@NonNull ConstraintLayout rootView, RecyclerView discoverRecyclerView, CommonTextView refreshButton, SwipeRefreshLayout swipeRefreshLayout, CommonEmptyView emptyView) {
        this.rootView = rootView;
        this.discoverRecyclerView = discoverRecyclerView;
        this.refreshButton = refreshButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent's layout params without
        // attaching. The view is added below only on request, and a null parent with
        // attachToParent true throws a NullPointerException.
        View root = inflater.inflate(BindingLayoutIds.last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LastBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // If swipeRefreshLayout is absent, the recycler view and refresh button are found first,
        // id is left at swipeRefreshLayout when break runs, and emptyView is not searched at all.
        missingId: {
            id = BindingIds.discoverRecyclerView;
            RecyclerView discoverRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (discoverRecyclerView == null) {
                break missingId;
            }
            id = BindingIds.refreshButton;
            CommonTextView refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }
            id = BindingIds.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = BindingIds.emptyView;
            CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // Reached only when all four lookups succeeded. The root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new LastBinding((ConstraintLayout) rootView, discoverRecyclerView, refreshButton, swipeRefreshLayout, emptyView);
        }
        // getResourceName turns the failed id into its resource name, so the message names the
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
