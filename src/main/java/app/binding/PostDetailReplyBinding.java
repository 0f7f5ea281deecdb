/*
 * Groups the views of a post-detail reply item under a ConstraintLayout root: a divider, a second
 * reply divider, a hash tag grid, and nested bindings for the content, header, footer and
 * phone-model sections. The class stores its constructor arguments and returns the root. It has no
 * inflate or bind method.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.postdetail.view.HashTagGridView;

import app.common.ColorDotBinding;

public final class PostDetailReplyBinding implements ViewBinding {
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

  /**
   * A second divider, separate from divider; it is passed last to the constructor.
   */
  @NonNull
  public final View replyDivider;

  /**
   * Takes the same first seven arguments as the header item binding, with the reply divider
   * appended; none of them is checked for null.
   */
  public PostDetailReplyBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ColorDotBinding content, @NonNull DiscoverListItemFooterBinding footer,
      @NonNull HashTagGridView hashTagGrid, @NonNull DiscoverListItemHeaderBinding header,
      @NonNull PhoneModelBinding phoneModel, @NonNull View replyDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.content = content;
    this.footer = footer;
    this.hashTagGrid = hashTagGrid;
    this.header = header;
    this.phoneModel = phoneModel;
    this.replyDivider = replyDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
