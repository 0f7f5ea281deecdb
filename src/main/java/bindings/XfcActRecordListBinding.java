/*
 * Holds the five child views of the activity-record list screen's layout together with its
 * ConstraintLayout root. Inflating goes through bind, which looks up the refresh layout, title
 * bar, list, loading view and empty view in that order. bind either returns a holder whose fields
 * are all non-null or throws a NullPointerException naming the missing id. The screen then drives
 * these views through the public fields.
 */
package bindings;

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
 * Views of the xfc_act_record_list layout, looked up by id when the layout is inflated or bound.
 */
public final class XfcActRecordListBinding implements ViewBinding {
    /**
     * bind casts the inflated or given root to ConstraintLayout, so a layout whose top element is
     * another class fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RecyclerView list;

    /** Shown while a page loads (the record list's handler toggles it). */
    @NonNull
    public final CommonLoadingView loadingView;

    /** Shown instead of the list when the first page has no records. */
    @NonNull
    public final CommonEmptyView emptyView;

    /**
     * The constructor checks nothing; going through bind is what guarantees every field is
     * non-null.
     */
    public XfcActRecordListBinding(@NonNull ConstraintLayout rootView, SwipeRefreshLayout refreshLayout, CommonTitleBar titleBar, RecyclerView list,
            CommonLoadingView loadingView, CommonEmptyView emptyView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.list = list;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XfcActRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching; the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XfcActRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here, and attaching happens by hand
        // below; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(BindingLayoutIds.xfc_act_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XfcActRecordListBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Views are checked in the order listed, and the first null ends the search. If both the
        // loading view and the empty view are missing, only loadingView is reported, because the
        // search stops there and never looks for emptyView.
        missingId: {
            id = BindingIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.emptyView;
            CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // At this point all five lookups succeeded, and the constructor receives the views in
            // the same order they were looked up.
            return new XfcActRecordListBinding((ConstraintLayout) rootView, refreshLayout, titleBar, list, loadingView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
