/*
 * Gives callers the views of the management list layout as typed fields. inflate builds the tree
 * from BindingLayoutIds.me_activity_xfc_management_act_list and passes its root to bind. bind
 * looks up five views under ids named s2, s4, s3, s6 and s5, in that order, and throws naming the
 * first one missing. The constructor then stores four of them under both a readable name and their
 * short name.
 */
package app.databinding;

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
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the me_activity_xfc_management_act_list layout, looked up by id when the layout is inflated or bound.
 */
public final class XfcManagementListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Holds the same object as s4; both come from the SwipeRefreshLayout that bind found under
     * BindingIds.s4.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the same object as s6, the CommonTextView found under BindingIds.s6.
     */
    @NonNull
    public final CommonTextView addActButton;

    /**
     * Holds the same object as s2, so list changes made through either field act on one
     * RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout loadMoreModule;

    @NonNull
    public final RecyclerView s2;

    @NonNull
    public final SwipeRefreshLayout s4;

    /**
     * Found under BindingIds.s3; unlike the other views found by bind, it is kept in this one
     * field only.
     */
    @NonNull
    public final CommonLoadingView s3;

    @NonNull
    public final CommonTextView s6;

    @NonNull
    public final CommonTitleBar s5;

    /**
     * Parameter order follows bind's lookup order, s2, s4, s3, s6, s5, which is not the numeric
     * order of the names.
     */
    public XfcManagementListBinding(@NonNull ConstraintLayout rootView, RecyclerView s2, SwipeRefreshLayout s4, CommonLoadingView s3, CommonTextView s6, CommonTitleBar s5) {
        this.rootView = rootView;
        this.titleBar = s5;
        this.swipeRefreshLayout = s4;
        this.addActButton = s6;
        this.recyclerView = s2;
        this.loadMoreModule = null;
        this.s2 = s2;
        this.s4 = s4;
        this.s3 = s3;
        this.s6 = s6;
        this.s5 = s5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XfcManagementListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XfcManagementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params without attaching it; when attachToParent is
        // true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(BindingLayoutIds.me_activity_xfc_management_act_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XfcManagementListBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.s2;
            // Returns null if no view under rootView carries BindingIds.s2, which ends bind before
            // the later lookups.
            RecyclerView s2 = ViewBindings.findChildViewById(rootView, id);
            if (s2 == null) {
                break missingId;
            }
            id = BindingIds.s4;
            SwipeRefreshLayout s4 = ViewBindings.findChildViewById(rootView, id);
            if (s4 == null) {
                break missingId;
            }
            id = BindingIds.s3;
            CommonLoadingView s3 = ViewBindings.findChildViewById(rootView, id);
            if (s3 == null) {
                break missingId;
            }
            id = BindingIds.s6;
            CommonTextView s6 = ViewBindings.findChildViewById(rootView, id);
            if (s6 == null) {
                break missingId;
            }
            id = BindingIds.s5;
            CommonTitleBar s5 = ViewBindings.findChildViewById(rootView, id);
            if (s5 == null) {
                break missingId;
            }
            // Reached only after all five lookups return views; the cast needs a ConstraintLayout
            // root.
            return new XfcManagementListBinding((ConstraintLayout) rootView, s2, s4, s3, s6, s5);
        }
        // Example: if s2 and s4 are found but s3 is not, id holds BindingIds.s3, and that
        // resource's name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
