/*
 * Gives typed access to the item_character_token layout: a FrameLayout root, exposed both as
 * rootView and as clickable, plus a token text view and an inner FrameLayout. bind checks the two
 * children in order and throws on the first missing one. It always passes 0 for viewType, so any
 * other value comes only through the public constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the item_character_token layout, looked up by id when the layout is inflated or bound.
 */
public final class ColorDotBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /** The clickable item: the root, which the holder takes as its item view. */
    @NonNull
    public final FrameLayout clickable;

    @NonNull
    public final CommonTextView tokenView;

    @NonNull
    public final FrameLayout layout;

    /**
     * Only the constructor sets this value, and bind passes 0.
     */
    public final int viewType;

    public ColorDotBinding(@NonNull FrameLayout rootView, CommonTextView tokenView, FrameLayout layout, int viewType) {
        this.rootView = rootView;
        // clickable is the very same object as rootView, not a separate child view.
        this.clickable = rootView;
        this.tokenView = tokenView;
        this.layout = layout;
        this.viewType = viewType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.item_character_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorDotBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.characterTokenView;
            CommonTextView tokenView = ViewBindings.findChildViewById(rootView, id);
            if (tokenView == null) {
                break missingId;
            }
            // findChildViewById searches below the root and skips the root itself. This
            // FrameLayout must therefore be a descendant, distinct from the FrameLayout root.
            id = BindingIds.layout;
            FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            // The root has to be a FrameLayout, or this cast throws ClassCastException.
            return new ColorDotBinding((FrameLayout) rootView, tokenView, layout, 0);
        }
        // The message names whichever of the two ids was looked up last, because id holds it when
        // the block is left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
