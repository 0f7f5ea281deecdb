/*
 * Creates and binds a photo item layout with a ConstraintLayout root: two images, a
 * PhotoIndicator, an overlay, like and comment texts, and a ViewPager2. inflate builds the tree,
 * attaches it to the parent only when asked, and then calls bind. bind looks up the seven children
 * in order. It returns a binding only when all seven are present, and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CompoundDrawableTextView;
import com.mi.global.bbslib.postdetail.view.PhotoIndicator;

public final class PhotoIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTextView commentText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final PhotoIndicator indicator;

  @NonNull
  public final CompoundDrawableTextView likeText;

  @NonNull
  public final View overlay;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView secondImage;

  /**
   * The parameter order is the lookup order in bind (images, indicator, overlay, like, comment,
   * pager), not the order of the fields.
   */
  public PhotoIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull PhotoIndicator indicator, @NonNull View overlay,
      @NonNull CompoundDrawableTextView likeText, @NonNull CommonTextView commentText,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.firstImage = firstImage;
    this.indicator = indicator;
    this.likeText = likeText;
    this.overlay = overlay;
    this.pager = pager;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent and no attachment, so the root carries no container layout params.
     */
    public static PhotoIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach; a non-null parent only supplies layout params, and
        // attaching is done by addView below.
        View root = inflater.inflate(BindingLayoutIds.photo_indicator, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent, because addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout; any other root passes every lookup and then throws
     * ClassCastException at the constructor call.
     */
    public static PhotoIndicatorBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.firstImage;
            // The generic lookup casts at this assignment, so a wrong view type throws
            // ClassCastException rather than reaching the missing-view error.
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = BindingIds.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = BindingIds.indicator;
            PhotoIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = BindingIds.overlay;
            // The overlay is typed as a plain View, so any view type with this id is accepted.
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            id = BindingIds.likeText;
            CompoundDrawableTextView likeText = ViewBindings.findChildViewById(rootView, id);
            if (likeText == null) {
                break missingId;
            }
            id = BindingIds.commentText;
            CommonTextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }
            id = BindingIds.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // Passes the arguments in the order bind found them, which matches the constructor
            // parameters.
            return new PhotoIndicatorBinding((ConstraintLayout) rootView, firstImage, secondImage, indicator, overlay, likeText, commentText, pager);
        }
        // Reached only through a break; for example, a missing pager leaves id as
        // BindingIds.pager, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
