/*
 * Creates and holds the views of a search screen. inflate expands the search_list layout,
 * optionally adds it to a parent and hands it to bind, which finds six required children by id and
 * builds the binding around a ConstraintLayout root. A missing child stops bind with a
 * NullPointerException naming that child's resource; otherwise the constructor stores the views
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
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
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView listView;

  @NonNull public final CommonLoadingView loadingView;

  @NonNull public final RecyclerView resultList;

  @NonNull public final CommonSearchBar searchBar;

  @NonNull public final RecyclerView suggestionList;

  @NonNull public final StickyHeadContainer stickyHeader;

  /**
   * listView, resultList and suggestionList share the RecyclerView type, so mixing them up
   * compiles; argument order has to match the fields.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    public static SearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by the addView below instead; a
        // non-null parent still lets the inflater build layout params for the root.
        View root = inflater.inflate(BindingLayoutIds.search_list, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * Looks up listView, loadingView, resultList, searchBar, suggestionList and stickyHeader in
     * that order; only the first missing one is reported.
     */
    public static SearchListBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.resultList;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }
            id = BindingIds.searchBar;
            CommonSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            id = BindingIds.suggestionList;
            RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
            if (suggestionList == null) {
                break missingId;
            }
            id = BindingIds.stickyHeader;
            StickyHeadContainer stickyHeader = ViewBindings.findChildViewById(rootView, id);
            if (stickyHeader == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new SearchListBinding((ConstraintLayout) rootView, listView, loadingView, resultList, searchBar, suggestionList, stickyHeader);
        }
        // getResourceName gives the id's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
