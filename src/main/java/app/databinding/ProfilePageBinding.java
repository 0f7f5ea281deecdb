/*
 * Binds the profile page, whose root is a CoordinatorLayout rather than the ConstraintLayout most
 * bindings here expect. Both inflate overloads end in bind. bind looks up nine children in a fixed
 * order and turns the included header into a DetailBinding through DetailBinding.bind. It throws a
 * NullPointerException naming the first id that comes back null. The constructor stores the
 * results one per field, and getRoot returns the coordinator.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.commonui.PagerSlidingTabStrip;
import com.mi.global.bbslib.me.view.UserInfoView;

public final class ProfilePageBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot.
     */
    public final CoordinatorLayout coordinator;
    public final CommonLoadingView loadingView;
    public final NestedScrollView scrollView;
    public final CommonTitleBar titleBar;
    public final Toolbar toolbar;
    /**
     * Binding built from the included view with id includedHeader.
     */
    public final DetailBinding includedHeader;
    public final AppBarLayout appBar;
    /**
     * UserInfoView with id userInfo; tabStrip and pager, with ids tabStrip and pager, are found
     * right after it.
     */
    public final UserInfoView userInfo;
    public final PagerSlidingTabStrip tabStrip;
    /**
     * A ViewPager from the androidx.viewpager package, not ViewPager2.
     */
    public final ViewPager pager;

    public ProfilePageBinding(CoordinatorLayout coordinator, CommonLoadingView loadingView, NestedScrollView scrollView, CommonTitleBar titleBar, Toolbar toolbar, DetailBinding includedHeader, AppBarLayout appBar, UserInfoView userInfo, PagerSlidingTabStrip tabStrip, ViewPager pager) {
        this.coordinator = coordinator;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.includedHeader = includedHeader;
        this.appBar = appBar;
        this.userInfo = userInfo;
        this.tabStrip = tabStrip;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return this.coordinator;
    }

    public static ProfilePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfilePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added to parent by hand when asked, so bind always
        // receives the CoordinatorLayout root.
        View root = inflater.inflate(BindingLayoutIds.profile_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfilePageBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // Lookups run in the constructor's argument order, so a failure names the first absent
            // id in that order.
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = BindingIds.includedHeader;
            View includedHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (includedHeaderView == null) {
                break missingId;
            }
            // The header binding is built as soon as its view is found, so any exception from
            // DetailBinding.bind surfaces before appBar and the later views are checked.
            DetailBinding includedHeader = DetailBinding.bind(includedHeaderView);
            id = BindingIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = BindingIds.userInfo;
            UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }
            id = BindingIds.tabStrip;
            PagerSlidingTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
            if (tabStrip == null) {
                break missingId;
            }
            id = BindingIds.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // The root is cast to CoordinatorLayout; a layout whose root element is any other type
            // throws a ClassCastException here.
            return new ProfilePageBinding((CoordinatorLayout) rootView, loadingView, scrollView, titleBar, toolbar, includedHeader, appBar, userInfo, tabStrip, pager);
        }
        // For example, if tabStrip is absent, id was last set to BindingIds.tabStrip, so the
        // message names it and pager is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
