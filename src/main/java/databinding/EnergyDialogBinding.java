/*
 * Binds the energy_dialog layout. inflate creates it and passes the root to bind, which needs a
 * close ImageView and a RecyclerView, found by id. The close button is checked before the list,
 * and bind throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the energy_dialog layout, looked up by id when the layout is inflated or bound.
 */
public final class EnergyDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEnergyClose;

    @NonNull
    public final RecyclerView rvEnergyList;

    /**
     * Only rootView is annotated, but bind calls this constructor only after both views were
     * found.
     */
    public EnergyDialogBinding(@NonNull ConstraintLayout rootView, ImageView ivEnergyClose, RecyclerView rvEnergyList) {
        this.rootView = rootView;
        this.ivEnergyClose = ivEnergyClose;
        this.rvEnergyList = rvEnergyList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnergyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below and then needs a
        // non-null parent.
        View root = inflater.inflate(BindingLayoutIds.energy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnergyDialogBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // If both views are missing, the close button's id is the one reported, because the
            // list is never looked up.
            id = ViewIds.iv_energy_close;
            ImageView ivEnergyClose = ViewBindings.findChildViewById(rootView, id);
            if (ivEnergyClose == null) {
                break missingId;
            }
            id = ViewIds.rv_energy_list;
            RecyclerView rvEnergyList = ViewBindings.findChildViewById(rootView, id);
            if (rvEnergyList == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new EnergyDialogBinding((ConstraintLayout) rootView, ivEnergyClose, rvEnergyList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
