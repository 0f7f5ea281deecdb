/*
 * Gives typed access to the report_post layout root and five children: a tab layout, two title
 * bars, a list and a content text. inflate builds the layout and hands the root to bind. bind
 * finds the children by id in the order tabLayout, titleBar, pageTitleBar, recyclerView,
 * contentTextView and builds the binding only when every one is present; otherwise it throws
 * naming the first absent id.
 */
package app.binding;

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
import com.google.android.material.tabs.TabLayout;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the report_post layout, looked up by id when the layout is inflated or bound.
 */
public final class ReportPostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final CommonTitleBar pageTitleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonTextView contentTextView;

    /**
     * Both title bar parameters are CommonTitleBar, so passing titleBar and pageTitleBar in
     * swapped order still compiles; bind keeps each matched to its own id.
     */
    public ReportPostBinding(@NonNull ConstraintLayout rootView, TabLayout tabLayout, CommonTitleBar titleBar, CommonTitleBar pageTitleBar, RecyclerView recyclerView, CommonTextView contentTextView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.pageTitleBar = pageTitleBar;
        this.recyclerView = recyclerView;
        this.contentTextView = contentTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only after inflation, so bind receives the inflated root and
        // not the parent.
        View root = inflater.inflate(BindingLayoutIds.report_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportPostBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Lookups stop at the first miss. If both pageTitleBar and contentTextView are absent, the
        // break after the pageTitleBar lookup leaves id at BindingIds.pageTitleBar, so only that
        // name appears in the message.
        missingId: {
            id = BindingIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.pageTitleBar;
            CommonTitleBar pageTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (pageTitleBar == null) {
                break missingId;
            }
            id = BindingIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = BindingIds.contentTextView;
            CommonTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }
            // Reached only when all five lookups returned non-null views; the root must also be a
            // ConstraintLayout or the cast throws.
            return new ReportPostBinding((ConstraintLayout) rootView, tabLayout, titleBar, pageTitleBar, recyclerView, contentTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
