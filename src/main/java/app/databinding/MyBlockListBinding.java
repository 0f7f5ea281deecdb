/*
 * Binds the me_activity_blocked_users layout. bind finds the list, the refresh layout, the loading
 * view and the title bar in that order, and throws on the first one that is absent. The
 * constructor stores each found view under two field names. For example, rv and rvList are one
 * RecyclerView, regresh and refreshLayout are one SwipeRefreshLayout, title and titleBar are one
 * view, and rootLayout and rootView are one root.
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
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the me_activity_blocked_users layout, looked up by id when the layout is inflated or bound.
 */
public final class MyBlockListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar title;

    @NonNull
    public final RecyclerView rv;

    /**
     * Holds the same ConstraintLayout as rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the same SwipeRefreshLayout as refreshLayout; the constructor assigns one argument to
     * both fields.
     */
    @NonNull
    public final SwipeRefreshLayout regresh;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final CommonTitleBar titleBar;

    public MyBlockListBinding(@NonNull ConstraintLayout rootView, RecyclerView rvList, SwipeRefreshLayout refreshLayout, CommonLoadingView loadingView, CommonTitleBar titleBar) {
        this.rootView = rootView;
        // title and titleBar, and rv and rvList, point at the same views, so setting an adapter
        // through either name affects one list.
        this.title = titleBar;
        this.rv = rvList;
        this.rootLayout = rootView;
        this.regresh = refreshLayout;
        this.rvList = rvList;
        this.refreshLayout = refreshLayout;
        this.loadingView = loadingView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyBlockListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent;
        // attaching is done explicitly below.
        View root = inflater.inflate(BindingLayoutIds.me_activity_blocked_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyBlockListBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // The lookup order decides which id appears in the exception: if the list is absent,
            // rvList is named even if the other views are absent too.
            id = BindingIds.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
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
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // All four views were found. The cast requires the root to be a ConstraintLayout.
            return new MyBlockListBinding((ConstraintLayout) rootView, rvList, refreshLayout, loadingView, titleBar);
        }
        // Reached only through a break, with id set to the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
