/*
 * Holds the views of the card-binding screen's layout: a label, a code input field, a verification
 * code view and the title bar, under a ConstraintLayout root. inflate hands the inflated root to
 * bind. bind looks the four views up by id in that order and returns the holder only when every
 * one is found; otherwise it throws, naming the missing id.
 */
package bindings;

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
import com.mi.global.bbslib.commonui.VerificationCodeView;

/**
 * Views of the xfc_card_bind layout, looked up by id when the layout is inflated or bound.
 */
public final class XfcCardBindBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so a root of another class throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTextView label;

    @NonNull
    public final CommonEditText codeInput;

    @NonNull
    public final VerificationCodeView codeView;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Nothing here checks for null; only views obtained through bind are guaranteed to be present.
     */
    public XfcCardBindBinding(@NonNull ConstraintLayout rootView, CommonTextView label, CommonEditText codeInput, VerificationCodeView codeView, CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.label = label;
        this.codeInput = codeInput;
        this.codeView = codeView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XfcCardBindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, for callers that set the view
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XfcCardBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root fitting layout params without attaching it; attaching
        // is done below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(BindingLayoutIds.xfc_card_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XfcCardBindBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // On the first null lookup the code breaks out of this block. For example, a layout
        // without codeView stops on the third check and reports codeView, after the label and
        // codeInput were found.
        missingId: {
            id = BindingIds.label;
            CommonTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = BindingIds.codeInput;
            CommonEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            id = BindingIds.codeView;
            VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
            if (codeView == null) {
                break missingId;
            }
            // The titleBar id is shared with other layouts in this document, but the lookup only
            // searches under this root, so views in another inflated layout do not interfere.
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            return new XfcCardBindBinding((ConstraintLayout) rootView, label, codeInput, codeView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
