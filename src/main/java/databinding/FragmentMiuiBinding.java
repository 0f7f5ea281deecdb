/*
 * Binds the fragment_miui layout: the inflate overloads create the view tree and hand its root to
 * bind, which looks up the swipe-refresh layout, the loading view and the recycler view by id in
 * that fixed order. bind stores the three views with the root in final fields. A lookup that finds
 * nothing stops the sequence and becomes a NullPointerException naming the missing id, so a
 * returned binding has every field set. The root must be a ConstraintLayout, because bind casts
 * it.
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
 * Views of the fragment_miui layout, looked up by id when the layout is inflated or bound.
 */
public final class FragmentMiuiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes the views as given and checks none of them, so any caller other than bind must pass
     * non-null views itself.
     */
    public FragmentMiuiBinding(@NonNull ConstraintLayout rootView, SwipeRefreshLayout swipeRefresh, CommonLoadingView loadingView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMiuiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflated for [parent] without attaching to it (the fragment's view). */
    @NonNull
    public static FragmentMiuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentMiuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false still gives the root layout params
        // generated by parent; attaching, when asked, is done separately by addView, which needs a
        // non-null parent.
        View root = inflater.inflate(BindingLayoutIds.fragment_miui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMiuiBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Reached only when all three lookups returned a view; a root that is not a
            // ConstraintLayout fails here with ClassCastException instead of the missing-view
            // error.
            return new FragmentMiuiBinding((ConstraintLayout) rootView, swipeRefresh, loadingView, recyclerView);
        }
        // Example: if swipeRefresh is found but loadingView is not, id still holds
        // BindingIds.loadingView here, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
