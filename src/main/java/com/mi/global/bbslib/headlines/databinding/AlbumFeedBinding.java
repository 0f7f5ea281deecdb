/*
 * Gives typed access to the album feed screen's views. inflate builds the layout without attaching
 * it, adds the root to the parent only when asked, and hands the root to bind. bind looks up the
 * recycler view, refresh layout and title bar under that root and builds the binding only when all
 * three are found; otherwise it throws a NullPointerException naming the id that failed.
 */
package com.mi.global.bbslib.headlines.databinding;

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
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the album_feed layout, looked up by id when the layout is inflated or bound.
 */
public final class AlbumFeedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CommonTitleBar headTitle;

    public AlbumFeedBinding(@NonNull ConstraintLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, CommonTitleBar headTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headTitle = headTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and the root is then added by hand; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(BindingLayoutIds.album_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumFeedBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Views are checked in the order recycler view, refresh layout, title bar, so when several
        // are missing the first of them is reported; any miss breaks out to the throw below.
        missingId: {
            id = BindingIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = BindingIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = BindingIds.headTitle;
            CommonTitleBar headTitle = ViewBindings.findChildViewById(rootView, id);
            if (headTitle == null) {
                break missingId;
            }
            // The root is cast here, so a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new AlbumFeedBinding((ConstraintLayout) rootView, recyclerView, refreshLayout, headTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
