/*
 * Gives callers the views of the management detail layout as typed fields. inflate builds the tree
 * from BindingLayoutIds.me_activity_xfc_management_detail and hands the root to bind. bind
 * requires five views, looked up in a fixed order, and throws naming the first one absent. The
 * constructor stores two of those views under two fields each, then makes one more lookup of its
 * own for the empty view, which is not required.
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
import com.mi.global.bbslib.commonui.CommonEmptyView;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the me_activity_xfc_management_detail layout, looked up by id when the layout is inflated or bound.
 */
public final class XfcManagementDetailBinding implements ViewBinding {
    /**
     * The same object getRoot returns, cast from the view bind was given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Holds the same object as tvVisitForum; the constructor fills both from one argument.
     */
    @NonNull
    public final CommonTextView summaryText;

    /**
     * Holds the same object as detailList, so the adapter or scroll state set through either field
     * is shared.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView detailList;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final CommonTextView tvVisitForum;

    /** The layout's empty view, found in the root the constructor is given. */
    public final CommonEmptyView emptyView;

    /**
     * Arguments follow bind's lookup order; the empty view is not a parameter and is looked up in
     * the body instead.
     */
    public XfcManagementDetailBinding(@NonNull ConstraintLayout rootView, RecyclerView detailList, SwipeRefreshLayout refreshLayout, CommonLoadingView loadingView, CommonTextView tvVisitForum, CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.summaryText = tvVisitForum;
        this.list = detailList;
        this.detailList = detailList;
        this.loadingView = loadingView;
        this.tvVisitForum = tvVisitForum;
        // This lookup has no null check, so a layout without the empty view still builds a
        // binding, with this field left null; it also runs when the constructor is called
        // directly, not only from bind.
        this.emptyView = ViewBindings.findChildViewById(rootView, BindingIds.emptyView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XfcManagementDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XfcManagementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; when attachToParent is true, parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(BindingLayoutIds.me_activity_xfc_management_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XfcManagementDetailBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.xfcManagementDetailList;
            // The list is found under BindingIds.xfcManagementDetailList, so neither field name
            // matches the id it comes from.
            RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
            if (detailList == null) {
                break missingId;
            }
            id = BindingIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.tvVisitForum;
            CommonTextView tvVisitForum = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitForum == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Reached only when all five required lookups succeed; the root must be a
            // ConstraintLayout, or the cast throws.
            return new XfcManagementDetailBinding((ConstraintLayout) rootView, detailList, refreshLayout, loadingView, tvVisitForum, titleBar);
        }
        // Example: if every view but tvVisitForum is found, id holds BindingIds.tvVisitForum, so
        // the message names it and the title bar is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
