package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.commonui.PagerSlidingTabStrip;
import com.mi.global.bbslib.commonui.VpSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns swipeRefresh, the first constructor argument, not the separate refreshLayout
 * field.
 */
public final class PostListBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ImageView backImage;
    public final ForumItemBinding forumHeaderBinding;
    public final VpSwipeRefreshLayout refreshLayout;
    public final ImageView shareImage;
    public final PagerSlidingTabStrip tabStrip;
    public final CommonTitleBar titleBar;
    public final Toolbar toolbar;
    public final VpSwipeRefreshLayout swipeRefresh;
    public final ViewPager viewPager;

    @Override
    public View getRoot() {
        return this.swipeRefresh;
    }

    /**
     * Two VpSwipeRefreshLayout parameters are told apart only by position: the first becomes the
     * root and the fifth becomes refreshLayout.
     */
    public PostListBinding(VpSwipeRefreshLayout swipeRefresh, AppBarLayout appBar, ImageView backImage, ImageView shareImage, VpSwipeRefreshLayout refreshLayout, PagerSlidingTabStrip tabStrip, CommonTitleBar titleBar, Toolbar toolbar, ForumItemBinding forumHeaderBinding, ViewPager viewPager) {
        this.swipeRefresh = swipeRefresh;
        this.appBar = appBar;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.refreshLayout = refreshLayout;
        this.tabStrip = tabStrip;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.forumHeaderBinding = forumHeaderBinding;
        this.viewPager = viewPager;
    }
}
