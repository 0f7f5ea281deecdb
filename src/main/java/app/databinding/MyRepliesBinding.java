/*
 * Gives callers the views of the replies layout as typed fields. inflate builds the tree from
 * BindingLayoutIds.my_replies and passes its root to bind. bind finds the list, the refresh
 * layout, the loading view and the title bar in that order, and stops at the first one missing.
 * Three of those views are stored under two fields each, so code written against either name works
 * on the same objects.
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
 * Views of the my_replies layout, looked up by id when the layout is inflated or bound.
 */
public final class MyRepliesBinding implements ViewBinding {
    /**
     * The same object getRoot returns; bind fills it by casting the view it is given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** The title bar under the name the replies screen uses. */
    @NonNull
    public final CommonTitleBar headTitle;

    /** The list and its pull-to-refresh layout under the names the replies screen uses. */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the same object as refreshLayoutView, so refresh state set through either field is
     * shared.
     */
    @NonNull
    public final SwipeRefreshLayout refreshView;

    @NonNull
    public final RecyclerView repliesListView;

    @NonNull
    public final SwipeRefreshLayout refreshLayoutView;

    /**
     * The loading view found under BindingIds.loadingView; it is the only child view here kept in
     * a single field.
     */
    @NonNull
    public final CommonLoadingView view;

    @NonNull
    public final CommonTitleBar titleBarView;

    /**
     * Arguments come in bind's lookup order, and each is copied to its pair of fields; the loading
     * view is the one argument stored once.
     */
    public MyRepliesBinding(@NonNull ConstraintLayout rootView, RecyclerView repliesListView, SwipeRefreshLayout refreshLayoutView, CommonLoadingView view, CommonTitleBar titleBarView) {
        this.rootView = rootView;
        this.headTitle = titleBarView;
        this.recyclerView = repliesListView;
        this.refreshView = refreshLayoutView;
        this.repliesListView = repliesListView;
        this.refreshLayoutView = refreshLayoutView;
        this.view = view;
        this.titleBarView = titleBarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyRepliesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyRepliesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach off lets the root take the parent's layout
        // params; when attachToParent is true, parent must be non-null, since addView is called on
        // it.
        View root = inflater.inflate(BindingLayoutIds.my_replies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyRepliesBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.repliesList;
            // The first lookup, so a layout without the replies list fails here before any other
            // view is checked.
            RecyclerView repliesListView = ViewBindings.findChildViewById(rootView, id);
            if (repliesListView == null) {
                break missingId;
            }
            id = BindingIds.repliesRefreshLayout;
            SwipeRefreshLayout refreshLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutView == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            id = BindingIds.repliesTitleBar;
            CommonTitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Reached only after all four lookups returned non-null; the root must be a
            // ConstraintLayout or the cast throws.
            return new MyRepliesBinding((ConstraintLayout) rootView, repliesListView, refreshLayoutView, view, titleBarView);
        }
        // Example: if the list and refresh layout are found but the loading view is not, id holds
        // BindingIds.loadingView, and that resource's name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
