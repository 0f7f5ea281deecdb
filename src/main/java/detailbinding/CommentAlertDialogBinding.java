/*
 * Holds the comment alert dialog's root and its title, content, cancel and OK text views. inflate
 * creates the layout and defers to bind, which looks each view up by id in a fixed order and
 * either returns a complete binding or throws naming the first view not found.
 */
package detailbinding;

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
 * Views of the comment_alert_dialog layout, looked up by id when the layout is inflated or bound.
 */
public final class CommentAlertDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTextView alertTitle;

    @NonNull
    public final CommonTextView alertContent;

    @NonNull
    public final CommonTextView alertCancel;

    @NonNull
    public final CommonTextView alertOk;

    /**
     * Takes views already found by bind and checks none of them, so a direct caller must pass the
     * views of this same layout.
     */
    public CommentAlertDialogBinding(@NonNull ConstraintLayout rootView, CommonTextView alertTitle, CommonTextView alertContent, CommonTextView alertCancel, CommonTextView alertOk) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.alertContent = alertContent;
        this.alertCancel = alertCancel;
        this.alertOk = alertOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from the parent without
        // attaching. The view is added below only on request, and a null parent with
        // attachToParent true throws a NullPointerException.
        View root = inflater.inflate(BindingLayoutIds.comment_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentAlertDialogBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // The labeled block is left by break as soon as one lookup returns null, skipping the
        // constructor. For example, if alertCancel is absent, id holds BindingIds.alertCancel and
        // alertOk is never searched.
        missingId: {
            id = BindingIds.alertTitle;
            CommonTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }
            id = BindingIds.alertContent;
            CommonTextView alertContent = ViewBindings.findChildViewById(rootView, id);
            if (alertContent == null) {
                break missingId;
            }
            id = BindingIds.alertCancel;
            CommonTextView alertCancel = ViewBindings.findChildViewById(rootView, id);
            if (alertCancel == null) {
                break missingId;
            }
            id = BindingIds.alertOk;
            CommonTextView alertOk = ViewBindings.findChildViewById(rootView, id);
            if (alertOk == null) {
                break missingId;
            }
            return new CommentAlertDialogBinding((ConstraintLayout) rootView, alertTitle, alertContent, alertCancel, alertOk);
        }
        // The failed id's resource name goes into the message, so the error names the layout entry
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
