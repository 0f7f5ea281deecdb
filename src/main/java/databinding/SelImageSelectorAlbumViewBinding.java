/*
 * Wraps the image selector's folder bar: a ConstraintLayout root containing a clickable inner
 * ConstraintLayout, a TextView and an ImageView. The layout id comes from LayoutRes, and the view
 * ids come from the selector library's R.id. inflate builds the tree and calls bind. bind finds
 * clClickListener, itemText and ivImagePreview in that order and throws on the first that is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mi.global.bbslib.selector.R;

import imageselector.res.LayoutRes;

/**
 * Views of the sel_image_selector_album_view layout (the folder bar of the image selector: current folder name,
 * the bar that opens the folder list, and the camera button), looked up by id when the layout is inflated or bound.
 */
public final class SelImageSelectorAlbumViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clClickListener;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final ImageView ivImagePreview;

    public SelImageSelectorAlbumViewBinding(@NonNull ConstraintLayout rootView, ConstraintLayout clClickListener, TextView itemText, ImageView ivImagePreview) {
        this.rootView = rootView;
        this.clClickListener = clClickListener;
        this.itemText = itemText;
        this.ivImagePreview = ivImagePreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelImageSelectorAlbumViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied so the root gets matching layout params. The false flag defers
        // attaching to the explicit addView step.
        View root = inflater.inflate(LayoutRes.sel_image_selector_album_view, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelImageSelectorAlbumViewBinding bind(@NonNull View rootView) {
        // id always holds the id most recently looked up. When a lookup fails, the code after the
        // block reports that view.
        int id;
        missingId: {
            id = R.id.clClickListener;
            ConstraintLayout clClickListener = ViewBindings.findChildViewById(rootView, id);
            if (clClickListener == null) {
                break missingId;
            }
            id = R.id.itemText;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }
            id = R.id.ivImagePreview;
            ImageView ivImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (ivImagePreview == null) {
                break missingId;
            }
            // All three children were found non-null before this point. The remaining requirement
            // is that the root element is a ConstraintLayout, or the cast throws.
            return new SelImageSelectorAlbumViewBinding((ConstraintLayout) rootView, clClickListener, itemText, ivImagePreview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message names the missing child by its resource name rather than its numeric
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
