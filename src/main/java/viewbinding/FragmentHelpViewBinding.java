/*
 * Gathers the tab strip, ask-for-help text and pager of an inflated hdl_fragment_help layout into
 * one object. inflate builds the layout and passes its root to bind, which looks up the three
 * children by id, then builds the binding or throws naming the first id it could not find.
 */
package viewbinding;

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

/**
 * Views of the hdl_fragment_help layout, looked up by id when the layout is inflated or bound.
 */
public final class FragmentHelpViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTextView tvHelpFragmentAskForHelp;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CommonTextView askView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * There is no separate argument for tvHelpFragmentAskForHelp, so it and askView are both set
     * to the view bound from BindingIds.tvHelpFragmentAskForHelp; both fields refer to the same
     * view.
     */
    public FragmentHelpViewBinding(@NonNull ConstraintLayout rootView, TabLayout tabLayout, CommonTextView askView, ViewPager2 pager) {
        this.rootView = rootView;
        this.tvHelpFragmentAskForHelp = askView;
        this.tabLayout = tabLayout;
        this.askView = askView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the addView below,
        // only when asked, and then needs a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.hdl_fragment_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpViewBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // The ids differ from the field names: tabLayout comes from tabHelp and pager from vpHelp.
        // Lookups run tab strip, ask view, pager, and the first miss ends the block.
        missingId: {
            id = BindingIds.tabHelp;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = BindingIds.tvHelpFragmentAskForHelp;
            CommonTextView askView = ViewBindings.findChildViewById(rootView, id);
            if (askView == null) {
                break missingId;
            }
            id = BindingIds.vpHelp;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // Casting the root throws if the layout root is not a ConstraintLayout.
            return new FragmentHelpViewBinding((ConstraintLayout) rootView, tabLayout, askView, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
