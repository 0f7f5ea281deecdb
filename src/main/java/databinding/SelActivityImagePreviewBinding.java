/*
 * Wraps the image preview screen: a ConstraintLayout root with a download button, an image used
 * for animation, a nested imageRoot, an imageViewParent frame and a ViewPager2. Both inflate
 * overloads create the tree and delegate to bind. bind resolves the five children in the order
 * downloadBtn, imageForAnimation, imageRoot, imageViewParent, viewPager. The first one it cannot
 * find ends the lookup with a NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.RadiusBorderImageView;

/**
 * Views of the sel_activity_image_preview layout, looked up by id when the layout is inflated or bound.
 */
public final class SelActivityImagePreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView downloadBtn;

    @NonNull
    public final RadiusBorderImageView imageForAnimation;

    @NonNull
    public final ConstraintLayout imageRoot;

    @NonNull
    public final FrameLayout imageViewParent;

    @NonNull
    public final ViewPager2 viewPager;

    public SelActivityImagePreviewBinding(@NonNull ConstraintLayout rootView, ImageView downloadBtn, RadiusBorderImageView imageForAnimation, ConstraintLayout imageRoot, FrameLayout imageViewParent, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.downloadBtn = downloadBtn;
        this.imageForAnimation = imageForAnimation;
        this.imageRoot = imageRoot;
        this.imageViewParent = imageViewParent;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attachment, leaving the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Passing false keeps the inflater
        // from attaching, so the addView below is the only attach.
        View root = inflater.inflate(BindingLayoutIds.sel_activity_image_preview, parent, false);
        if (attachToParent) {
            // This call assumes parent is non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelActivityImagePreviewBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.downloadBtn;
            ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) {
                break missingId;
            }
            id = BindingIds.imageForAnimation;
            RadiusBorderImageView imageForAnimation = ViewBindings.findChildViewById(rootView, id);
            if (imageForAnimation == null) {
                break missingId;
            }
            id = BindingIds.imageRoot;
            // imageRoot is a ConstraintLayout found under the root, so it is a separate view from
            // rootView even though both share the type.
            ConstraintLayout imageRoot = ViewBindings.findChildViewById(rootView, id);
            if (imageRoot == null) {
                break missingId;
            }
            id = BindingIds.imageViewParent;
            FrameLayout imageViewParent = ViewBindings.findChildViewById(rootView, id);
            if (imageViewParent == null) {
                break missingId;
            }
            id = BindingIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The root cast needs a ConstraintLayout root element. The five children were already
            // checked non-null, so the @NonNull fields hold for every binding this returns.
            return new SelActivityImagePreviewBinding((ConstraintLayout) rootView, downloadBtn, imageForAnimation, imageRoot, imageViewParent, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of whichever id broke the block first. For
        // example, with both imageRoot and viewPager absent, it names imageRoot.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
