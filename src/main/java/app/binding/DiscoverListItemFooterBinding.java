/*
 * Holds typed references into a list-item footer layout whose root is a ConstraintLayout, keeping
 * only the root, the divider and the forum-name text view. bind looks up ten child ids in a fixed
 * order inside a labeled block. The first lookup that returns null breaks out, and the id assigned
 * last is turned into a resource name for a NullPointerException. Several views are looked up only
 * to prove they exist and are then dropped. Only when all ten are found does bind build an
 * instance, through the divider-first constructor, so bound instances carry variant 0.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CompoundDrawableTextView;

import app.res3.ViewIds;

public final class DiscoverListItemFooterBinding implements ViewBinding {
  // Records which of the two constructors created this binding (0 or 1)
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View discoverListItemFooterDivider;

  @NonNull
  public final CompoundDrawableTextView tvForumName;

  /**
   * Both constructors take the same three views and differ only in argument order. This one, with
   * the text view before the divider, marks the binding as variant 1, and bind never calls it.
   */
  public DiscoverListItemFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompoundDrawableTextView tvForumName,
      @NonNull View discoverListItemFooterDivider) {
    this.variant = 1;
    this.rootView = rootView;
    this.tvForumName = tvForumName;
    this.discoverListItemFooterDivider = discoverListItemFooterDivider;
  }

  public DiscoverListItemFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View discoverListItemFooterDivider,
      @NonNull CompoundDrawableTextView tvForumName) {
    this.variant = 0;
    this.rootView = rootView;
    this.discoverListItemFooterDivider = discoverListItemFooterDivider;
    this.tvForumName = tvForumName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverListItemFooterBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each break jumps past the return to the throw at the end, so the method either returns a
    // complete binding or throws.
    missingId: {
      id = ViewIds.discoverListItemFooterCommentText;
      // The cast runs before the null check; a view with this id but of another type fails with
      // ClassCastException, not the missing-view error.
      CompoundDrawableTextView discoverListItemFooterCommentText =
          (CompoundDrawableTextView) ViewBindings.findChildViewById(view, id);
      if (discoverListItemFooterCommentText == null) {
        break missingId;
      }

      // The ids ending in 1 are required just like the others; if the layout lacks one, binding
      // fails even though the view is never stored.
      id = ViewIds.discoverListItemFooterCommentText1;
      CompoundDrawableTextView discoverListItemFooterCommentText1 =
          (CompoundDrawableTextView) ViewBindings.findChildViewById(view, id);
      if (discoverListItemFooterCommentText1 == null) {
        break missingId;
      }

      id = ViewIds.discoverListItemFooterDivider;
      View discoverListItemFooterDivider = ViewBindings.findChildViewById(view, id);
      if (discoverListItemFooterDivider == null) {
        break missingId;
      }

      id = ViewIds.discoverListItemFooterMore;
      AppCompatImageView discoverListItemFooterMore = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (discoverListItemFooterMore == null) {
        break missingId;
      }

      id = ViewIds.discoverListItemFooterMore1;
      AppCompatImageView discoverListItemFooterMore1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (discoverListItemFooterMore1 == null) {
        break missingId;
      }

      id = ViewIds.discoverListItemFooterThumbText;
      CompoundDrawableTextView discoverListItemFooterThumbText =
          (CompoundDrawableTextView) ViewBindings.findChildViewById(view, id);
      if (discoverListItemFooterThumbText == null) {
        break missingId;
      }

      id = ViewIds.discoverListItemFooterThumbText1;
      CompoundDrawableTextView discoverListItemFooterThumbText1 =
          (CompoundDrawableTextView) ViewBindings.findChildViewById(view, id);
      if (discoverListItemFooterThumbText1 == null) {
        break missingId;
      }

      // Both Group views must exist for bind to succeed, although the binding keeps neither.
      id = ViewIds.notShowForumGroup;
      Group notShowForumGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (notShowForumGroup == null) {
        break missingId;
      }

      id = ViewIds.showForumGroup;
      Group showForumGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (showForumGroup == null) {
        break missingId;
      }

      id = ViewIds.tvForumName;
      CompoundDrawableTextView tvForumName = (CompoundDrawableTextView) ViewBindings.findChildViewById(view, id);
      if (tvForumName == null) {
        break missingId;
      }

      // Passes the divider before the text view, which selects the constructor that sets variant
      // to 0.
      return new DiscoverListItemFooterBinding((ConstraintLayout) view,
          discoverListItemFooterDivider, tvForumName);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name and
    // throws Resources.NotFoundException itself if the id is unknown.
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
