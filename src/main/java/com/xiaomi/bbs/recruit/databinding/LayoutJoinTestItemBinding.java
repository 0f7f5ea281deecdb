/*
 * Typed binding for the layout_join_test_item layout, carrying one RecruitEvent as its entity
 * variable. getEntity reads the protected field, and setEntity is left to the subclass so it can
 * observe the entity and schedule a rebind. The static factories inflate the layout or attach to
 * an existing view.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter;

public abstract class LayoutJoinTestItemBinding extends ViewDataBinding {
  /**
   * May be null, in which case the subclass binds empty text and a count of zero.
   */
  protected UserRecruitCenter.RecruitEvent mEntity;

  public LayoutJoinTestItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public UserRecruitCenter.RecruitEvent getEntity() {
    return mEntity;
  }

  /**
   * Implementations must register the entity for change tracking and mark it dirty; otherwise
   * later changes to the event would not reach the views.
   */
  public abstract void setEntity(UserRecruitCenter.RecruitEvent entity);

  public static LayoutJoinTestItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutJoinTestItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (LayoutJoinTestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_join_test_item, root, attachToRoot, component);
  }

  public static LayoutJoinTestItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static LayoutJoinTestItemBinding inflate(LayoutInflater inflater, Object component) {
    return (LayoutJoinTestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_join_test_item, null, false, component);
  }

  public static LayoutJoinTestItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutJoinTestItemBinding bind(View view, Object component) {
    return (LayoutJoinTestItemBinding)bind(component, view, R.layout.layout_join_test_item);
  }
}
