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

import app.common.ColorDotBinding;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the sel_fragment_image_selector_album_list layout, looked up by id when the layout is inflated or bound.
 */
public final class SelectorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ColorDotBinding content;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final View albumBinding;

    @NonNull
    public final RecyclerView recyclerView;

    public final int viewType;

    public SelectorBinding(@NonNull ConstraintLayout rootView, View albumBinding, RecyclerView recyclerView, int viewType) {
        this.rootView = rootView;
        this.content = null;
        this.list = recyclerView;
        this.albumBinding = albumBinding;
        this.recyclerView = recyclerView;
        this.viewType = viewType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.sel_fragment_image_selector_album_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectorBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.albumBinding;
            View albumBinding = ViewBindings.findChildViewById(rootView, id);
            if (albumBinding == null) {
                break missingId;
            }
            id = BindingIds.imageSelectorCategoryList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new SelectorBinding((ConstraintLayout) rootView, albumBinding, recyclerView, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
