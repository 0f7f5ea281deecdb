/*
 * Binds a loading view and a post list under a ConstraintLayout root. bind() looks up both views
 * in order, stops at the first one missing and throws a NullPointerException naming it; otherwise
 * it builds the binding with layout number 0.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonLoadingView;

public final class LoadingListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CommonLoadingView loadingView;

    public final RecyclerView recyclerView;

    // Tells which of the layouts sharing this class was bound.
    public final int layoutId;

    /**
     * Stores both views as passed, together with the caller's layout number; bind() always passes
     * 0.
     */
    public LoadingListBinding(ConstraintLayout rootView, CommonLoadingView loadingView,
                               RecyclerView recyclerView
    , int layoutId) {
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }


    @Override
    public View getRoot() {

        // Every case and the default return the same root, so layoutId does not change the result
        // here.
        switch (layoutId) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;

            default:
                return rootView;
        }
    }

    public static LoadingListBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Checked only after loadingView was found, so when both views are missing the message
            // names loadingView.
            id = BindingIds.userCenterPostsList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new LoadingListBinding((ConstraintLayout) rootView, loadingView, recyclerView, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
