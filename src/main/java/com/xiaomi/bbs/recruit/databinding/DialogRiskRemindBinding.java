/*
 * Typed binding for the dialog_risk_remind layout. It exposes the negative and positive buttons
 * and holds the title and message strings the layout displays. The getters read the protected
 * fields directly, while the setters are left to the subclass, which must also mark the values
 * dirty so the views update. The static factories inflate the layout or attach to an existing view
 * and cast the result to this type.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.R;

public abstract class DialogRiskRemindBinding extends ViewDataBinding {
  public final Button btnNegative;

  public final Button btnPositive;

  /**
   * Written by the subclass setter and read back both by getMessage and by the subclass when it
   * binds the views.
   */
  protected String mMessage;

  protected String mTitle;

  public DialogRiskRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative, Button btnPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }

  public String getMessage() {
    return mMessage;
  }

  public String getTitle() {
    return mTitle;
  }

  /**
   * Implementations must store the value and schedule a rebind. Assigning mMessage alone would not
   * refresh the text.
   */
  public abstract void setMessage(String message);

  public abstract void setTitle(String title);

  public static DialogRiskRemindBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogRiskRemindBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (DialogRiskRemindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_risk_remind, root, attachToRoot, component);
  }

  public static DialogRiskRemindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogRiskRemindBinding inflate(LayoutInflater inflater, Object component) {
    return (DialogRiskRemindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_risk_remind, null, false, component);
  }

  public static DialogRiskRemindBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogRiskRemindBinding bind(View view, Object component) {
    return (DialogRiskRemindBinding)bind(component, view, R.layout.dialog_risk_remind);
  }
}
