/*
 * Binds the hdl_fragment_headlines layout by finding three views under the root, a loading view, a
 * recycler view and a swipe-refresh layout, through their topic-prefixed ids. The constructor
 * stores the recycler view and the refresh layout twice, so recyclerView and topicRecyclerView are
 * the same object, as are refreshLayout and topicRefreshLayout. A missing view makes bind throw a
 * NullPointerException naming its id.
 */
package databinding;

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

/**
 * Views of the hdl_fragment_headlines layout, looked up by id when the layout is inflated or bound.
 */
public final class HeadlinesFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView topicRecyclerView;

    @NonNull
    public final SwipeRefreshLayout topicRefreshLayout;

    @NonNull
    public final CommonLoadingView loadingView;

    /**
     * bind always passes 0 here; any other value can come only from a direct constructor call.
     */
    public final int viewType;

    public HeadlinesFragmentBinding(@NonNull ConstraintLayout rootView, CommonLoadingView loadingView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, int viewType) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        // Both names refer to one view, so a change made through either field is seen through the
        // other.
        this.topicRecyclerView = recyclerView;
        this.topicRefreshLayout = refreshLayout;
        this.loadingView = loadingView;
        this.viewType = viewType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadlinesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadlinesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since attaching is done by addView after
        // inflating without attaching.
        View root = inflater.inflate(BindingLayoutIds.hdl_fragment_headlines, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadlinesFragmentBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // Lookup order is loading view, recycler view, refresh layout; the first null stops it
            // with id naming that topic id, for example BindingIds.topicRecyclerView when only the
            // loading view was found.
            id = BindingIds.topicLoadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.topicRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = BindingIds.topicRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            return new HeadlinesFragmentBinding((ConstraintLayout) rootView, loadingView, recyclerView, refreshLayout, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
