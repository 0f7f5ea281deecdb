/*
 * Wraps the me_activity_post layout, which holds a list, its SwipeRefreshLayout, a loading view
 * and a title bar. Two pairs of fields alias each other: titleBar and postTitleBar hold the same
 * title bar, and recyclerView and postsList hold the same list, so code may use either name of a
 * pair. inflate builds the tree and calls bind. bind finds the four views in order and throws with
 * the name of the first one missing.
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
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the me_activity_post layout, looked up by id when the layout is inflated or bound.
 */
public final class MyPostListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as postTitleBar, because the constructor fills both from one argument.
     */
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Same object as postsList, because the constructor fills both from one argument.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView postsList;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final CommonTitleBar postTitleBar;

    /**
     * Takes five arguments for seven fields, because postsList and postTitleBar each fill two
     * fields.
     */
    public MyPostListBinding(@NonNull ConstraintLayout rootView, RecyclerView postsList, SwipeRefreshLayout refreshLayout, CommonLoadingView loadingView, CommonTitleBar postTitleBar) {
        this.rootView = rootView;
        this.titleBar = postTitleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = postsList;
        this.postsList = postsList;
        this.loadingView = loadingView;
        this.postTitleBar = postTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPostListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout params here. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(BindingLayoutIds.me_activity_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPostListBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Search order is postsList, psotRefreshLayout, loadingView, postTitleBar, and bind stops
        // at the first miss.
        missingId: {
            id = BindingIds.postsList;
            RecyclerView postsList = ViewBindings.findChildViewById(rootView, id);
            if (postsList == null) {
                break missingId;
            }
            // The SwipeRefreshLayout is found under the id psotRefreshLayout, while the field is
            // called refreshLayout.
            id = BindingIds.psotRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.postTitleBar;
            CommonTitleBar postTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (postTitleBar == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new MyPostListBinding((ConstraintLayout) rootView, postsList, refreshLayout, loadingView, postTitleBar);
        }
        // The numeric id becomes a package:type/entry name for the message. An id unknown to the
        // resources throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
