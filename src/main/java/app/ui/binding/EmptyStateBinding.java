/*
 * Holds a ConstraintLayout root together with a nested ChatItemBinding and the empty, loading,
 * list, refresh and title views. The constructor only stores what it is given, and getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonEmptyView;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * A view binding implementation for a layout with a refreshable list and an empty view. Provides
 * direct access to the root view and its child views.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * A nested binding with its own root; its getRoot casts according to its own layoutId,
   * independently of this rootView.
   */
  @NonNull public final ChatItemBinding itemBinding;

  @NonNull public final CommonEmptyView emptyView;

  @NonNull public final CommonLoadingView loadingView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SwipeRefreshLayout refreshLayout;

  @NonNull public final CommonTitleBar titleBar;

  /**
   * No lookup or check happens here, so the caller has to pass views that actually belong to
   * rootView.
   */
  public EmptyStateBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ChatItemBinding itemBinding,
      @NonNull CommonEmptyView emptyView,
      @NonNull CommonLoadingView loadingView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.itemBinding = itemBinding;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * Returns the ConstraintLayout root passed in, not the nested binding's root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
