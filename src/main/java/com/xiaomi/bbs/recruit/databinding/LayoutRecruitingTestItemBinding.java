/*
 * Typed binding for the layout_recruiting_test_item layout, exposing its apply button and carrying
 * one RecruitEvent as the entity variable. getEntity reads the protected field and setEntity is
 * left to a subclass. The static factories inflate the layout or attach to an existing view and
 * cast the result to this type.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter;

public abstract class LayoutRecruitingTestItemBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so callers can attach click handling to it directly.
   */
  public final Button btnApply;

  protected UserRecruitCenter.RecruitEvent mEntity;

  public LayoutRecruitingTestItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
  }

  public UserRecruitCenter.RecruitEvent getEntity() {
    return mEntity;
  }

  /**
   * Implementations store the value and mark the binding dirty so that the item redraws.
   */
  public abstract void setEntity(UserRecruitCenter.RecruitEvent entity);

  public static LayoutRecruitingTestItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutRecruitingTestItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout params.
    return (LayoutRecruitingTestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_recruiting_test_item, root, attachToRoot, component);
  }

  public static LayoutRecruitingTestItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static LayoutRecruitingTestItemBinding inflate(LayoutInflater inflater, Object component) {
    return (LayoutRecruitingTestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_recruiting_test_item, null, false, component);
  }

  public static LayoutRecruitingTestItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutRecruitingTestItemBinding bind(View view, Object component) {
    return (LayoutRecruitingTestItemBinding)bind(component, view, R.layout.layout_recruiting_test_item);
  }
}
