/*
 * Binds a list-item header layout with a ConstraintLayout root. bind checks thirteen ids in the
 * root, plus two ids inside the included badge layout, and keeps seven of these views together
 * with the root. Most failures break to a shared throw that names the last id tried. A missing
 * badge child instead throws at once, with that child's name. Views such as the level icon,
 * pendant, subtitle container and user title are required to be present but are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.RadiusBorderImageView;

import app.res3.ViewIds;

public final class DiscoverListItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTextView discoverListItemHeaderFollowBtn;

  @NonNull
  public final AvatarFrameView discoverListItemHeaderImg;

  @NonNull
  public final RadiusBorderImageView discoverListItemHeaderSubtitleIcon;

  @NonNull
  public final CommonTextView discoverListItemHeaderTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View line;

  @NonNull
  public final CommonTextView subtitle;

  /**
   * The parameter order differs from the field order: the subtitle comes fourth, before the
   * subtitle icon, and bind passes its arguments in this order.
   */
  public DiscoverListItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTextView discoverListItemHeaderFollowBtn,
      @NonNull AvatarFrameView discoverListItemHeaderImg, @NonNull CommonTextView subtitle,
      @NonNull RadiusBorderImageView discoverListItemHeaderSubtitleIcon,
      @NonNull CommonTextView discoverListItemHeaderTitle, @NonNull View divider,
      @NonNull View line) {
    this.rootView = rootView;
    this.discoverListItemHeaderFollowBtn = discoverListItemHeaderFollowBtn;
    this.discoverListItemHeaderImg = discoverListItemHeaderImg;
    this.discoverListItemHeaderSubtitleIcon = discoverListItemHeaderSubtitleIcon;
    this.discoverListItemHeaderTitle = discoverListItemHeaderTitle;
    this.divider = divider;
    this.line = line;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverListItemHeaderBinding bind(@NonNull View view) {
    // Tracks only the top-level lookups; the two badge children use their own badgeId so that the
    // error names the child.
    int id;
    missingId: {
      id = ViewIds.clHeaderTitle;
      // A ConstraintLayout is required here only as a presence check; the reference is never used
      // again.
      ConstraintLayout clHeaderTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clHeaderTitle == null) {
        break missingId;
      }

      id = ViewIds.discoverListItemBadge;
      View discoverListItemBadge = ViewBindings.findChildViewById(view, id);
      if (discoverListItemBadge == null) {
        break missingId;
      }

      // The badge is an included layout; its own children are checked against it
      int badgeId = ViewIds.badgeIcon;
      // The short-circuit decides which id gets reported. If the icon is missing, badgeId still
      // holds badgeIcon. If the icon is found, the second operand first reassigns badgeId to
      // badgeText and then checks it, so a missing text view is the one named.
      if ((ImageView) ViewBindings.findChildViewById(discoverListItemBadge, badgeId) == null
          || (CommonTextView) ViewBindings.findChildViewById(discoverListItemBadge, badgeId = ViewIds.badgeText) == null) {
        // The code throws here rather than breaking, because id still holds the badge's own id,
        // and that view was found. The name is resolved through the badge's resources.
        String badgeName = discoverListItemBadge.getResources().getResourceName(badgeId);
        throw new NullPointerException("Missing required view with ID: ".concat(badgeName));
      }
      // The cast requires the included badge root to be a ConstraintLayout and throws
      // ClassCastException otherwise; badgeRoot is not kept.
      ConstraintLayout badgeRoot = (ConstraintLayout) discoverListItemBadge;

      id = ViewIds.discoverListItemHeaderFollowBtn;
      CommonTextView discoverListItemHeaderFollowBtn = (CommonTextView) ViewBindings.findChildViewById(view, id);
      if (discoverListItemHeaderFollowBtn == null) {
        break missingId;
      }

      id = ViewIds.discoverListItemHeaderImg;
      AvatarFrameView discoverListItemHeaderImg = (AvatarFrameView) ViewBindings.findChildViewById(view, id);
      if (discoverListItemHeaderImg == null) {
        break missingId;
      }

      id = ViewIds.discoverListItemHeaderSubtitle;
      CommonTextView discoverListItemHeaderSubtitle = (CommonTextView) ViewBindings.findChildViewById(view, id);
      if (discoverListItemHeaderSubtitle == null) {
        break missingId;
      }

      id = ViewIds.discoverListItemHeaderSubtitleIcon;
      RadiusBorderImageView discoverListItemHeaderSubtitleIcon =
          (RadiusBorderImageView) ViewBindings.findChildViewById(view, id);
      if (discoverListItemHeaderSubtitleIcon == null) {
        break missingId;
      }

      id = ViewIds.discoverListItemHeaderTitle;
      CommonTextView discoverListItemHeaderTitle = (CommonTextView) ViewBindings.findChildViewById(view, id);
      if (discoverListItemHeaderTitle == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      // ivLevel, ivPendant, subtitleContainer and tvUserTitle must all be present and of the cast
      // types, or binding fails, even though none is stored.
      id = ViewIds.ivLevel;
      AppCompatImageView ivLevel = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = ViewIds.ivPendant;
      AppCompatImageView ivPendant = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivPendant == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(view, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.subtitleContainer;
      LinearLayout subtitleContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = ViewIds.tvUserTitle;
      CommonTextView tvUserTitle = (CommonTextView) ViewBindings.findChildViewById(view, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      // Argument order follows the constructor parameters, so the subtitle goes in fourth, between
      // the image and the subtitle icon.
      return new DiscoverListItemHeaderBinding((ConstraintLayout) view,
          discoverListItemHeaderFollowBtn, discoverListItemHeaderImg,
          discoverListItemHeaderSubtitle, discoverListItemHeaderSubtitleIcon,
          discoverListItemHeaderTitle, divider, line);
    }
    // Reached only through a break from a top-level lookup; id names the first root child that was
    // not found.
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
