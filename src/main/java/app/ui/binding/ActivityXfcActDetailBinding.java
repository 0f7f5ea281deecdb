/*
 * Binds the activity detail layout: a reply bar, empty and loading views, a list, a
 * swipe-to-refresh layout and a title bar, all under a ConstraintLayout root. bind resolves the
 * reply bar first and wraps it in its own ContentReplyBarBinding. It then looks up the other five
 * views in order; the first id that comes back null stops the search and is named in the thrown
 * NullPointerException. inflate also goes through bind, so both paths check the same views.
 */
package app.ui.binding;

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
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the frm_activity_xfc_act_detail layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivityXfcActDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view; the included reply bar itself is reached through
     * replyBar.getRoot().
     */
    @NonNull
    public final ContentReplyBarBinding replyBar;

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Takes the views as already found; only bind checks that none of them is null.
     */
    public ActivityXfcActDetailBinding(@NonNull ConstraintLayout rootView, ContentReplyBarBinding replyBar, CommonEmptyView emptyView, CommonLoadingView loadingView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.replyBar = replyBar;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXfcActDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXfcActDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not parent, is returned; parent only
        // lends layout params.
        View root = inflater.inflate(BindingLayoutIds.frm_activity_xfc_act_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXfcActDetailBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // The reply bar is looked up by the contentReplyBar id, which differs from the field
            // name replyBar.
            id = BindingIds.contentReplyBar;
            View replyBarView = ViewBindings.findChildViewById(rootView, id);
            if (replyBarView == null) {
                break missingId;
            }
            // ContentReplyBarBinding.bind only casts, so a reply bar root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view error.
            ContentReplyBarBinding replyBar = ContentReplyBarBinding.bind(replyBarView);
            id = BindingIds.emptyView;
            CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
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
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Built only after all six lookups succeed; the root cast throws ClassCastException
            // for any other root type.
            return new ActivityXfcActDetailBinding((ConstraintLayout) rootView, replyBar, emptyView, loadingView, recyclerView, swipeRefreshLayout, titleBar);
        }
        // Turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
