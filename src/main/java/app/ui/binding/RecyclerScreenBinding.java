package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * A view binding implementation for a layout with a list, a loading view and a title bar. Provides
 * direct access to the root view and its child views.
 */
public final class RecyclerScreenBinding implements ViewBinding {
  /**
   * All fields are final and set once in the constructor. getRoot returns this same instance.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final CommonLoadingView loadingView;

  @NonNull public final CommonTitleBar titleBar;

  /**
   * Stores the given views as they are. No lookup or checking happens here.
   */
  public RecyclerScreenBinding(
      @NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView,
      @NonNull CommonLoadingView loadingView,
      @NonNull CommonTitleBar titleBar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the root that was passed in, typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
