/*
 * Gives typed access to the proposal_center_layout root and to the create, other, pager and tab
 * views inside it. A caller either inflates the layout through inflate, which hands the new root
 * to bind, or passes an already inflated root straight to bind. bind finds each child by id in a
 * fixed order and builds the binding only when all four exist; otherwise it throws with the
 * resource name of the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.google.android.material.tabs.TabLayout;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the proposal_center_layout layout, looked up by id when the layout is inflated or bound.
 */
public final class ProposalCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final CommonTextView tvCreate;

    @NonNull
    public final CommonTextView tvOther;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Parameters come in the order bind finds the views, not the order of the fields. A call that
     * swaps tvCreate and tvOther still compiles, since both are CommonTextView.
     */
    public ProposalCenterBinding(@NonNull ConstraintLayout rootView, CommonTextView tvCreate, CommonTextView tvOther, ViewPager2 pager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBar = null;
        this.tvCreate = tvCreate;
        this.tvOther = tvOther;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProposalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container until someone
        // adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProposalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root; attaching is
        // left to the addView below, so attachToParent true with a null parent throws a
        // NullPointerException there.
        View root = inflater.inflate(BindingLayoutIds.proposal_center_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProposalCenterBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Any break leaves this block past the return and lands on the throw. For example, if
        // create is found but other is not, control breaks with id holding BindingIds.other and
        // the message carries that id's resource name; pager and tab_layout are never looked up.
        missingId: {
            id = BindingIds.create;
            CommonTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreate == null) {
                break missingId;
            }
            id = BindingIds.other;
            CommonTextView tvOther = ViewBindings.findChildViewById(rootView, id);
            if (tvOther == null) {
                break missingId;
            }
            id = BindingIds.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = BindingIds.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            return new ProposalCenterBinding((ConstraintLayout) rootView, tvCreate, tvOther, pager, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
