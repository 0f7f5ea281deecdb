/*
 * Binds the post-list screen, whose root is a VpSwipeRefreshLayout. The screen has an app bar,
 * toolbar, title bar, back and share images, a second refresh layout, a forum header, a topic
 * header, a tab strip, a pager, an action button and an icon. inflate creates
 * BindingLayoutIds.post_list and passes the root to bind. bind looks up twelve children by id in
 * order, building the forum-header and topic-header child bindings as their roots are found. The
 * first missing view ends binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.commonui.PagerSlidingTabStrip;
import com.mi.global.bbslib.commonui.VpSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class PostListBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ImageView backImage;
    /**
     * Built by ForumItemBinding.bind, so its layoutType is 0.
     */
    public final ForumItemBinding forumHeaderBinding;
    /**
     * A second VpSwipeRefreshLayout found by id below the root, distinct from swipeRefresh, which
     * is the root itself.
     */
    public final VpSwipeRefreshLayout refreshLayout;
    public final ImageView shareImage;
    public final PagerSlidingTabStrip tabStrip;
    public final CommonTitleBar titleBar;
    public final Toolbar toolbar;
    /**
     * The root; getRoot returns it.
     */
    public final VpSwipeRefreshLayout swipeRefresh;
    public final ViewPager viewPager;
    /** The topic page's header (title, introduction, pictures, counts, pinned posts), its start-post button and xia icon. */
    public final TopicHeaderBinding topicHeader;
    /**
     * Typed as View, so only View methods are available on it without a cast.
     */
    public final View actionButton;
    public final ImageView xiaIcon;

    @Override
    public View getRoot() {
        return this.swipeRefresh;
    }

    /**
     * Parameter order differs from field order; the first parameter is the root.
     */
    public PostListBinding(VpSwipeRefreshLayout swipeRefresh, AppBarLayout appBar, ImageView backImage, ImageView shareImage, VpSwipeRefreshLayout refreshLayout, PagerSlidingTabStrip tabStrip, CommonTitleBar titleBar, Toolbar toolbar, ForumItemBinding forumHeaderBinding, ViewPager viewPager, TopicHeaderBinding topicHeader, View actionButton, ImageView xiaIcon) {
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
        this.topicHeader = topicHeader;
        this.actionButton = actionButton;
        this.xiaIcon = xiaIcon;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static PostListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PostListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned view the layout's own root. With
        // attachToParent true it is then added explicitly, which requires a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.post_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PostListBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // Each id assigned in this block is the one reported if the lookup that follows fails.
            id = BindingIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = BindingIds.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            id = BindingIds.shareImage;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }
            id = BindingIds.refreshLayout;
            VpSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = BindingIds.tabStrip;
            PagerSlidingTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
            if (tabStrip == null) {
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
            id = BindingIds.forumHeaderBinding;
            View forumHeaderBindingView = ViewBindings.findChildViewById(rootView, id);
            if (forumHeaderBindingView == null) {
                break missingId;
            }
            // ForumItemBinding.bind requires all eight of its own children and throws naming the
            // first absent one, before viewPager is checked.
            ForumItemBinding forumHeaderBinding = ForumItemBinding.bind(forumHeaderBindingView);
            id = BindingIds.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = BindingIds.topicHeader;
            View topicHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (topicHeaderView == null) {
                break missingId;
            }
            // The topic header's binding is built before actionButton and xiaIcon are checked, so
            // any failure inside it comes first.
            TopicHeaderBinding topicHeader = TopicHeaderBinding.bind(topicHeaderView);
            id = BindingIds.actionButton;
            View actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = BindingIds.xiaIcon;
            ImageView xiaIcon = ViewBindings.findChildViewById(rootView, id);
            if (xiaIcon == null) {
                break missingId;
            }
            // The root is cast to VpSwipeRefreshLayout only here, after every lookup has
            // succeeded.
            return new PostListBinding((VpSwipeRefreshLayout) rootView, appBar, backImage, shareImage, refreshLayout, tabStrip, titleBar, toolbar, forumHeaderBinding, viewPager, topicHeader, actionButton, xiaIcon);
        }
        // getResourceName gives the full package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
