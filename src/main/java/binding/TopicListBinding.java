/*
 * Gives typed access to the list, swipe-refresh container, loading view and title bar of the
 * pd_activity_topic layout. Both inflate overloads end in bind. bind checks the four ids in the
 * order topicRecyclerView, topicRefreshLayout, topicLoadingView, topicTitleBar, and throws naming
 * the first one it cannot find. It passes the views to the constructor in that same order.
 */
package binding;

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
 * Views of the pd_activity_topic layout, looked up by id when the layout is inflated or bound.
 */
public final class TopicListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView topicRecyclerView;

    @NonNull
    public final SwipeRefreshLayout topicRefreshLayout;

    @NonNull
    public final CommonLoadingView topicLoadingView;

    @NonNull
    public final CommonTitleBar topicTitleBar;

    /**
     * The parameters are positional and follow the lookup order in bind: recycler, refresh layout,
     * loading view, title bar. They are all of different types, so a swap does not compile.
     */
    public TopicListBinding(@NonNull ConstraintLayout rootView, RecyclerView topicRecyclerView, SwipeRefreshLayout topicRefreshLayout, CommonLoadingView topicLoadingView, CommonTitleBar topicTitleBar) {
        this.rootView = rootView;
        this.topicRecyclerView = topicRecyclerView;
        this.topicRefreshLayout = topicRefreshLayout;
        this.topicLoadingView = topicLoadingView;
        this.topicTitleBar = topicTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attachToRoot false sizes the root from the parent's layout params
        // but leaves it detached until the addView below. That addView runs only when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.pd_activity_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicListBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each lookup stores its id before searching, and a null result breaks out of this labeled
        // block to the throw. The return inside the block is reached only when all four views
        // exist.
        missingId: {
            id = BindingIds.topicRecyclerView;
            // The search covers every descendant of the root, not only its direct children, so
            // these views may be nested inside one another and still be found from the root.
            RecyclerView topicRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (topicRecyclerView == null) {
                break missingId;
            }
            id = BindingIds.topicRefreshLayout;
            SwipeRefreshLayout topicRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (topicRefreshLayout == null) {
                break missingId;
            }
            id = BindingIds.topicLoadingView;
            CommonLoadingView topicLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (topicLoadingView == null) {
                break missingId;
            }
            id = BindingIds.topicTitleBar;
            CommonTitleBar topicTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (topicTitleBar == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
            // before any binding is built.
            return new TopicListBinding((ConstraintLayout) rootView, topicRecyclerView, topicRefreshLayout, topicLoadingView, topicTitleBar);
        }
        // For the message, getResourceName turns the last id tried into its "package:type/entry"
        // name. An id that the resources do not know makes it throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
