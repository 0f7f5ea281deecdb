/*
 * Holds the views of a screen with an app bar, tabs, a toolbar and a ViewPager2, plus a nested
 * HeaderBinding. The constructor stores its eleven arguments unchanged, and getRoot returns the
 * outer refresh layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.commonui.VpSwipeRefreshLayout;

/**
 * A view binding implementation for a layout with an app bar, tabs and a view pager. Provides
 * direct access to the root view and its child views.
 */
public final class ForumTabsBinding implements ViewBinding {
  @NonNull public final VpSwipeRefreshLayout rootView;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final HeaderBinding headerBinding;

  @NonNull public final ImageView avatarImage;

  @NonNull public final TextView nameText;

  /**
   * A second VpSwipeRefreshLayout, separate from rootView; because both share a type, swapping
   * them in the constructor call still compiles.
   */
  @NonNull public final VpSwipeRefreshLayout nestedRefreshLayout;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final CommonTitleBar titleBar;

  @NonNull public final Toolbar toolbar;

  /**
   * Typed as plain View, so any view type can fill it.
   */
  @NonNull public final View emptyView;

  @NonNull public final ViewPager2 viewPager;

  /**
   * Assigns purely by position, so arguments have to follow the field order; swapping same-typed
   * views such as the two refresh layouts is not caught.
   */
  public ForumTabsBinding(
      @NonNull VpSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull HeaderBinding headerBinding,
      @NonNull ImageView avatarImage,
      @NonNull TextView nameText,
      @NonNull VpSwipeRefreshLayout nestedRefreshLayout,
      @NonNull TabLayout tabLayout,
      @NonNull CommonTitleBar titleBar,
      @NonNull Toolbar toolbar,
      @NonNull View emptyView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerBinding = headerBinding;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.nestedRefreshLayout = nestedRefreshLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the outer rootView, never nestedRefreshLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
