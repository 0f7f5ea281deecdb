package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.GradientTextView;
import com.mi.global.bbslib.commonui.HorizontalProgressBar;

/**
 * Binds a progress panel; groupView is a ConstraintLayout Group, which toggles the visibility of
 * the views it references rather than containing them.
 */
public final class ProgressBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Group groupView;
    public final HorizontalProgressBar progressBar;
    public final LinearLayout detailRow;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final View overlayView;
    public final CommonTextView titleText;
    public final LinearLayout bottomRow;
    public final ImageView iconImage;
    public final GradientTextView gradientText;
    public final GradientTextView gradientSubText;
    public final CommonTextView percentText;

    /**
     * The two GradientTextView arguments sit next to each other, so their order decides which is
     * the main and which the sub text.
     */
    public ProgressBinding(ConstraintLayout rootLayout, Group groupView, HorizontalProgressBar progressBar,
            LinearLayout detailRow, ConstraintLayout contentLayout, ConstraintLayout footerLayout, View overlayView,
            CommonTextView titleText, LinearLayout bottomRow, ImageView iconImage,
            GradientTextView gradientText, GradientTextView gradientSubText, CommonTextView percentText) {
        this.rootLayout = rootLayout;
        this.groupView = groupView;
        this.progressBar = progressBar;
        this.detailRow = detailRow;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.overlayView = overlayView;
        this.titleText = titleText;
        this.bottomRow = bottomRow;
        this.iconImage = iconImage;
        this.gradientText = gradientText;
        this.gradientSubText = gradientSubText;
        this.percentText = percentText;
    }

    /**
     * The root is rootLayout, not contentLayout or footerLayout.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
