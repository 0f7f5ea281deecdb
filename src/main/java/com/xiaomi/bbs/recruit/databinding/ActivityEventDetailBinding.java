/*
 * Base type for the event detail layout binding. It holds the apply and cancel buttons, the title
 * bar and the questionnaire row as public final fields set once in the constructor, plus the
 * detail view model, which only the subclass's setDetailViewModel writes. Its static methods
 * inflate or bind activity_event_detail through ViewDataBinding, which returns the concrete
 * binding for that layout id.
 */
package com.xiaomi.bbs.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.viewmodel.event.EventDetailViewModel;
import com.xiaomi.bbs.recruit.widget.TitleToolBarLayout;

/**
 * Binding of activity_event_detail: the event, the questionnaire entry, and the apply and leave buttons.
 */
public abstract class ActivityEventDetailBinding extends ViewDataBinding {
  /**
   * The subclass sets its enabled state, visibility and click listener.
   */
  @NonNull
  public final Button btnApply;

  /**
   * Shown only when the event is not recruiting; clicks go to onExitBetaClick.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TitleToolBarLayout layoutTitleBar;

  /**
   * Questionnaire entry row; shown and hidden together with the apply button.
   */
  @NonNull
  public final LinearLayout lineaAnswer;

  /**
   * Written by setDetailViewModel, and read on every binding pass and every click.
   */
  @Nullable
  protected EventDetailViewModel mDetailViewModel;

  /**
   * _localFieldCount is 4 from the subclass, one slot per observed live data value.
   */
  protected ActivityEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply,
      Button btnCancel,
      TitleToolBarLayout layoutTitleBar,
      LinearLayout lineaAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.layoutTitleBar = layoutTitleBar;
    this.lineaAnswer = lineaAnswer;
  }

  public abstract void setDetailViewModel(@Nullable EventDetailViewModel detailViewModel);

  @Nullable
  public EventDetailViewModel getDetailViewModel() {
    return mDetailViewModel;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id maps to a subclass of this type.
    return (ActivityEventDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityEventDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_detail, null, false, component);
  }

  public static ActivityEventDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view, passing no component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_event_detail layout.
    return (ActivityEventDetailBinding) bind(component, view, R.layout.activity_event_detail);
  }
}
