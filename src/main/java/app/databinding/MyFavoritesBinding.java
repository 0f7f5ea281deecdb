/*
 * Gives callers the views of the favorites layout as typed fields instead of repeated id lookups.
 * inflate builds the view tree from BindingLayoutIds.my_favorites and hands its root to bind. bind
 * looks up four required children in a fixed order and either builds the binding or throws, naming
 * the first view it could not find. The constructor stores each found view under two fields, a
 * readable name and a short one, so both names reach the same object.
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
 * Views of the my_favorites layout, looked up by id when the layout is inflated or bound.
 */
public final class MyFavoritesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView viewB1;

    @NonNull
    public final SwipeRefreshLayout viewB2;

    @NonNull
    public final CommonLoadingView viewB0;

    @NonNull
    public final CommonTitleBar viewB3;

    /**
     * titleBar and viewB3, refreshLayout and viewB2, and recyclerView and viewB1 come from the
     * same arguments, so a change made through one field shows through its pair.
     */
    public MyFavoritesBinding(@NonNull ConstraintLayout rootView, RecyclerView viewB1, SwipeRefreshLayout viewB2, CommonLoadingView viewB0, CommonTitleBar viewB3) {
        this.rootView = rootView;
        this.titleBar = viewB3;
        this.refreshLayout = viewB2;
        this.recyclerView = viewB1;
        this.viewB1 = viewB1;
        this.viewB2 = viewB2;
        this.viewB0 = viewB0;
        this.viewB3 = viewB3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from one, and it stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the addView below, so when attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(BindingLayoutIds.my_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyFavoritesBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.recyclerView;
            // The lookup returns null when no view under rootView carries the id, and that null is
            // what sends control to the throw below.
            RecyclerView viewB1 = ViewBindings.findChildViewById(rootView, id);
            if (viewB1 == null) {
                break missingId;
            }
            id = BindingIds.swipeRefreshLayout;
            SwipeRefreshLayout viewB2 = ViewBindings.findChildViewById(rootView, id);
            if (viewB2 == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView viewB0 = ViewBindings.findChildViewById(rootView, id);
            if (viewB0 == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar viewB3 = ViewBindings.findChildViewById(rootView, id);
            if (viewB3 == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a ConstraintLayout; any other root view
            // throws ClassCastException here instead of the missing-view error.
            return new MyFavoritesBinding((ConstraintLayout) rootView, viewB1, viewB2, viewB0, viewB3);
        }
        // Example: if the list is found but the swipe layout is not, id still holds
        // BindingIds.swipeRefreshLayout, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
