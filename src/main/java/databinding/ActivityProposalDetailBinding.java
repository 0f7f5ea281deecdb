/*
 * Binds the proposal-detail layout: a RecyclerView inside a SwipeRefreshLayout, a comment bar, a
 * title bar, a loading view and an empty view. inflate inflates the layout and passes the root to
 * bind. bind looks up the six views in a fixed order and throws a NullPointerException naming the
 * first missing one. Only after all six are found does it wrap the comment bar's root in
 * PdCommentBarBinding, which binds that included layout's own views.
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

import com.mi.global.bbslib.commonui.CommonEmptyView;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the activity_proposal_detail layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivityProposalDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * A nested binding for the included comment bar, built from the view found by the commentBar
     * id.
     */
    @NonNull
    public final PdCommentBarBinding commentBar;

    /** The title bar (the moderator's stamp button goes on its right), the loading and the empty view. */
    public final CommonTitleBar titleBar;
    public final CommonLoadingView loadingView;
    public final CommonEmptyView emptyView;

    /**
     * Stores the views and the nested binding with no checks. bind, not the constructor, makes
     * sure they exist.
     */
    public ActivityProposalDetailBinding(@NonNull ConstraintLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, PdCommentBarBinding commentBar, CommonTitleBar titleBar, CommonLoadingView loadingView, CommonEmptyView emptyView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.commentBar = commentBar;
        this.titleBar = titleBar;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProposalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProposalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params, so inflate returns the layout root. Attaching is
        // done below, and then parent must not be null.
        View root = inflater.inflate(BindingLayoutIds.activity_proposal_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProposalDetailBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // A null lookup breaks out of this block to the throw. titleBar, loadingView and emptyView
        // are checked here like the others, even though their fields carry no @NonNull.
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
            id = BindingIds.commentBar;
            // Kept as a plain View here and wrapped in its binding only in the constructor call
            // below.
            View commentBar = ViewBindings.findChildViewById(rootView, id);
            if (commentBar == null) {
                break missingId;
            }
            // Still looked up after the comment bar, so a missing titleBar is reported only if
            // every earlier view exists.
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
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
            // PdCommentBarBinding.bind runs last. If a view inside the comment bar is missing,
            // that nested call fails on its own, after every outer view has been found.
            return new ActivityProposalDetailBinding((ConstraintLayout) rootView, recyclerView, refreshLayout, PdCommentBarBinding.bind(commentBar), titleBar, loadingView, emptyView);
        }
        // Builds the message from the resource name of the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
