package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonLoadingView;

import app.databinding.MoreButtonBinding;

/**
 * Binding of the search screen's all-results page (pd_fragment_search_all): the forums, topics,
 * users and posts sections, each with its list and "more" button, the loading view and the empty
 * state. Fields are named as the page reads them; the constructor takes the views in the order the
 * page looks them up.
 */
public final class SearchResultAllBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  // forums section: "more" button, list, container
  @NonNull
  public final MoreButtonBinding userInfo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout actionBar;

  // posts section container
  @NonNull
  public final LinearLayout tabBar;

  // topics section container
  @NonNull
  public final LinearLayout bottomBar;

  // users section container
  @NonNull
  public final LinearLayout avatar;

  @NonNull
  public final CommonLoadingView badge;

  // the scrolling root
  @NonNull
  public final NestedScrollView nestedScroll;

  // posts list
  @NonNull
  public final RecyclerView secondRecycler;

  // empty state
  @NonNull
  public final EmptyViewBinding countText;

  // topics section: "more" button and list
  @NonNull
  public final MoreButtonBinding placeholder;

  @NonNull
  public final RecyclerView emptyHint;

  // users section: "more" button and list
  @NonNull
  public final MoreButtonBinding errorState;

  @NonNull
  public final RecyclerView touchHost;

  public SearchResultAllBinding(@NonNull NestedScrollView rootView,
      @NonNull MoreButtonBinding forumMore, @NonNull RecyclerView forumsRecyclerView,
      @NonNull LinearLayout layoutForums, @NonNull LinearLayout layoutPosts,
      @NonNull LinearLayout layoutTopics, @NonNull LinearLayout layoutUsers,
      @NonNull CommonLoadingView loadingView, @NonNull View scrollView,
      @NonNull RecyclerView postsRecyclerView, @NonNull EmptyViewBinding searchEmptyView,
      @NonNull MoreButtonBinding topicMore, @NonNull RecyclerView topicRecyclerView,
      @NonNull MoreButtonBinding userMore, @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.userInfo = forumMore;
    this.recycler = forumsRecyclerView;
    this.actionBar = layoutForums;
    this.tabBar = layoutPosts;
    this.bottomBar = layoutTopics;
    this.avatar = layoutUsers;
    this.badge = loadingView;
    this.nestedScroll = (NestedScrollView) scrollView;
    this.secondRecycler = postsRecyclerView;
    this.countText = searchEmptyView;
    this.placeholder = topicMore;
    this.emptyHint = topicRecyclerView;
    this.errorState = userMore;
    this.touchHost = userRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
