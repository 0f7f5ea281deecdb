/*
 * Wraps the inflated phone model tag, whose root is a ConstraintLayout, holding a plain View for
 * the tag's container and a TextView for its label. Both inflate overloads lead to bind. bind
 * looks up the two children in order and throws on the first absent one. The discover row bindings
 * call this bind on their nested tag view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the phone_model_tag layout (the phone model tag of a post), looked up by id when the layout is inflated or bound.
 */
public final class PhoneModelTagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed only as View, so callers get no subclass methods without casting.
     */
    @NonNull
    public final View tagLayout;

    @NonNull
    public final TextView tagText;

    /**
     * Assigns references without checks; bind passes only ones it has found.
     */
    public PhoneModelTagBinding(@NonNull ConstraintLayout rootView, View tagLayout, TextView tagText) {
        this.rootView = rootView;
        this.tagLayout = tagLayout;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneModelTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneModelTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately so the tag root, not the parent, is what bind gets.
        View root = inflater.inflate(BindingLayoutIds.phone_model_tag, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneModelTagBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.tagLayout;
            // If tagLayout is absent, the break happens with id still set to BindingIds.tagLayout,
            // and tagText is not searched.
            View tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }
            id = BindingIds.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new PhoneModelTagBinding((ConstraintLayout) rootView, tagLayout, tagText);
        }
        // For example, if tagLayout is found but tagText is not, id holds BindingIds.tagText here,
        // so the exception message names the text view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
