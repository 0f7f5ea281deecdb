/*
 * Inflates the post-detail screen layout and binds its children in one step, since this class has
 * inflate but no separate bind. It checks seven child ids in order and turns the reply bar view
 * into a nested ChatItemBinding through bindReplyBottom. It returns the binding when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first missing id. Several
 * layout ids starting with shortContent are stored under shorter field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CommonEmptyView;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.ui.binding.ChatItemBinding;

public final class PostDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding object, not a View; inflate builds it from the view found under
   * shortContentReplyBar.
   */
  @NonNull
  public final ChatItemBinding replyBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView stampView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The parameter order is the lookup order in inflate (loading view, title bar, empty view, list,
   * reply bar, refresh layout, stamp), not the order of the fields.
   */
  public PostDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLoadingView loadingView, @NonNull CommonTitleBar titleBar,
      @NonNull CommonEmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull ChatItemBinding replyBar, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatImageView stampView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.replyBar = replyBar;
    this.refreshLayout = refreshLayout;
    this.stampView = stampView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params, and
    // attaching it is left to the caller.
    View view = inflater.inflate(LayoutIds.pd_activity_post_detail, null, false);
    int id;
    missingId: {
      id = ViewIds.loadingView;
      CommonLoadingView loadingView = (CommonLoadingView) ViewBindings.findChildViewById(view, id);
      if (loadingView == null) {
        break missingId;
      }

      // Stored as titleBar; the empty view, RecyclerView, reply bar and refresh layout likewise
      // drop the shortContent prefix in their field names.
      id = ViewIds.shortContentDetailTitleBar;
      CommonTitleBar shortContentDetailTitleBar = (CommonTitleBar) ViewBindings.findChildViewById(view, id);
      if (shortContentDetailTitleBar == null) {
        break missingId;
      }

      id = ViewIds.shortContentEmptyView;
      CommonEmptyView shortContentEmptyView = (CommonEmptyView) ViewBindings.findChildViewById(view, id);
      if (shortContentEmptyView == null) {
        break missingId;
      }

      id = ViewIds.shortContentRecyclerView;
      RecyclerView shortContentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (shortContentRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.shortContentReplyBar;
      View shortContentReplyBar = ViewBindings.findChildViewById(view, id);
      if (shortContentReplyBar == null) {
        break missingId;
      }

      // Runs between two lookups, while id still names the reply bar. Anything bindReplyBottom
      // throws leaves inflate unchanged, and then a missing refresh layout or stamp view is never
      // reported.
      ChatItemBinding binding_shortContentReplyBar = ChatItemBinding
          .bindReplyBottom(shortContentReplyBar);
      id = ViewIds.shortContentSwipeRefreshLayout;
      SwipeRefreshLayout shortContentSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
      if (shortContentSwipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.stampView;
      AppCompatImageView stampView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (stampView == null) {
        break missingId;
      }

      // Casting the inflated root throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new PostDetailActivityBinding((ConstraintLayout) view, loadingView,
          shortContentDetailTitleBar, shortContentEmptyView, shortContentRecyclerView,
          binding_shortContentReplyBar, shortContentSwipeRefreshLayout, stampView);
    }
    // Reached only through a break; the message names the id of the lookup that returned null.
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
