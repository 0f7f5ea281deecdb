/*
 * Wraps a ConstraintLayout that holds one more-button text view. The same binding also serves as a
 * result panel, where that text view is the OK button. bind finds the view with id moreBtn. If the
 * view is absent, bind throws a NullPointerException naming it; otherwise it builds the binding
 * with variant 3.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res3.ViewIds;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CommonTextView;

public final class MoreButtonBinding implements ViewBinding {
    /**
     * bind always passes 3; any other value can only come through the constructor.
     */
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final CommonTextView moreButton;

    public MoreButtonBinding(ConstraintLayout rootLayout, CommonTextView moreButton, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.moreButton = moreButton;
    }

    @Override
    public View getRoot() {
        // Every case returns rootLayout, so variant does not change the result. With the 3 that
        // bind passes, the default branch runs.
        switch (variant) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            case 2:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    /** As a result panel (the introduction's submit result): the panel itself. */
    public View getSuccessView() {
        return this.rootLayout;
    }

    /** As a result panel: its OK button. */
    public CommonTextView getOkButton() {
        return this.moreButton;
    }

    /**
     * There is no inflate here. The view passed in must already be the root of the included
     * layout, as when OrderPageBinding hands over the view it found for deleteMenu.
     */
    public static MoreButtonBinding bind(View view) {
        int id = ViewIds.moreBtn;
        CommonTextView moreBtn = (CommonTextView) ViewBindings.findChildViewById(view, id);
        if (moreBtn != null) {
            // The root cast requires a ConstraintLayout; any other root type throws a
            // ClassCastException.
            return new MoreButtonBinding((ConstraintLayout) view, moreBtn, 3);
        }
        String resourceName = view.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }
}
