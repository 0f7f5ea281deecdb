/*
 * Serves two different user-home layouts through one class, with one constructor for each layout
 * root type. The root is stored as a ViewGroup, and layoutVariant records which constructor ran.
 * Fields whose two layouts hold unrelated types are typed as Object, View or ViewGroup. Callers
 * must check layoutVariant before casting a field to a concrete view or binding type. The class
 * has no inflate or bind method, and getRoot returns whichever root was passed in.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.GradientTextView;
import com.mi.global.bbslib.commonui.NestedScrollableHost;

import app.databinding.MoreButtonBinding;

public final class UserHomeBinding implements ViewBinding {
  // 1 when built for the NestedScrollView layout, 0 for the ConstraintLayout layout
  public final int layoutVariant;

  @NonNull
  public final ViewGroup rootView;

  /**
   * Holds a LinearLayout in variant 1 and an ImageView in variant 0.
   */
  @NonNull
  public final View avatar;

  /**
   * Holds a CommonLoadingView in variant 1 and an ImageView in variant 0.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout emptyHint;

  /**
   * Holds a MoreButtonBinding in variant 1 and a GradientTextView in variant 0, which is why it is
   * typed as Object.
   */
  @NonNull
  public final Object errorState;

  /**
   * Holds a MoreButtonBinding in variant 1 and a GradientTextView in variant 0.
   */
  @NonNull
  public final Object gradientText;

  /**
   * Holds a RecyclerView in variant 1 and a GradientTextView in variant 0.
   */
  @NonNull
  public final View nestedScroll;

  /**
   * Holds a NestedScrollView in variant 1 and a CommonTextView in variant 0.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds a MoreButtonBinding in variant 1 and a ConstraintLayout in variant 0; it is distinct
   * from rootView.
   */
  @NonNull
  public final Object root;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final LinearLayout tabBar;

  /**
   * Holds a RecyclerView in variant 1 and a NestedScrollableHost in variant 0.
   */
  @NonNull
  public final ViewGroup touchHost;

  /**
   * Holds a SectionBinding in variant 1 and a CommonTextView in variant 0.
   */
  @NonNull
  public final Object userInfo;

  /**
   * The constructor for the NestedScrollView root. Three fields receive MoreButtonBinding objects
   * and one receives a SectionBinding, and their arguments follow the parameter list, not the
   * field order.
   */
  public UserHomeBinding(@NonNull NestedScrollView rootView, @NonNull MoreButtonBinding root,
      @NonNull RecyclerView recycler, @NonNull LinearLayout bottomBar,
      @NonNull LinearLayout emptyHint, @NonNull LinearLayout tabBar,
      @NonNull LinearLayout avatar, @NonNull CommonLoadingView badge,
      @NonNull NestedScrollView placeholder, @NonNull RecyclerView secondRecycler,
      @NonNull SectionBinding userInfo, @NonNull MoreButtonBinding errorState,
      @NonNull RecyclerView nestedScroll, @NonNull MoreButtonBinding gradientText,
      @NonNull RecyclerView touchHost) {
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.root = root;
    this.recycler = recycler;
    this.bottomBar = bottomBar;
    this.emptyHint = emptyHint;
    this.tabBar = tabBar;
    this.avatar = avatar;
    this.badge = badge;
    this.placeholder = placeholder;
    this.secondRecycler = secondRecycler;
    this.userInfo = userInfo;
    this.errorState = errorState;
    this.nestedScroll = nestedScroll;
    this.gradientText = gradientText;
    this.touchHost = touchHost;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the NestedScrollView or the ConstraintLayout, whichever constructor stored it.
    return rootView;
  }

  /**
   * The constructor for the ConstraintLayout root. Its parameters come in a different order from
   * the other constructor's, so arguments cannot be carried over between the two by position.
   */
  public UserHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView badge, @NonNull LinearLayout bottomBar, @NonNull ConstraintLayout root,
      @NonNull LinearLayout emptyHint, @NonNull LinearLayout tabBar,
      @NonNull RecyclerView recycler, @NonNull CommonTextView placeholder,
      @NonNull GradientTextView errorState, @NonNull GradientTextView nestedScroll,
      @NonNull GradientTextView gradientText, @NonNull RecyclerView secondRecycler,
      @NonNull NestedScrollableHost touchHost, @NonNull CommonTextView userInfo) {
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.bottomBar = bottomBar;
    this.root = root;
    this.emptyHint = emptyHint;
    this.tabBar = tabBar;
    this.recycler = recycler;
    this.placeholder = placeholder;
    this.errorState = errorState;
    this.nestedScroll = nestedScroll;
    this.gradientText = gradientText;
    this.secondRecycler = secondRecycler;
    this.touchHost = touchHost;
    this.userInfo = userInfo;
  }

}
