/*
 * Binds the activity_miui layout: the title bar, list and swipe-refresh layout are required and
 * checked in bind, while progress is an optional view looked up after them. The two shorter
 * inflate overloads pass attachToParent false and end in the three-argument inflate, which
 * inflates unattached and then calls bind.
 */
package pagebinding;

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
 * Views of the activity_miui layout (the MIUI page; the home tab's fragment_miui is databinding.FragmentMiuiBinding's),
 * looked up by id when the layout is inflated or bound.
 */
public final class FragmentMiuiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /** The loading view over the list (shown while the first page loads). */
    public View progress;

    /**
     * progress is not a parameter; it stays null here and only bind fills it in.
     */
    public FragmentMiuiBinding(@NonNull ConstraintLayout rootView, CommonTitleBar titleBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMiuiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflated for [parent] without attaching to it (the fragment's view). */
    @NonNull
    public static FragmentMiuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentMiuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout's own root comes back for bind; with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(BindingLayoutIds.activity_miui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMiuiBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each missing required view breaks out of this labeled block to the error path below; the
        // order is title bar, list, swipe-refresh layout, so the first one absent is named.
        missingId: {
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = BindingIds.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            // Reached only when all three required views were found; the root must be a
            // ConstraintLayout or the cast throws.
            FragmentMiuiBinding binding = new FragmentMiuiBinding((ConstraintLayout) rootView, titleBar, recyclerView, swipeRefreshLayout);
            // progress is looked up with plain findViewById and not checked, so a layout without
            // loadingView still binds and progress stays null; code that uses it has to allow for
            // null.
            binding.progress = rootView.findViewById(BindingIds.loadingView);
            return binding;
        }
        // Gives the resource name in the package:id/name form, so the exception names the missing
        // view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
