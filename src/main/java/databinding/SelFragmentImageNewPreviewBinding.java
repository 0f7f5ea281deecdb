/*
 * Wraps an image preview fragment: a ViewPager2 plus cancel and choose text buttons under a
 * ConstraintLayout root. The layout id comes from LayoutRes and the view ids from IdRes. Only the
 * three-argument inflate exists here, so callers always state the parent and whether to attach.
 * inflate hands the new tree to bind, which checks the three children in order and throws on the
 * first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mi.global.bbslib.commonui.CommonTextView;

import imageselector.res.IdRes;
import imageselector.res.LayoutRes;

/**
 * Views of the sel_fragment_image_new_preview layout (image pager with cancel and choose buttons), looked up by id
 * when the layout is inflated or bound.
 */
public final class SelFragmentImageNewPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTextView btnCancel;

    @NonNull
    public final CommonTextView btnChoose;

    @NonNull
    public final ViewPager2 viewPager;

    public SelFragmentImageNewPreviewBinding(@NonNull ConstraintLayout rootView, CommonTextView btnCancel, CommonTextView btnChoose, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnChoose = btnChoose;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelFragmentImageNewPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout-param generation. Attaching happens separately
        // below, so it never occurs twice.
        View root = inflater.inflate(LayoutRes.sel_fragment_image_new_preview, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelFragmentImageNewPreviewBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up at that moment. After a break, it identifies
        // exactly the child that was missing.
        int id;
        missingId: {
            id = IdRes.btnCancel;
            CommonTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = IdRes.btnChoose;
            CommonTextView btnChoose = ViewBindings.findChildViewById(rootView, id);
            if (btnChoose == null) {
                break missingId;
            }
            id = IdRes.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast assumes the layout's root element is a ConstraintLayout. Other root types
            // throw ClassCastException here.
            return new SelFragmentImageNewPreviewBinding((ConstraintLayout) rootView, btnCancel, btnChoose, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName converts the failed id into a readable package:type/name string for the
        // exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
