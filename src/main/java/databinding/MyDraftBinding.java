/*
 * Wraps the my_draft layout, which holds a title bar, a list and a SwipeRefreshLayout, and exposes
 * the root a second time as rootLayout. inflate builds the tree and calls bind. bind looks the
 * children up in order and throws with the name of the first missing id. The view objects belong
 * to the inflated tree, and the binding only keeps references to them.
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
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the my_draft layout, looked up by id when the layout is inflated or bound.
 */
public final class MyDraftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar title;

    @NonNull
    public final RecyclerView rv;

    /**
     * Holds the same object as rootView, because bind assigns the cast root here instead of
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SwipeRefreshLayout regresh;

    public MyDraftBinding(@NonNull ConstraintLayout rootView, CommonTitleBar title, RecyclerView rv, ConstraintLayout rootLayout, SwipeRefreshLayout regresh) {
        this.rootView = rootView;
        this.title = title;
        this.rv = rv;
        this.rootLayout = rootLayout;
        this.regresh = regresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout params here. Attachment happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(BindingLayoutIds.my_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyDraftBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Lookups run in the order title, rv, rootLayout, regresh. The first miss ends bind and is
        // the only one reported.
        missingId: {
            id = BindingIds.title;
            CommonTitleBar title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = BindingIds.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = BindingIds.rootLayout;
            // The root view is reused rather than found by a search, so rootLayout and rootView
            // refer to one object.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            if (rootLayout == null) {
                break missingId;
            }
            id = BindingIds.regresh;
            SwipeRefreshLayout regresh = ViewBindings.findChildViewById(rootView, id);
            if (regresh == null) {
                break missingId;
            }
            // Casting again throws ClassCastException if the root is not a ConstraintLayout.
            return new MyDraftBinding((ConstraintLayout) rootView, title, rv, rootLayout, regresh);
        }
        // getResourceName renders the id as package:type/entry for the message. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
