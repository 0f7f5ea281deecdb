package app.databinding;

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

/**
 * Holds the views of a profile page. Unlike most bindings here, its root is a coordinator layout,
 * and it carries a nested DetailBinding for the included header. Fields are final and set once; no
 * null checks are made.
 */
public final class ProfilePageBinding implements ViewBinding {
    public final CoordinatorLayout coordinator;
    public final CommonLoadingView loadingView;
    public final NestedScrollView scrollView;
    public final CommonTitleBar titleBar;
    public final Toolbar toolbar;
    public final DetailBinding includedHeader;
    public final AppBarLayout appBar;
    public final UserInfoView userInfo;
    public final PagerSlidingTabStrip tabStrip;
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
        // Root is the coordinator layout, not a constraint layout.
        return this.coordinator;
    }
}
