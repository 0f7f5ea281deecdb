/*
 * Holds the event apply layout's views that have ids, the apply button, the title bar and
 * tvTestAgreement, along with the current view model, and supplies static inflate and bind
 * factories. Each factory resolves through ViewDataBinding with R.layout.activity_event_apply and
 * casts the result to this type. The shorter overloads pass a null binding component. Setting the
 * view model is left to the implementation, which also schedules the rebind.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.viewmodel.event.EventApplyViewModel;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

/**
 * Binding of activity_event_apply: contact and reason inputs, the agreement check box and link, and the apply button.
 */
public abstract class ActivityEventApplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final TextView tvTestAgreement;

  /**
   * Null until setViewModel runs; getViewModel returns it without change.
   */
  @Nullable
  protected EventApplyViewModel mViewModel;

  /**
   * The view fields are final and set once here from the views the implementation maps.
   * _localFieldCount is the number of observables the implementation watches.
   */
  protected ActivityEventApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply,
      TitleToolBarLayout layoutTitleBar,
      TextView tvTestAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.layoutTitleBar = layoutTitleBar;
    this.tvTestAgreement = tvTestAgreement;
  }

  public abstract void setViewModel(@Nullable EventApplyViewModel viewModel);

  @Nullable
  public EventApplyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEventApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEventApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEventApplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and has no parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEventApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityEventApplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_apply, null, false, component);
  }

  /**
   * Binds a root that was inflated without this class.
   */
  public static ActivityEventApplyBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityEventApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_event_apply layout.
    return (ActivityEventApplyBinding) bind(component, view, R.layout.activity_event_apply);
  }
}
