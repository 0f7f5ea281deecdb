/*
 * Typed binding for the dialog_loading layout. It exposes that layout's LinearLayout as llLoading
 * and offers static factories that either inflate the layout or attach to a view that is already
 * inflated, casting what ViewDataBinding returns to this type.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.R;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  /**
   * The view at index 0 of the subclass's mapped bindings. It is final, so it stays fixed for the
   * binding's lifetime.
   */
  public final LinearLayout llLoading;

  public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoading = llLoading;
  }

  public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (DialogLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  public static DialogLoadingBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no parent layout params are applied.
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogLoadingBinding inflate(LayoutInflater inflater, Object component) {
    return (DialogLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  public static DialogLoadingBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogLoadingBinding bind(View view, Object component) {
    // Looks up the binding for an existing view against dialog_loading instead of inflating a new
    // one.
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
