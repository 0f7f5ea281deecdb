/*
 * Binds an existing ConstraintLayout tree that holds an ImageView, a loading view, a RecyclerView
 * and a SwipeRefreshLayout. bind looks up all four children in order, throws on the first one
 * absent, and records viewType 0. getRoot returns rootLayout whatever viewType holds.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonLoadingView;

public final class LoadingListBinding implements ViewBinding {
    public final int viewType;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final CommonLoadingView loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * viewType is the last parameter and any int is accepted; bind passes 0.
     */
    public LoadingListBinding(ConstraintLayout rootLayout, ImageView imageView, CommonLoadingView loadingView,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        // Every layout variant shares the same root view.
        switch (viewType) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * rootView must be a ConstraintLayout whose descendants include all four ids; the first id not
     * found is named in a NullPointerException.
     */
    public static LoadingListBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.emptyImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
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
            id = BindingIds.swipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            // viewType is fixed at 0 for every binding built here.
            return new LoadingListBinding((ConstraintLayout) rootView, imageView, loadingView, recyclerView, refreshLayout, 0);
        }
        // For example, with emptyImageView and loadingView present but recyclerView absent, id is
        // BindingIds.recyclerView and swipeRefreshLayout is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
