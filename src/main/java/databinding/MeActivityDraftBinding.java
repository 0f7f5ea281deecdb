/*
 * Binds the me_activity_draft layout: inflate builds the tree, and bind finds the draft recycler
 * view, the refresh layout, the loading view and the title bar by id under the root, in that
 * order. Each view found goes into a final field next to the root. The first id with no view stops
 * the search and makes bind throw a NullPointerException naming it. The root has to be a
 * ConstraintLayout because bind casts it.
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
 * Views of the me_activity_draft layout, looked up by id when the layout is inflated or bound.
 */
public final class MeActivityDraftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView draftRv;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final CommonTitleBar dreftTitleBar;

    public MeActivityDraftBinding(@NonNull ConstraintLayout rootView, RecyclerView draftRv, SwipeRefreshLayout refresh, CommonLoadingView loadingView, CommonTitleBar dreftTitleBar) {
        this.rootView = rootView;
        this.draftRv = draftRv;
        this.refresh = refresh;
        this.loadingView = loadingView;
        this.dreftTitleBar = dreftTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeActivityDraftBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeActivityDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it after
        // inflation.
        View root = inflater.inflate(BindingLayoutIds.me_activity_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeActivityDraftBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.draftRv;
            RecyclerView draftRv = ViewBindings.findChildViewById(rootView, id);
            if (draftRv == null) {
                break missingId;
            }
            id = BindingIds.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // The title bar is looked up last, so a layout missing it fails only after the other
            // three views were found.
            id = BindingIds.dreftTitleBar;
            CommonTitleBar dreftTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (dreftTitleBar == null) {
                break missingId;
            }
            return new MeActivityDraftBinding((ConstraintLayout) rootView, draftRv, refresh, loadingView, dreftTitleBar);
        }
        // Example: if draftRv and refresh are found but loadingView is absent, id equals
        // BindingIds.loadingView and the message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
