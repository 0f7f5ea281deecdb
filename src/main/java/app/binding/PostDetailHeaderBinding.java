/*
 * Groups the views of a post-detail header item under a ConstraintLayout root: a divider, a hash
 * tag grid, and nested bindings for the content, header, footer and phone-model sections. The
 * class only stores what its constructor is given and returns the root. The caller builds each
 * nested binding beforehand.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.postdetail.view.HashTagGridView;

import app.common.ColorDotBinding;

public final class PostDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ColorDotBinding content;

  @NonNull
  public final DiscoverListItemFooterBinding footer;

  @NonNull
  public final HashTagGridView hashTagGrid;

  @NonNull
  public final DiscoverListItemHeaderBinding header;

  @NonNull
  public final PhoneModelBinding phoneModel;

  public PostDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ColorDotBinding content, @NonNull DiscoverListItemFooterBinding footer,
      @NonNull HashTagGridView hashTagGrid, @NonNull DiscoverListItemHeaderBinding header,
      @NonNull PhoneModelBinding phoneModel) {
    this.rootView = rootView;
    this.divider = divider;
    this.content = content;
    this.footer = footer;
    this.hashTagGrid = hashTagGrid;
    this.header = header;
    this.phoneModel = phoneModel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
