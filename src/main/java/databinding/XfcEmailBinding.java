/*
 * Binds a layout with one required child, confirm, below a ConstraintLayout root. inflate creates
 * the tree and calls bind. bind looks up confirm by id and throws a NullPointerException naming
 * that id if it is absent. Otherwise it casts the root and builds the binding.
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

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the xfc_email layout, looked up by id when the layout is inflated or bound.
 */
public final class XfcEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Held as plain View, so any view type with this id satisfies bind. Callers needing a subtype
     * must cast.
     */
    @NonNull
    public final View confirm;

    public XfcEmailBinding(@NonNull ConstraintLayout rootView, View confirm) {
        this.rootView = rootView;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XfcEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XfcEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays under the flag below rather than the inflater. Setting attachToParent
        // requires a non-null parent for addView.
        View root = inflater.inflate(BindingLayoutIds.xfc_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XfcEmailBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // The only lookup, so a failure always names BindingIds.confirm. The root is cast only
        // after confirm is found.
        missingId: {
            id = BindingIds.confirm;
            View confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }
            return new XfcEmailBinding((ConstraintLayout) rootView, confirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
