/*
 * Holds a ConstraintLayout root with three check boxes, three linear layouts, a title bar and a
 * ProgressBarWebView. The constructor stores each argument by position, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView;

/**
 * A view binding implementation for a layout with three check boxes and a web view. Provides
 * direct access to the root view and its child views.
 */
public final class PostDetailSettingsBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * The check boxes and layouts are told apart only by position; no field here pairs a check box
   * with a layout.
   */
  @NonNull public final CheckBox firstCheckBox;

  @NonNull public final CheckBox secondCheckBox;

  @NonNull public final CheckBox thirdCheckBox;

  @NonNull public final LinearLayout firstLayout;

  @NonNull public final LinearLayout secondLayout;

  @NonNull public final LinearLayout thirdLayout;

  @NonNull public final CommonTitleBar titleBar;

  @NonNull public final ProgressBarWebView webView;

  /**
   * The three CheckBox and three LinearLayout parameters share types, so arguments swapped within
   * a group compile; keep the declaration order.
   */
  public PostDetailSettingsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CheckBox firstCheckBox,
      @NonNull CheckBox secondCheckBox,
      @NonNull CheckBox thirdCheckBox,
      @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout,
      @NonNull CommonTitleBar titleBar,
      @NonNull ProgressBarWebView webView) {
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  /**
   * Returns rootView, the ConstraintLayout passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
