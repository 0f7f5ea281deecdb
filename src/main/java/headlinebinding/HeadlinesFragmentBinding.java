/*
 * The act_fragment_main root is checked for a recycler view, a swipe-refresh layout and a loading
 * view, in that order, and they are returned in one binding together with the root cast to
 * ConstraintLayout. A child that cannot be found stops the lookup and is reported by resource name
 * in a NullPointerException. The one-argument inflate passes no parent and never attaches.
 */
package headlinebinding;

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
 * Views of the act_fragment_main layout, looked up by id when the layout is inflated or bound.
 */
public final class HeadlinesFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final CommonLoadingView loadingView;

    /**
     * No view is checked here; bind passes only views it has found.
     */
    public HeadlinesFragmentBinding(@NonNull ConstraintLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, CommonLoadingView loadingView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.loadingView = loadingView;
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
        // attachToRoot is false, so the parent, when given, only provides layout params; a true
        // attachToParent needs a non-null parent for addView below.
        View root = inflater.inflate(BindingLayoutIds.act_fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadlinesFragmentBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Every break lands on the resource-name lookup and throw after the block; the return
        // inside is reached only after all three finds succeed.
        missingId: {
            id = BindingIds.actRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = BindingIds.actSwipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout.
            return new HeadlinesFragmentBinding((ConstraintLayout) rootView, recyclerView, swipeRefreshLayout, loadingView);
        }
        // getResourceName gives the full package:type/entry form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
