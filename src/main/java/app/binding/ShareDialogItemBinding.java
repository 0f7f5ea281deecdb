/*
 * Binds a share-dialog list item. bind finds an image and a text below the ConstraintLayout root
 * and stores them with the root. It throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CommonTextView;

import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class ShareDialogItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView itemImage;
    public final CommonTextView itemText;

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ShareDialogItemBinding bind(View view) {
        // id holds the latest lookup's id, so a null image or text falls through to the throw
        // naming that id.
        int id = ViewIds.shareDialogListItemImg;
        AppCompatImageView itemImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (itemImageView != null) {
            id = ViewIds.shareDialogListItemText;
            CommonTextView itemTextView = (CommonTextView) ViewBindings.findChildViewById(view, id);
            if (itemTextView != null) {
                // The root is cast only once both children are found, so a root of another type
                // surfaces as a ClassCastException only after that.
                return new ShareDialogItemBinding((ConstraintLayout) view, itemImageView, itemTextView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the three views as given, without checks.
     */
    public ShareDialogItemBinding(ConstraintLayout rootLayout, AppCompatImageView itemImageView, CommonTextView itemTextView) {
        this.rootLayout = rootLayout;
        this.itemImage = itemImageView;
        this.itemText = itemTextView;
    }
}
