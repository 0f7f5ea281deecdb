/*
 * Wraps the views of a ban dialog layout under a ConstraintLayout root: a title, an OK text, a
 * name label, a nickname text and a cancel view. inflate builds the layout and passes the root to
 * bind. bind finds the five children by id in that order and throws a NullPointerException naming
 * the first one that is absent, so bind never returns a half-filled binding.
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
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the pd_dialog_ban_post_or_msg layout, looked up by id when the layout is inflated or bound.
 */
public final class PdDialogBanPostOrMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTextView alertTitle;

    @NonNull
    public final CommonTextView alertOk;

    @NonNull
    public final CommonTextView nameTitle;

    @NonNull
    public final CommonTextView nickName;

    /**
     * The cancel control is held only as a plain View, so its widget-specific methods need a cast.
     */
    @NonNull
    public final View alertCancel;

    public PdDialogBanPostOrMsgBinding(@NonNull ConstraintLayout rootView, CommonTextView alertTitle, CommonTextView alertOk, CommonTextView nameTitle, CommonTextView nickName, View alertCancel) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.alertOk = alertOk;
        this.nameTitle = nameTitle;
        this.nickName = nickName;
        this.alertCancel = alertCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdDialogBanPostOrMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdDialogBanPostOrMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with its parent but not attached, so it gets the parent's layout
        // params. With attachToParent true, addView attaches it, and parent must not be null.
        View root = inflater.inflate(BindingLayoutIds.pd_dialog_ban_post_or_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdDialogBanPostOrMsgBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.alertTitle;
            // The generic lookup casts its result to the variable's type. A view with this id that
            // is not a CommonTextView therefore fails with ClassCastException rather than falling
            // through to the missing-id error.
            CommonTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }
            id = BindingIds.alertOk;
            CommonTextView alertOk = ViewBindings.findChildViewById(rootView, id);
            if (alertOk == null) {
                break missingId;
            }
            id = BindingIds.nameTitle;
            CommonTextView nameTitle = ViewBindings.findChildViewById(rootView, id);
            if (nameTitle == null) {
                break missingId;
            }
            id = BindingIds.nickName;
            CommonTextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }
            id = BindingIds.alertCancel;
            View alertCancel = ViewBindings.findChildViewById(rootView, id);
            if (alertCancel == null) {
                break missingId;
            }
            return new PdDialogBanPostOrMsgBinding((ConstraintLayout) rootView, alertTitle, alertOk, nameTitle, nickName, alertCancel);
        }
        // Reached only by a break. At that point id still holds the lookup that came back null, so
        // its resource name identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
