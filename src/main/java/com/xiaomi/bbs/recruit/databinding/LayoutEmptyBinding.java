/*
 * Typed binding for the layout_empty layout, which exposes no views and no variables. Its role is
 * to give callers typed factories that inflate the layout or bind an existing view and cast the
 * result to this type.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.R;

public abstract class LayoutEmptyBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout publishes none to callers.
   */
  public LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (LayoutEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty, root, attachToRoot, component);
  }

  public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null);
  }

  @Deprecated
  public static LayoutEmptyBinding inflate(LayoutInflater inflater, Object component) {
    return (LayoutEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty, null, false, component);
  }

  public static LayoutEmptyBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutEmptyBinding bind(View view, Object component) {
    return (LayoutEmptyBinding)bind(component, view, R.layout.layout_empty);
  }
}
