/*
 * Holds typed references to the views of the change-region-and-language layout. Only inflate
 * builds it. It inflates the layout with no parent, then looks up the progress bar, the recycler
 * view and the title bar in that order, and passes all three with the root to the constructor. If
 * any lookup returns null, it throws a NullPointerException that names the missing view's
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutResIds;
import app.res.ids.ViewIds;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CommonTitleBar;

public final class ChangeRegionBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final CommonTitleBar titleBar;

    public ChangeRegionBinding(ConstraintLayout rootLayout, ProgressBar progressBar, RecyclerView recyclerView, CommonTitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * The root is inflated without a parent and is never attached here, so the caller must attach
     * getRoot() to a window or container itself.
     */
    public static ChangeRegionBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutResIds.me_activity_change_region_language, null, false);
        // id always holds the id of the lookup in progress. When a check fails, control falls
        // through to the throw with that id still in hand.
        int id = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds.titleBar;
                CommonTitleBar commonTitleBar = (CommonTitleBar) ViewBindings.findChildViewById(view, id);
                if (commonTitleBar != null) {
                    // The cast assumes the layout's root element is a ConstraintLayout; any other
                    // root type fails here with a ClassCastException.
                    return new ChangeRegionBinding((ConstraintLayout) view, progressBar, recyclerView, commonTitleBar);
                }
            }
        }
        // getResourceName turns the failing int id into its full resource name, which becomes the
        // end of the message.
        String resourceName = view.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }
}
