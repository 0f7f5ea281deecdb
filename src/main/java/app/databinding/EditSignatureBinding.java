/*
 * Binds the me_activity_edit_signature layout. bind finds the edit field, the title bar, the
 * number indicator and the error-tips text in that order, and throws on the first one that is
 * absent. The constructor stores each found view under its layout name and under an alias, so
 * titleBar and messageTitleBar are one view, and the same holds for the other pairs. viewModel is
 * set to null and is never looked up.
 */
package app.databinding;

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
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the me_activity_edit_signature layout, looked up by id when the layout is inflated or bound.
 */
public final class EditSignatureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final CommonEditText inputField;

    @NonNull
    public final CommonTextView countText;

    @NonNull
    public final CommonTextView errorText;

    /**
     * Is not looked up by bind, and the constructor assigns null to it.
     */
    @NonNull
    public final View viewModel;

    @NonNull
    public final CommonEditText editSignature;

    @NonNull
    public final CommonTitleBar messageTitleBar;

    @NonNull
    public final CommonTextView numIndicator;

    @NonNull
    public final CommonTextView tvErrorTips;

    public EditSignatureBinding(@NonNull ConstraintLayout rootView, CommonEditText editSignature, CommonTitleBar messageTitleBar, CommonTextView numIndicator, CommonTextView tvErrorTips) {
        this.rootView = rootView;
        // titleBar and messageTitleBar are the same object, so changing the title through either
        // name shows in one view.
        this.titleBar = messageTitleBar;
        // The screen's input, its length counter and its error line.
        this.inputField = editSignature;
        this.countText = numIndicator;
        this.errorText = tvErrorTips;
        // No view is looked up for this field.
        this.viewModel = null;
        this.editSignature = editSignature;
        this.messageTitleBar = messageTitleBar;
        this.numIndicator = numIndicator;
        this.tvErrorTips = tvErrorTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent;
        // attaching is done explicitly below.
        View root = inflater.inflate(BindingLayoutIds.me_activity_edit_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditSignatureBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // The lookups run editSignature, messageTitleBar, numIndicator and then tvErrorTips.
            // If several are absent, only the first of them appears in the exception.
            id = BindingIds.editSignature;
            CommonEditText editSignature = ViewBindings.findChildViewById(rootView, id);
            if (editSignature == null) {
                break missingId;
            }
            id = BindingIds.messageTitleBar;
            CommonTitleBar messageTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (messageTitleBar == null) {
                break missingId;
            }
            id = BindingIds.numIndicator;
            CommonTextView numIndicator = ViewBindings.findChildViewById(rootView, id);
            if (numIndicator == null) {
                break missingId;
            }
            id = BindingIds.tvErrorTips;
            CommonTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTips == null) {
                break missingId;
            }
            // All four views were found. The cast requires the root to be a ConstraintLayout.
            return new EditSignatureBinding((ConstraintLayout) rootView, editSignature, messageTitleBar, numIndicator, tvErrorTips);
        }
        // Reached only through a break; getResourceName gives the full name of the id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
