/*
 * Binds the pieces of an inflated search_result layout: a loading view, a list, an included
 * empty-state layout and a frame. The inflate overloads end in the three-argument form, which
 * inflates the layout and passes its root to bind. bind looks up the children in order, wraps the
 * empty-state view in its own EmptyViewBinding, and returns the binding or throws naming the first
 * missing id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mi.global.bbslib.commonui.CommonLoadingView;

import app.binding.EmptyViewBinding;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the search_result layout (a search result page: its loading view, the results list, the
 * empty state and the more-results frame), looked up by id when the layout is inflated or bound.
 */
public final class SearchResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonLoadingView firstView;

    @NonNull
    public final RecyclerView secondView;

    /**
     * Holds the binding of the included layout rather than a view, so that layout's child views
     * are reached through it.
     */
    @NonNull
    public final EmptyViewBinding thirdView;

    @NonNull
    public final FrameLayout moreView;

    public SearchResultBinding(@NonNull ConstraintLayout rootView, CommonLoadingView firstView, RecyclerView secondView, EmptyViewBinding thirdView, FrameLayout moreView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.moreView = moreView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The pages pass their container (or none) and attach the view themselves. */
    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Never attaches the view, whatever parent is given.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind receives the layout root rather than the parent; when
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(BindingLayoutIds.search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.firstView;
            CommonLoadingView firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }
            id = BindingIds.secondView;
            RecyclerView secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }
            id = BindingIds.thirdView;
            // Found as a plain View because only its presence is checked here; its children are
            // bound by EmptyViewBinding.bind in the next step.
            View thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }
            // This binding happens before moreView is looked up, so any exception from
            // EmptyViewBinding.bind is raised before moreView is checked.
            EmptyViewBinding thirdViewBinding = EmptyViewBinding.bind(thirdView);
            id = BindingIds.moreView;
            FrameLayout moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }
            return new SearchResultBinding((ConstraintLayout) rootView, firstView, secondView, thirdViewBinding, moreView);
        }
        // Reached only by a break. When the frame is the only view absent, for example, id is
        // BindingIds.moreView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
