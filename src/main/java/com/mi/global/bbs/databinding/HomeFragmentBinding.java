/*
 * Binds the home fragment layout under a ConstraintLayout root: a search bar, a ViewPager2, a tab
 * layout, and a post-entry area made of a ConstraintLayout and an image icon. Either inflate
 * overload builds the tree and passes it to bind. bind either returns a binding with every field
 * non-null or throws. The fields are public finals, so callers read the views straight from the
 * binding.
 */
package com.mi.global.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.mi.global.bbs.R;
import com.mi.global.bbslib.commonui.CommonSearchBar;

import androidx.viewbinding.ViewBinding;

public final class HomeFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CommonSearchBar headlinesSearchBar;

    public final ViewPager2 pager;

    public final ConstraintLayout postEnterConstraintLayout;

    public final AppCompatImageView postEnterIcon;

    /**
     * Backed by the view with id tab_layout, unlike the camelCase ids the other fields use.
     */
    public final TabLayout tabLayout;

    private HomeFragmentBinding(ConstraintLayout rootView, CommonSearchBar headlinesSearchBar,
                                ViewPager2 pager, ConstraintLayout postEnterConstraintLayout,
                                AppCompatImageView postEnterIcon, TabLayout tabLayout) {
        this.rootView = rootView;
        this.headlinesSearchBar = headlinesSearchBar;
        this.pager = pager;
        this.postEnterConstraintLayout = postEnterConstraintLayout;
        this.postEnterIcon = postEnterIcon;
        this.tabLayout = tabLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so layout params come from the parent, then adds the root only on
     * request. attachToParent true needs a non-null parent.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order: search bar, pager, post-entry layout, icon, tabs. The id variable
     * is set before each lookup, so the thrown NullPointerException names the first missing view.
     * For example, a layout with no pager reports R.id.pager even if later views are also absent.
     */
    public static HomeFragmentBinding bind(View rootView) {
        int id;
        id = R.id.headlinesSearchBar;
        CommonSearchBar headlinesSearchBar = (CommonSearchBar) ViewBindings.findChildViewById(rootView, id);
        if (headlinesSearchBar != null) {
            id = R.id.pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
                id = R.id.postEnterConstraintLayout;
                ConstraintLayout postEnterConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (postEnterConstraintLayout != null) {
                    id = R.id.postEnterIcon;
                    AppCompatImageView postEnterIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (postEnterIcon != null) {
                        id = R.id.tab_layout;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                        if (tabLayout != null) {
                            // The root cast throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            return new HomeFragmentBinding((ConstraintLayout) rootView, headlinesSearchBar, pager,
                                    postEnterConstraintLayout, postEnterIcon, tabLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
