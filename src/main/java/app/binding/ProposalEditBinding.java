/*
 * Gives typed access to the proposal_edit_layout root, its content edit text and its title bar.
 * inflate creates the layout and passes the root to bind; bind finds the two children by id and
 * either builds the binding or throws naming the id it could not find.
 */
package app.binding;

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
import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the proposal_edit_layout layout, looked up by id when the layout is inflated or bound.
 */
public final class ProposalEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonEditText contentEditText;

    @NonNull
    public final CommonTitleBar titleBar;

    public ProposalEditBinding(@NonNull ConstraintLayout rootView, CommonEditText contentEditText, CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.contentEditText = contentEditText;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProposalEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProposalEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater uses parent only for the root's layout params; a
        // true attachToParent then adds the root here, and that needs a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.proposal_edit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProposalEditBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // The titleBar field is filled from the shortContentDetailTitleBar id, so a layout whose
        // title bar carries a different id fails this lookup even though it has a title bar.
        missingId: {
            id = BindingIds.contentEditText;
            CommonEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
            if (contentEditText == null) {
                break missingId;
            }
            id = BindingIds.shortContentDetailTitleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root passed in is not a ConstraintLayout,
            // and that check comes only after both children were found.
            return new ProposalEditBinding((ConstraintLayout) rootView, contentEditText, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
