/*
 * Inflates or binds the fragment_category_child_v_4_1 layout and exposes an EmptyLoadingView, a
 * FrameLayout and two RecyclerViews, under field names that differ from their ids. bind looks the
 * four up in a fixed order and passes them to the constructor by position. Because the
 * constructor's parameter order differs from the field order, it must keep matching the call in
 * bind.
 */
package databinding;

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

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.shopcomponents.widget.EmptyLoadingView;

/**
 * Views of the fragment_category_child_v_4_1 layout, looked up by id when the layout is inflated or bound.
 */
public final class CategoryFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EmptyLoadingView emptyView;

    @NonNull
    public final RecyclerView contentRv;

    @NonNull
    public final RecyclerView tabRv;

    @NonNull
    public final FrameLayout lineView;

    /**
     * Parameters run emptyView, lineView, contentRv, tabRv. The two RecyclerView parameters share
     * a type, so swapping them in a call would compile and bind the wrong views.
     */
    public CategoryFragmentBinding(@NonNull ConstraintLayout rootView, EmptyLoadingView emptyView, FrameLayout lineView, RecyclerView contentRv, RecyclerView tabRv) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.contentRv = contentRv;
        this.tabRv = tabRv;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.fragment_category_child_v_4_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryFragmentBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // Field-to-id mapping: emptyView from fragment_category_empty_view, lineView from
            // fragment_category_line, contentRv from fragment_category_rv, tabRv from
            // fragment_category_v4_tab_layout.
            id = BindingIds.fragment_category_empty_view;
            EmptyLoadingView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = BindingIds.fragment_category_line;
            FrameLayout lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }
            id = BindingIds.fragment_category_rv;
            RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
            if (contentRv == null) {
                break missingId;
            }
            // The id fragment_category_v4_tab_layout must name a RecyclerView, as the typed local
            // casts whatever view is found.
            id = BindingIds.fragment_category_v4_tab_layout;
            RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
            if (tabRv == null) {
                break missingId;
            }
            // Arguments follow the constructor's order, not the order in which the fields are
            // declared.
            return new CategoryFragmentBinding((ConstraintLayout) rootView, emptyView, lineView, contentRv, tabRv);
        }
        // Only reached after a break, with id naming the first of the four ids not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
