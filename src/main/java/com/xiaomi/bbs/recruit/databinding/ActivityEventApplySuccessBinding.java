/*
 * Declares what the apply success layout exposes, the title bar view and the view model, and
 * offers static helpers that inflate or bind activity_event_apply_success through ViewDataBinding,
 * which returns the concrete binding for that layout id.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.viewmodel.event.EventApplySuccessViewModel;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

/**
 * Binding of activity_event_apply_success: the title bar and the button back to the recruit centre.
 */
public abstract class ActivityEventApplySuccessBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  /**
   * Written only by the subclass's setViewModel, and read by getViewModel and by the click handler
   * in the binding class.
   */
  @Nullable
  protected EventApplySuccessViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass watches; the success binding
   * passes 0.
   */
  protected ActivityEventApplySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleToolBarLayout layoutTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
  }

  /**
   * The binding class stores the model here and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable EventApplySuccessViewModel viewModel);

  @Nullable
  public EventApplySuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEventApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEventApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id maps to a subclass of this type. attachToRoot decides
    // whether the inflated root is added to root.
    return (ActivityEventApplySuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_apply_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEventApplySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityEventApplySuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_apply_success, null, false, component);
  }

  public static ActivityEventApplySuccessBinding bind(@NonNull View view) {
    // Binds an already inflated view, passing no component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityEventApplySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_event_apply_success layout.
    return (ActivityEventApplySuccessBinding) bind(component, view, R.layout.activity_event_apply_success);
  }
}
