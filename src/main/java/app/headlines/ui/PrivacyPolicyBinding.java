/*
 * Binds the privacy policy layout: a title bar and a web view under a ConstraintLayout root.
 * inflate creates the layout and forwards the root to bind. bind looks up the title bar first and
 * then the web view, and returns a binding only when both are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package app.headlines.ui;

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
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView;

/**
 * Views of the hdl_activity_privacy_policy layout, looked up by id when the layout is inflated or bound.
 */
public final class PrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ProgressBarWebView webView;

    public PrivacyPolicyBinding(@NonNull ConstraintLayout rootView, CommonTitleBar titleBar, ProgressBarWebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; it is attached below
        // only on request, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(BindingLayoutIds.hdl_activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyPolicyBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Breaking out of this block skips the constructor call, so the throw below is reached
        // only when a view is missing.
        missingId: {
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.webView;
            ProgressBarWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // The cast fails with ClassCastException when the root is not a ConstraintLayout.
            return new PrivacyPolicyBinding((ConstraintLayout) rootView, titleBar, webView);
        }
        // Converts the failing id to its package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
