/*
 * Binds the me_activity_follower_and_following layout. bind finds the recycler view, the
 * swipe-refresh layout, the loading view and the title bar in that order, and throws on the first
 * one that is absent. The constructor stores each found view under two names. For example,
 * listView and recyclerView are one object, swipeRefresh and refreshView are one, and rootLayout
 * and rootView are one. item and data are set to null.
 */
package app.databinding;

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
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the me_activity_follower_and_following layout, looked up by id when the layout is inflated or bound.
 */
public final class FollowerAndFollowingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Is not looked up by bind, and the constructor assigns null to it; the same holds for data.
     */
    @NonNull
    public final View item;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final View data;

    /**
     * Holds the same ConstraintLayout as rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshView;

    @NonNull
    public final CommonLoadingView loadingView;

    public FollowerAndFollowingBinding(@NonNull ConstraintLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout refreshView, CommonLoadingView loadingView, CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.item = null;
        // swipeRefresh and refreshView share one SwipeRefreshLayout, so stopping the refresh
        // through either name affects the same view.
        this.swipeRefresh = refreshView;
        this.listView = recyclerView;
        this.data = null;
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowerAndFollowingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowerAndFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root; when attachToParent is
        // true, the root is added on the next lines.
        View root = inflater.inflate(BindingLayoutIds.me_activity_follower_and_following, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowerAndFollowingBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // The lookup order decides which id is reported: a layout missing both the loading
            // view and the title bar fails naming loadingView.
            id = BindingIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = BindingIds.refreshView;
            SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Uses the shared BindingIds.titleBar id, the same one ColorDotBinding looks up.
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // All four views were found. The cast requires the root to be a ConstraintLayout.
            return new FollowerAndFollowingBinding((ConstraintLayout) rootView, recyclerView, refreshView, loadingView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
