/*
 * Holds the agreement layout's views that have ids, the title bar and the web view, along with the
 * current view model, and supplies static inflate and bind factories. Each factory goes through
 * ViewDataBinding with R.layout.activity_event_agreement and casts the result to this type. The
 * shorter overloads pass a null binding component. Setting the view model is left to the
 * implementation, which also schedules the rebind.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.viewmodel.event.EventAgreementViewModel;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

/**
 * Binding of activity_event_agreement: the title bar and the web view that shows the agreement.
 */
public abstract class ActivityEventAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final WebView wbEventAgreement;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Nullable
  protected EventAgreementViewModel mViewModel;

  /**
   * _localFieldCount counts the observables the binding watches; the implementation passes zero.
   */
  protected ActivityEventAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleToolBarLayout layoutTitleBar,
      WebView wbEventAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.wbEventAgreement = wbEventAgreement;
  }

  public abstract void setViewModel(@Nullable EventAgreementViewModel viewModel);

  @Nullable
  public EventAgreementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEventAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the view is returned unattached.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEventAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEventAgreementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEventAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityEventAgreementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_agreement, null, false, component);
  }

  /**
   * Binds a root view that was inflated without this class.
   */
  public static ActivityEventAgreementBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityEventAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_event_agreement layout.
    return (ActivityEventAgreementBinding) bind(component, view, R.layout.activity_event_agreement);
  }
}
