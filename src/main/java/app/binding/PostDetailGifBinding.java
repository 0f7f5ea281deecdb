/*
 * Groups the views of a post-detail GIF item under a ConstraintLayout root: a divider, a hash tag
 * grid, a GifImageView, and nested bindings for the content, header, footer and phone-model
 * sections. The class only stores what its constructor receives and returns the root. It has no
 * inflate or bind method, so the caller must build every nested binding first.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonbiz.view.GifImageView;
import com.mi.global.bbslib.postdetail.view.HashTagGridView;

import app.common.ColorDotBinding;

public final class PostDetailGifBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ColorDotBinding content;

  /**
   * Reuses the footer binding type from this package, which keeps only the footer's divider and
   * forum-name view.
   */
  @NonNull
  public final DiscoverListItemFooterBinding footer;

  @NonNull
  public final HashTagGridView hashTagGrid;

  @NonNull
  public final DiscoverListItemHeaderBinding header;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final PhoneModelBinding phoneModel;

  public PostDetailGifBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ColorDotBinding content, @NonNull DiscoverListItemFooterBinding footer,
      @NonNull HashTagGridView hashTagGrid, @NonNull DiscoverListItemHeaderBinding header,
      @NonNull GifImageView gifImage, @NonNull PhoneModelBinding phoneModel) {
    this.rootView = rootView;
    this.divider = divider;
    this.content = content;
    this.footer = footer;
    this.hashTagGrid = hashTagGrid;
    this.header = header;
    this.gifImage = gifImage;
    this.phoneModel = phoneModel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
