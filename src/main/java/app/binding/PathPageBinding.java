package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mi.global.bbslib.commonui.CommonEmptyView;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.postdetail.ui.growth.path.PathView;

/**
 * Path page binding; holds empty, loading, path, pager and list views under one root.
 */
public final class PathPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final PathView pathView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Argument order puts recyclerView and pager before loadingView and pathView, unlike the field
   * order.
   */
  public PathPageBinding(@NonNull ConstraintLayout rootView, @NonNull CommonEmptyView emptyView,
      @NonNull ImageView imageBottom, @NonNull ImageView imageTop,
      @NonNull RecyclerView recyclerView, @NonNull ViewPager2 pager,
      @NonNull CommonLoadingView loadingView, @NonNull PathView pathView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imageBottom = imageBottom;
    this.imageTop = imageTop;
    this.loadingView = loadingView;
    this.pathView = pathView;
    this.pager = pager;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the ConstraintLayout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
