/*
 * Binds the layout BindingLayoutIds.me_banner_item, whose root is a single ImageView, and exposes
 * that view through two fields. inflate creates the root and bind builds the binding from it,
 * throwing if the second image cannot be resolved.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
    public final ImageView imageFirst;
    public final ImageView imageSecond;

    public ImagePairBinding(ImageView imageFirst, ImageView imageSecond) {
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

    @Override
    public View getRoot() {
        // The root is imageFirst itself, so getRoot and imageFirst give the same view.
        return imageFirst;
    }

    public static ImagePairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.me_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImagePairBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.imageSecond;
            // me_banner_item's root is the image itself (UiAction kind 15 binds it as both fields).
            ImageView imageSecond = rootView instanceof ImageView ? (ImageView) rootView : ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }
            // rootView must be an ImageView in every case, since it is cast here to fill
            // imageFirst.
            return new ImagePairBinding((ImageView) rootView, imageSecond);
        }
        // Reached only when rootView is not an ImageView and has no child with
        // BindingIds.imageSecond.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
