/*
 * Binds the growth_plan layout to its title bar and list. bind requires both views under the root
 * ConstraintLayout, looking up titleBar before recyclerView, and throws with the missing view's
 * resource name if one is absent. The inflate overloads only inflate the layout and, if asked,
 * attach it, then hand the root to bind.
 */
package id;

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
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the growth_plan layout, looked up by id when the layout is inflated or bound.
 */
public final class GrowthPlanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor checks nothing; bind passes it only views it has found.
     */
    public GrowthPlanBinding(@NonNull ConstraintLayout rootView, CommonTitleBar titleBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowthPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowthPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so it returns the layout root that bind expects;
        // parent only supplies layout params, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.growth_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowthPlanBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // If titleBar is found but recyclerView is not, id holds BindingIds.recyclerView when the
        // break is taken, so the message names recyclerView.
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
            return new GrowthPlanBinding((ConstraintLayout) rootView, titleBar, recyclerView);
        }
        // getResourceName gives the "package:type/entry" name; an id unknown to the resources
        // would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
