/*
 * Holds the three child views of the report-post screen's layout together with its
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks each view up by id under
 * the root and then either builds the holder or throws, naming the first id it could not find.
 * Callers then reach the views through the public fields and getRoot.
 */
package bindings;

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
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the pd_activity_report_post layout, looked up by id when the layout is inflated or bound.
 */
public final class ReportPostBinding implements ViewBinding {
    /**
     * This is the root the layout was inflated into. bind casts the given view to
     * ConstraintLayout, so a root of any other class fails with ClassCastException before the
     * holder is built.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonTextView selectTitle;

    @NonNull
    public final CommonTitleBar titleBar;

    public ReportPostBinding(@NonNull ConstraintLayout rootView, RecyclerView recyclerView, CommonTextView selectTitle, CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.selectTitle = selectTitle;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are made for it, but attaching is done
        // by hand below; with attachToParent true the parent must be non-null or addView throws.
        View root = inflater.inflate(BindingLayoutIds.pd_activity_report_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportPostBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // A lookup that returns null breaks out of this labeled block to the lines below it. For
        // example, if only the title bar is missing, the first two views are found, id holds
        // reportTitleBar, and the exception message names that resource.
        missingId: {
            id = BindingIds.reportRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = BindingIds.text_select_title;
            CommonTextView selectTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectTitle == null) {
                break missingId;
            }
            id = BindingIds.reportTitleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            return new ReportPostBinding((ConstraintLayout) rootView, recyclerView, selectTitle, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
