/*
 * Binds an inflated empty-state layout whose root is a ConstraintLayout. bind checks that an image
 * and two text children exist below the root, then wraps only the root, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CommonTextView;

import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class EmptyViewBinding implements ViewBinding {
    public final int layoutType;
    public final ConstraintLayout rootLayout;

    /**
     * viewId always holds the id looked up last, so a null lookup skips to the throw and the
     * message names that id. The view is cast to ConstraintLayout before any lookup, so a root of
     * another type fails with a ClassCastException first.
     */
    public static EmptyViewBinding bind(View view) {
        ConstraintLayout viewBinding = (ConstraintLayout) view;
        int viewId = ViewIds.emptyImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            viewId = ViewIds.emptySubText;
            CommonTextView subTextView = (CommonTextView) ViewBindings.findChildViewById(view, viewId);
            if (subTextView != null) {
                viewId = ViewIds.emptyText;
                CommonTextView textView = (CommonTextView) ViewBindings.findChildViewById(view, viewId);
                if (textView != null) {
                    // bind only ever produces layoutType 0.
                    return new EmptyViewBinding(viewBinding, 0);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Both branches return rootLayout, so the result does not depend on layoutType.
        switch (this.layoutType) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    public EmptyViewBinding(ConstraintLayout rootLayout, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
    }
}
