/*
 * Holds the recruit centre layout's views that other code needs by reference, plus a slot for the
 * view model, and creates instances by inflating that layout or wrapping one already inflated.
 * Every static inflate and bind method ends in the data binding library keyed by the
 * activity_user_recruit_center layout id, which returns the concrete subclass the casts expect.
 * That subclass implements setViewModel and is the one that writes mViewModel.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.viewmodel.event.UserRecruitCenterViewModel;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

/**
 * Binding of activity_user_recruit_center: the user, the recruiting tests, the tests the user joined and the FAQ entry.
 */
public abstract class ActivityUserRecruitCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerFqsBtn;

  @NonNull
  public final LinearLayout layoutShowAll;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final RecyclerView rvJoinTest;

  @NonNull
  public final RecyclerView rvRecruitingTest;

  @NonNull
  public final SwipeRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvShowAll;

  /**
   * Null until setViewModel runs; the subclass stores the argument here before scheduling a
   * rebind, so getViewModel returns whatever was last set, null included.
   */
  @Nullable
  protected UserRecruitCenterViewModel mViewModel;

  /**
   * The layout's views arrive already looked up; _localFieldCount is the number of observable
   * slots the subclass tracks, nine for the Impl.
   */
  protected ActivityUserRecruitCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerFqsBtn,
      LinearLayout layoutShowAll,
      TitleToolBarLayout layoutTitleBar,
      RecyclerView rvJoinTest,
      RecyclerView rvRecruitingTest,
      SwipeRefreshLayout smartRefresh,
      TextView tvShowAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerFqsBtn = centerFqsBtn;
    this.layoutShowAll = layoutShowAll;
    this.layoutTitleBar = layoutTitleBar;
    this.rvJoinTest = rvJoinTest;
    this.rvRecruitingTest = rvRecruitingTest;
    this.smartRefresh = smartRefresh;
    this.tvShowAll = tvShowAll;
  }

  public abstract void setViewModel(@Nullable UserRecruitCenterViewModel viewModel);

  @Nullable
  public UserRecruitCenterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityUserRecruitCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityUserRecruitCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUserRecruitCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_recruit_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityUserRecruitCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityUserRecruitCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityUserRecruitCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_recruit_center, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static ActivityUserRecruitCenterBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityUserRecruitCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_user_recruit_center layout.
    return (ActivityUserRecruitCenterBinding) bind(component, view, R.layout.activity_user_recruit_center);
  }
}
