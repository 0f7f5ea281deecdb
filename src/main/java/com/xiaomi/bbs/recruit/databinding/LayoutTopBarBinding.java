/*
 * Base binding for the top bar layout. It exposes three views for callers to wire up: the back
 * icon, the cancel text and the title text. The static inflate and bind overloads all end in the
 * framework's inflate or bind with R.layout.layout_top_bar, so the subclass created there fills
 * the final view fields.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.R;

public abstract class LayoutTopBarBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor and is marked NonNull, so the layout must
   * contain all three ids.
   */
  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final TextView tvToolbarCancel;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Subclasses pass the views they find during mapping, in the order back, cancel, title.
   */
  public LayoutTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivToolbarBack, TextView tvToolbarCancel, TextView tvToolbarTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbarBack = ivToolbarBack;
    this.tvToolbarCancel = tvToolbarCancel;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot
  ) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component
  ) {
    // attachToRoot controls whether the new hierarchy is added to root; its layout params come
    // from root either way.
    return (LayoutTopBarBinding) inflateInternal(inflater, R.layout.layout_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component
  ) {
    // The view is created without a parent and left unattached.
    return (LayoutTopBarBinding) inflateInternal(inflater, R.layout.layout_top_bar, null, false, component);
  }

  public static LayoutTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_top_bar for the cast to hold.
    return (LayoutTopBarBinding) ViewDataBinding.bind(component, view, R.layout.layout_top_bar);
  }
}
