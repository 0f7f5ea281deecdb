/*
 * Exposes the web page layout's web view and title bar, with a slot for its view model, and
 * creates instances by inflating that layout or wrapping one already inflated. Every static
 * factory ends in the data binding library keyed by the aty_web_common layout id, which returns
 * the concrete subclass the casts expect. That subclass implements setViewModel and fills
 * mViewModel.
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
import com.xiaomi.bbs.recruit.viewmodel.event.WebCommonVModel;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

/**
 * Binding of aty_web_common: the title bar and the web view of the page.
 */
public abstract class AtyWebCommonBinding extends ViewDataBinding {
  @NonNull
  public final WebView commonWeb;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  /**
   * Stays null until setViewModel runs; getViewModel returns whatever was last set.
   */
  @Nullable
  protected WebCommonVModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields: zero for the Impl, which watches none.
   */
  protected AtyWebCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView commonWeb,
      TitleToolBarLayout layoutTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonWeb = commonWeb;
    this.layoutTitleBar = layoutTitleBar;
  }

  public abstract void setViewModel(@Nullable WebCommonVModel viewModel);

  @Nullable
  public WebCommonVModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view.
   */
  @NonNull
  public static AtyWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static AtyWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AtyWebCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.aty_web_common, root, attachToRoot, component);
  }

  @NonNull
  public static AtyWebCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AtyWebCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (AtyWebCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.aty_web_common, null, false, component);
  }

  /**
   * Wraps a view that is already inflated rather than creating new ones.
   */
  public static AtyWebCommonBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static AtyWebCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a aty_web_common layout.
    return (AtyWebCommonBinding) bind(component, view, R.layout.aty_web_common);
  }
}
