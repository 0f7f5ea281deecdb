/*
 * Inflates and binds the search-topic screen in one step. It has a ConstraintLayout root holding a
 * loading view, a results list, a barrier and two search bars. Each bar is wrapped in its own
 * child binding, built here from views found inside it. Lookups go from the root into each bar in
 * a fixed order, and the first missing view ends inflation with a NullPointerException naming its
 * resource. Views inside a bar are searched under that bar's root, so both bars can use the same
 * searchEditText id without clashing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonSearchEditText;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

import app.common.ColorDotBinding;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.ui.binding.ListItemBinding;
import androidx.viewbinding.ViewBinding;

public final class SearchTopicBinding implements ViewBinding {
    /**
     * Child binding over the view found as topicCancelSearchBar, holding its cancel button, edit
     * text and status bar view.
     */
    public final ListItemBinding cancelSearchBar;
    /**
     * Child binding over the view found as topicConfirmSearchBar, holding its edit text and title
     * bar.
     */
    public final ColorDotBinding confirmSearchBar;
    public final CommonLoadingView loadingView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public static SearchTopicBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached anywhere and no parent-supplied
        // layout params are applied.
        View rootView = inflater.inflate(LayoutIds.pd_activity_search_topic, null, false);
        // viewId always holds the latest lookup's id, which the matching throw reports.
        int viewId = ViewIds.loadingView;
        CommonLoadingView loadingView = (CommonLoadingView) ViewBindings.findChildViewById(rootView, viewId);
        // views missing directly under the root view are reported after this block
        rootViews: {
            // A missing loading view, list, barrier or cancel bar leaves this chain and reaches
            // the root-level throw after the block.
            if (loadingView != null) {
                viewId = ViewIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                if (recyclerView != null) {
                    viewId = ViewIds.searchBarBarrier;
                    // The barrier must be present for inflation to succeed.
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, viewId);
                    if (barrier != null) {
                        viewId = ViewIds.topicCancelSearchBar;
                        View cancelSearchBarView = ViewBindings.findChildViewById(rootView, viewId);
                        if (cancelSearchBarView != null) {
                            viewId = ViewIds.cancelBtn;
                            // Searched under the cancel bar, not the whole screen.
                            CommonTextView cancelBtn = (CommonTextView) ViewBindings.findChildViewById(cancelSearchBarView, viewId);
                            if (cancelBtn != null) {
                                viewId = ViewIds.searchEditText;
                                CommonSearchEditText searchEditText = (CommonSearchEditText) ViewBindings.findChildViewById(cancelSearchBarView, viewId);
                                if (searchEditText != null) {
                                    viewId = ViewIds.statusBarView;
                                    View statusBarView = ViewBindings.findChildViewById(cancelSearchBarView, viewId);
                                    if (statusBarView != null) {
                                        // Built only after all three of the cancel bar's views are
                                        // found.
                                        ListItemBinding cancelSearchBar = new ListItemBinding((ConstraintLayout) cancelSearchBarView, cancelBtn, searchEditText, statusBarView, 12);
                                        viewId = ViewIds.topicConfirmSearchBar;
                                        View confirmSearchBarView = ViewBindings.findChildViewById(rootView, viewId);
                                        if (confirmSearchBarView != null) {
                                            viewId = ViewIds.searchEditText;
                                            // Uses the same searchEditText id as in the cancel
                                            // bar, but searches under the confirm bar, so each bar
                                            // gets its own edit text.
                                            CommonSearchEditText confirmSearchEditText = (CommonSearchEditText) ViewBindings.findChildViewById(confirmSearchBarView, viewId);
                                            if (confirmSearchEditText != null) {
                                                viewId = ViewIds.titleBar;
                                                CommonTitleBar titleBar = (CommonTitleBar) ViewBindings.findChildViewById(confirmSearchBarView, viewId);
                                                if (titleBar != null) {
                                                    ColorDotBinding confirmSearchBar = new ColorDotBinding((ConstraintLayout) confirmSearchBarView, confirmSearchEditText, titleBar, 7);
                                                    // Reached only when every lookup has succeeded; the
                                                    // root is cast to ConstraintLayout here.
                                                    return new SearchTopicBinding((ConstraintLayout) rootView, loadingView, recyclerView, cancelSearchBar, confirmSearchBar);
                                                }
                                            }
                                            // A missing edit text or title bar inside the confirm
                                            // bar is reported here with that inner id.
                                            String resourceName = confirmSearchBarView.getResources().getResourceName(viewId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                        // A missing confirm bar exits the labeled block, so the
                                        // root-level throw reports topicConfirmSearchBar.
                                        break rootViews;
                                    }
                                }
                            }
                            // A missing cancel button, edit text or status bar view inside the
                            // cancel bar is reported here.
                            String resourceName = cancelSearchBarView.getResources().getResourceName(viewId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
            }
        }
        // Reached for failures among the root-level lookups: loading view, list, barrier or cancel
        // bar, plus the confirm bar through the break above.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public SearchTopicBinding(ConstraintLayout rootLayout, CommonLoadingView commonLoadingView, RecyclerView recyclerView, ListItemBinding listItemBinding, ColorDotBinding colorDotBinding) {
        this.rootLayout = rootLayout;
        this.loadingView = commonLoadingView;
        this.recyclerView = recyclerView;
        this.cancelSearchBar = listItemBinding;
        this.confirmSearchBar = colorDotBinding;
    }
}
