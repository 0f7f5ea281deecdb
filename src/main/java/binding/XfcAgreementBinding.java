/*
 * Gives typed access to the frm_activity_xfc_agreement layout: three checkboxes, three
 * LinearLayouts, the title bar and a progress web view. bind checks eight ids in a fixed order,
 * the checkboxes first, then the layouts, the title bar and the web view, and throws naming the
 * first one it cannot find. Both inflate overloads end in bind, so every binding they return holds
 * all eight views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView;

/**
 * Views of the frm_activity_xfc_agreement layout, looked up by id when the layout is inflated or bound.
 */
public final class XfcAgreementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkAgreeXfc;

    @NonNull
    public final CheckBox checkAgreeXfc1;

    @NonNull
    public final CheckBox checkAgreeXfc2;

    @NonNull
    public final LinearLayout agreeCheckLayout;

    @NonNull
    public final LinearLayout agreeCheckLayout1;

    @NonNull
    public final LinearLayout agreeCheckLayout2;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ProgressBarWebView webView;

    /**
     * Nine positional parameters, several sharing a type: swapping two checkboxes or two layouts
     * still compiles, so argument order has to match this list, as it does in bind.
     */
    public XfcAgreementBinding(@NonNull ConstraintLayout rootView, CheckBox checkAgreeXfc, CheckBox checkAgreeXfc1, CheckBox checkAgreeXfc2, LinearLayout agreeCheckLayout, LinearLayout agreeCheckLayout1, LinearLayout agreeCheckLayout2, CommonTitleBar titleBar, ProgressBarWebView webView) {
        this.rootView = rootView;
        this.checkAgreeXfc = checkAgreeXfc;
        this.checkAgreeXfc1 = checkAgreeXfc1;
        this.checkAgreeXfc2 = checkAgreeXfc2;
        this.agreeCheckLayout = agreeCheckLayout;
        this.agreeCheckLayout1 = agreeCheckLayout1;
        this.agreeCheckLayout2 = agreeCheckLayout2;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XfcAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XfcAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params
        // without attaching it. The addView below attaches it when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.frm_activity_xfc_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XfcAgreementBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each lookup stores its id first, and a null result breaks out of this labeled block to
        // the throw. The return at the end of the block is reached only when all eight views
        // exist.
        missingId: {
            // The id constants spell XFC in capitals while the fields use Xfc. The lookup uses the
            // constant alone, so renaming a field leaves it unaffected.
            id = BindingIds.checkAgreeXFC;
            CheckBox checkAgreeXfc = ViewBindings.findChildViewById(rootView, id);
            if (checkAgreeXfc == null) {
                break missingId;
            }
            id = BindingIds.checkAgreeXFC1;
            CheckBox checkAgreeXfc1 = ViewBindings.findChildViewById(rootView, id);
            if (checkAgreeXfc1 == null) {
                break missingId;
            }
            id = BindingIds.checkAgreeXFC2;
            CheckBox checkAgreeXfc2 = ViewBindings.findChildViewById(rootView, id);
            if (checkAgreeXfc2 == null) {
                break missingId;
            }
            // These ids are named lineaAgreeCheck, lineaAgreeCheck1 and lineaAgreeCheck2, while
            // the fields are agreeCheckLayout, agreeCheckLayout1 and agreeCheckLayout2. The suffix
            // pairs them: for example, lineaAgreeCheck1 fills agreeCheckLayout1.
            id = BindingIds.lineaAgreeCheck;
            LinearLayout agreeCheckLayout = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckLayout == null) {
                break missingId;
            }
            id = BindingIds.lineaAgreeCheck1;
            LinearLayout agreeCheckLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckLayout1 == null) {
                break missingId;
            }
            id = BindingIds.lineaAgreeCheck2;
            LinearLayout agreeCheckLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckLayout2 == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // webView is checked last. If both it and, say, checkAgreeXFC1 are missing, the
            // message names checkAgreeXFC1, because the loop of checks stops at the first null.
            id = BindingIds.webView;
            ProgressBarWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws ClassCastException. The
            // arguments follow the constructor's parameter order exactly.
            return new XfcAgreementBinding((ConstraintLayout) rootView, checkAgreeXfc, checkAgreeXfc1, checkAgreeXfc2, agreeCheckLayout, agreeCheckLayout1, agreeCheckLayout2, titleBar, webView);
        }
        // getResourceName turns the last id tried into its "package:type/entry" name. For an id
        // unknown to the resources it throws Resources.NotFoundException rather than producing the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
