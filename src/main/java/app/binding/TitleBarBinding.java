/*
 * Holds the views of a title bar layout under a ConstraintLayout root: an avatar image, a
 * CommonTitleBar and a divider. The constructor only stores these, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonTitleBar;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The title bar comes before the divider here, the reverse of the field order, so callers must
   * pass arguments in this order.
   */
  public TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull CommonTitleBar titleBar, @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
