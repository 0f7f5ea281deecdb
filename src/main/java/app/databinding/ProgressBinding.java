/*
 * Holds typed references to twelve child views of the layout
 * BindingLayoutIds.me_fragment_me_estate_layout_new and to its ConstraintLayout root. inflate
 * creates the tree, attaches it only on request, and passes the root to bind. bind looks up each
 * id in a fixed order and either builds the binding or throws naming the first id absent. Field
 * names differ from the ids, which appear at each lookup in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.GradientTextView;
import com.mi.global.bbslib.commonui.HorizontalProgressBar;

public final class ProgressBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Group helper found by BindingIds.levelGroup; visibility set on it applies to every view it
     * references.
     */
    public final Group groupView;
    /**
     * HorizontalProgressBar found by BindingIds.levelProgress.
     */
    public final HorizontalProgressBar progressBar;
    public final LinearLayout detailRow;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final View overlayView;
    public final CommonTextView titleText;
    public final LinearLayout bottomRow;
    public final ImageView iconImage;
    /**
     * gradientText and gradientSubText are GradientTextView instances from BindingIds.tvLevel and
     * BindingIds.tvLevelMax; a plain text view under either id fails the assignment in bind.
     */
    public final GradientTextView gradientText;
    public final GradientTextView gradientSubText;
    public final CommonTextView percentText;

    /**
     * Stores the thirteen references unchecked; only bind guarantees each is present and of the
     * declared class.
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
     * Returns the ConstraintLayout created by inflate or given to bind.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and does not attach the root.
     */
    public static ProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null for the addView call. attachToRoot is
     * always false, so bind receives the layout's own root.
     */
    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.me_fragment_me_estate_layout_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout root, since ViewBindings.findChildViewById searches only below
     * it. Throws NullPointerException naming the first absent id, or ClassCastException when a
     * view has another class.
     */
    public static ProgressBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // A failed lookup breaks out to the throw, skipping every id after it.
        missingId: {
            id = BindingIds.levelGroup;
            // The Group is looked up like any view, so it needs its own id in the tree.
            Group groupView = ViewBindings.findChildViewById(rootView, id);
            if (groupView == null) {
                break missingId;
            }
            id = BindingIds.levelProgress;
            HorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = BindingIds.lineaLevelMax;
            LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
            if (detailRow == null) {
                break missingId;
            }
            id = BindingIds.pointBotLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = BindingIds.pointLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = BindingIds.pointTopBotView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            id = BindingIds.textToDetail;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = BindingIds.toDetailsLayout;
            LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }
            id = BindingIds.topImageBg;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = BindingIds.tvLevel;
            GradientTextView gradientText = ViewBindings.findChildViewById(rootView, id);
            if (gradientText == null) {
                break missingId;
            }
            id = BindingIds.tvLevelMax;
            GradientTextView gradientSubText = ViewBindings.findChildViewById(rootView, id);
            if (gradientSubText == null) {
                break missingId;
            }
            id = BindingIds.tvLevelTips;
            CommonTextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }
            // Reached only when all twelve lookups succeed; the argument order must match the
            // constructor's parameters.
            return new ProgressBinding((ConstraintLayout) rootView, groupView, progressBar, detailRow, contentLayout, footerLayout, overlayView, titleText, bottomRow, iconImage, gradientText, gradientSubText, percentText);
        }
        // For example, if every view through pointTopBotView is found but textToDetail is not, id
        // is BindingIds.textToDetail and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
