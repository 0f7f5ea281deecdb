package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CompoundDrawableTextView;
import com.mi.global.bbslib.postdetail.view.PhotoIndicator;

/**
 * Photo indicator binding with two images, a pager, an indicator and like and comment texts.
 */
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
   * Argument order differs from field order; the two ImageViews must not be swapped.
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

  /**
   * Returns the ConstraintLayout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
