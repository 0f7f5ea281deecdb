/*
 * Binds the Xfc verify activity list layout: an empty-state image, a loading view, a
 * SwipeRefreshLayout, a title bar and the list. Only a one-argument inflate exists. It inflates
 * with no parent, looks up the five views in order, and builds the binding. Each lookup after the
 * first keeps its id in its own local, and the else branch that handles its failure copies that id
 * into id before the shared throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutResIds;
import app.res.ids.ViewIds;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

public final class XfcVerifyBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView emptyImage;
    public final CommonLoadingView loadingView;
    public final SwipeRefreshLayout refreshLayout;
    public final CommonTitleBar titleBar;
    public final RecyclerView list;

    public XfcVerifyBinding(ConstraintLayout rootLayout, AppCompatImageView emptyImage, CommonLoadingView loadingView, SwipeRefreshLayout refreshLayout, CommonTitleBar titleBar, RecyclerView list) {
        this.rootLayout = rootLayout;
        this.emptyImage = emptyImage;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * No parent is passed, so the caller must attach getRoot() itself.
     */
    public static XfcVerifyBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutResIds.me_activity_xfc_verify_act_list, null, false);
        // If this first lookup fails, id already holds emptyImageView and no branch reassigns it.
        int id = ViewIds.emptyImageView;
        AppCompatImageView emptyImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (emptyImageView != null) {
            int loadingId = ViewIds.loadingView;
            CommonLoadingView commonLoadingView = (CommonLoadingView) ViewBindings.findChildViewById(view, loadingId);
            if (commonLoadingView != null) {
                int refreshLayoutId = ViewIds.refreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, refreshLayoutId);
                if (swipeRefreshLayout != null) {
                    int titleBarId = ViewIds.titleBar;
                    CommonTitleBar commonTitleBar = (CommonTitleBar) ViewBindings.findChildViewById(view, titleBarId);
                    if (commonTitleBar != null) {
                        int recyclerViewId = ViewIds.xfcVerifyList;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, recyclerViewId);
                        if (recyclerView != null) {
                            // The root cast requires the layout's root element to be a
                            // ConstraintLayout.
                            return new XfcVerifyBinding((ConstraintLayout) view, emptyImageView, commonLoadingView, swipeRefreshLayout, commonTitleBar, recyclerView);
                        }
                        // Reached only when the list lookup returned null.
                        id = recyclerViewId;
                    } else {
                        id = titleBarId;
                    }
                } else {
                    id = refreshLayoutId;
                }
            } else {
                id = loadingId;
            }
        }
        // For example, if refreshLayout is absent, its else branch sets id to refreshLayoutId, and
        // the title bar and list are never looked up.
        String resourceName = view.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }
}
