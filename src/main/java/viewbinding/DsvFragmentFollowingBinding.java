/*
 * Holds the views of one inflated dsv_fragment_following layout, so callers reach them as fields
 * instead of repeated lookups. The inflate overloads lead into the three-argument inflate, which
 * inflates the layout and hands its root to bind. bind finds each required child by id, then
 * either builds the binding or throws naming the first view it could not find. Each field is set
 * once in the constructor.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonLoadingView;

/**
 * Views of the dsv_fragment_following layout, looked up by id when the layout is inflated or bound.
 */
public final class DsvFragmentFollowingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final FrameLayout loginView;

    @NonNull
    public final ImageView layoutFollowingDiscover;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final RecyclerView discoverRecyclerView;

    /**
     * Only bind calls this in the shown code, and only after every lookup succeeded; the
     * constructor itself stores the views without checking them.
     */
    public DsvFragmentFollowingBinding(@NonNull ConstraintLayout rootView, SwipeRefreshLayout swipeRefreshLayout, FrameLayout loginView, ImageView layoutFollowingDiscover, CommonLoadingView loadingView, RecyclerView discoverRecyclerView) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.loginView = loginView;
        this.layoutFollowingDiscover = layoutFollowingDiscover;
        this.loadingView = loadingView;
        this.discoverRecyclerView = discoverRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsvFragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsvFragmentFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself, which
        // bind needs, while the parent can still supply layout params; attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(BindingLayoutIds.dsv_fragment_following, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsvFragmentFollowingBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each break leaves the labeled block at the first missing view and skips the later
        // lookups; the block ends normally only through its return, so the lines after it run only
        // when a lookup failed.
        missingId: {
            id = BindingIds.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = BindingIds.loginView;
            FrameLayout loginView = ViewBindings.findChildViewById(rootView, id);
            if (loginView == null) {
                break missingId;
            }
            id = BindingIds.layoutFollowingDiscover;
            ImageView layoutFollowingDiscover = ViewBindings.findChildViewById(rootView, id);
            if (layoutFollowingDiscover == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.discoverRecyclerView;
            RecyclerView discoverRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (discoverRecyclerView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all five children are found.
            return new DsvFragmentFollowingBinding((ConstraintLayout) rootView, swipeRefreshLayout, loginView, layoutFollowingDiscover, loadingView, discoverRecyclerView);
        }
        // If loginView is absent, for example, id still holds BindingIds.loginView, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
