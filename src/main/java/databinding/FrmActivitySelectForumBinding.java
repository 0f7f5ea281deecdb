/*
 * Binds the frm_activity_select_forum layout, which holds six required views: a left and a right
 * recycler view, a loading view, a search bar, a search result list and a sticky header container.
 * inflate builds the tree, and bind resolves each child by id in a fixed order, stopping at the
 * first one that is absent. An absent view makes bind throw a NullPointerException carrying that
 * view's resource name, so a returned binding never holds a null field. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonSearchBar;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;

/**
 * Views of the frm_activity_select_forum layout, looked up by id when the layout is inflated or bound.
 */
public final class FrmActivitySelectForumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView leftRecyclerView;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final RecyclerView rightRecyclerView;

    @NonNull
    public final CommonSearchBar searchBar;

    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final StickyHeadContainer stickHeadContainer;

    /**
     * Each argument is stored unchanged in its matching field; bind passes the views in the same
     * order it looks them up.
     */
    public FrmActivitySelectForumBinding(@NonNull ConstraintLayout rootView, RecyclerView leftRecyclerView, CommonLoadingView loadingView, RecyclerView rightRecyclerView, CommonSearchBar searchBar, RecyclerView searchResultList, StickyHeadContainer stickHeadContainer) {
        this.rootView = rootView;
        this.leftRecyclerView = leftRecyclerView;
        this.loadingView = loadingView;
        this.rightRecyclerView = rightRecyclerView;
        this.searchBar = searchBar;
        this.searchResultList = searchResultList;
        this.stickHeadContainer = stickHeadContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrmActivitySelectForumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrmActivitySelectForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater still uses parent, when it is non-null, to build
        // the root's layout params; attaching is left to the addView call below, which needs a
        // non-null parent.
        View root = inflater.inflate(BindingLayoutIds.frm_activity_select_forum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrmActivitySelectForumBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Six lookups run in this order; a null result breaks out of the block at once, so the
        // later views are not searched and id keeps the id that failed.
        missingId: {
            id = BindingIds.leftRecyclerView;
            RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (leftRecyclerView == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.rightRecyclerView;
            RecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (rightRecyclerView == null) {
                break missingId;
            }
            id = BindingIds.searchBar;
            CommonSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            id = BindingIds.searchResultList;
            RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
            if (searchResultList == null) {
                break missingId;
            }
            id = BindingIds.stickHeadContainer;
            StickyHeadContainer stickHeadContainer = ViewBindings.findChildViewById(rootView, id);
            if (stickHeadContainer == null) {
                break missingId;
            }
            // The cast is the only check on the root's own type; a root of another class throws
            // ClassCastException rather than the missing-view error.
            return new FrmActivitySelectForumBinding((ConstraintLayout) rootView, leftRecyclerView, loadingView, rightRecyclerView, searchBar, searchResultList, stickHeadContainer);
        }
        // Example: with leftRecyclerView, loadingView and rightRecyclerView found but searchBar
        // absent, id equals BindingIds.searchBar, and getResourceName turns it into the full
        // package:type/name string used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
