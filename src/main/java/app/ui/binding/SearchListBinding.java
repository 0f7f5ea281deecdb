package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonSearchBar;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;

/**
 * A view binding implementation for a layout with a search bar and several lists. Provides direct
 * access to the root view and its child views.
 */
public final class SearchListBinding implements ViewBinding {
  /**
   * Three RecyclerView fields are kept apart only by name: listView, resultList and
   * suggestionList.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView listView;

  @NonNull public final CommonLoadingView loadingView;

  @NonNull public final RecyclerView resultList;

  @NonNull public final CommonSearchBar searchBar;

  @NonNull public final RecyclerView suggestionList;

  @NonNull public final StickyHeadContainer stickyHeader;

  /**
   * Three arguments share the RecyclerView type, so a swapped order still compiles but binds the
   * wrong lists.
   */
  public SearchListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView,
      @NonNull CommonLoadingView loadingView,
      @NonNull RecyclerView resultList,
      @NonNull CommonSearchBar searchBar,
      @NonNull RecyclerView suggestionList,
      @NonNull StickyHeadContainer stickyHeader) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingView = loadingView;
    this.resultList = resultList;
    this.searchBar = searchBar;
    this.suggestionList = suggestionList;
    this.stickyHeader = stickyHeader;
  }

  /**
   * Returns the ConstraintLayout that was passed as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
