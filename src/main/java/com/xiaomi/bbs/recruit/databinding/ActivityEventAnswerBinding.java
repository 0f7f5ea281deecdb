/*
 * Holds the questionnaire layout's views that have ids, the title bar and the web view, along with
 * the current view model, and supplies static inflate and bind factories. Every factory resolves
 * through ViewDataBinding with R.layout.activity_event_answer and casts the result to this type.
 * The shorter overloads pass a null binding component. The view model setter is left to the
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
import com.xiaomi.bbs.recruit.viewmodel.event.EventAnswerViewModel;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

/**
 * Binding of activity_event_answer: the title bar and the web view of the questionnaire.
 */
public abstract class ActivityEventAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  @NonNull
  public final WebView wbEventAnswer;

  /**
   * Null until setViewModel runs; getViewModel hands it back as is.
   */
  @Nullable
  protected EventAnswerViewModel mViewModel;

  /**
   * The implementation passes zero for _localFieldCount, as it watches no observables.
   */
  protected ActivityEventAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleToolBarLayout layoutTitleBar,
      WebView wbEventAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.wbEventAnswer = wbEventAnswer;
  }

  public abstract void setViewModel(@Nullable EventAnswerViewModel viewModel);

  @Nullable
  public EventAnswerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEventAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view comes back unattached and root only lends layout params.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEventAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEventAnswerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEventAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityEventAnswerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_answer, null, false, component);
  }

  /**
   * Attaches this binding to a root inflated some other way.
   */
  public static ActivityEventAnswerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityEventAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_event_answer layout.
    return (ActivityEventAnswerBinding) bind(component, view, R.layout.activity_event_answer);
  }
}
