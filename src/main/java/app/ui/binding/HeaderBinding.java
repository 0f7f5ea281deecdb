/*
 * Holds the children of a LinearLayoutCompat header: a ConstraintLayout container, a divider, six
 * CommonTextViews, an icon and two RecyclerViews. ForumTabsBinding keeps one of these as its
 * headerBinding. The constructor stores each argument as given, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * A view binding implementation for a header layout with texts, an icon and two lists. Provides
 * direct access to the root view and its child views.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootView;

  /**
   * A child ConstraintLayout inside the header; it is not what getRoot returns.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final View divider;

  @NonNull public final CommonTextView titleText;

  @NonNull public final CommonTextView subtitleText;

  @NonNull public final AppCompatImageView iconImage;

  @NonNull public final CommonTextView actionText;

  @NonNull public final CommonTextView footerText;

  @NonNull public final RecyclerView firstList;

  @NonNull public final CommonTextView hintText;

  @NonNull public final RecyclerView secondList;

  @NonNull public final CommonTextView countText;

  /**
   * Six parameters are CommonTextView and two are RecyclerView, so swapped arguments of the same
   * type still compile; they have to be passed in declaration order.
   */
  public HeaderBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout container,
      @NonNull View divider,
      @NonNull CommonTextView titleText,
      @NonNull CommonTextView subtitleText,
      @NonNull AppCompatImageView iconImage,
      @NonNull CommonTextView actionText,
      @NonNull CommonTextView footerText,
      @NonNull RecyclerView firstList,
      @NonNull CommonTextView hintText,
      @NonNull RecyclerView secondList,
      @NonNull CommonTextView countText) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.footerText = footerText;
    this.firstList = firstList;
    this.hintText = hintText;
    this.secondList = secondList;
    this.countText = countText;
  }

  /**
   * Returns the LinearLayoutCompat root, not container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
