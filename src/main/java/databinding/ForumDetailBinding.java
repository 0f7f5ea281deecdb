/*
 * Binds the forum_detail layout, combining plain views with a nested binding for an included
 * header layout. bind looks up nine ids in order and turns the included header's root into a
 * DiscoverListItemHeaderBinding. It then passes everything, with the ConstraintLayout root, to the
 * constructor. The first missing id aborts the lookup with an exception naming it. inflate only
 * creates the view tree and delegates to bind, so both entry points yield the same fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.DiscoverListItemHeaderBinding;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the forum_detail layout, looked up by id when the layout is inflated or bound.
 */
public final class ForumDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final CommonTextView nameText;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ImageView avatarImage;

    /**
     * A binding object for an included layout rather than a view. The header's own views are
     * reached through it.
     */
    @NonNull
    public final DiscoverListItemHeaderBinding headerBinding;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow the lookup order in bind; only rootView is annotated, and bind passes each
     * view only after its null check.
     */
    public ForumDetailBinding(@NonNull ConstraintLayout rootView, SwipeRefreshLayout swipeRefreshLayout, CommonTextView nameText, ViewPager2 viewPager, TabLayout tabLayout, AppBarLayout appBar, CommonTitleBar titleBar, ImageView avatarImage, DiscoverListItemHeaderBinding headerBinding, Toolbar toolbar) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.nameText = nameText;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.appBar = appBar;
        this.titleBar = titleBar;
        this.avatarImage = avatarImage;
        this.headerBinding = headerBinding;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForumDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForumDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below and then requires a
        // non-null parent.
        View root = inflater.inflate(BindingLayoutIds.forum_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForumDetailBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = BindingIds.nameText;
            CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = BindingIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = BindingIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = BindingIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = BindingIds.headerBinding;
            // The included layout is found through the include's id as a plain View, because its
            // root class is set by that layout, not here.
            View headerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (headerBindingView == null) {
                break missingId;
            }
            // Any exception thrown by DiscoverListItemHeaderBinding.bind propagates from here,
            // before the toolbar lookup runs.
            DiscoverListItemHeaderBinding headerBinding = DiscoverListItemHeaderBinding.bind(headerBindingView);
            id = BindingIds.toolbar;
            // This is the androidx.appcompat Toolbar. A view of another class with this id fails
            // the cast at this assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new ForumDetailBinding((ConstraintLayout) rootView, swipeRefreshLayout, nameText, viewPager, tabLayout, appBar, titleBar, avatarImage, headerBinding, toolbar);
        }
        // Example: a layout lacking the tab layout breaks out at tabLayout. The message names that
        // id, even though appBar and the later views were never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
