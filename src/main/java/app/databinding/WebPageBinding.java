/*
 * Binds the bootloader layout: four bottom texts including the apply button, a loading view, a
 * title bar, a ProgressBarWebView, and a background view behind it. Both inflate overloads end in
 * bind. bind looks up those eight views in order and throws a NullPointerException naming the
 * first id that is missing. The constructor stores them one per field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView;

public final class WebPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * label1 to label3 are the views with ids bottomContent, bottomTips and bottomTitle. label4 is
     * the view with id btnApply, typed as CommonTextView.
     */
    public final CommonTextView label1;
    public final CommonTextView label2;
    public final CommonTextView label3;
    public final CommonTextView label4;
    public final CommonLoadingView loadingView;
    public final CommonTitleBar titleBar;
    /**
     * The ProgressBarWebView with id webView.
     */
    public final ProgressBarWebView webView;
    /**
     * The view with id webViewLoadBg, stored under the name divider.
     */
    public final View divider;

    public WebPageBinding(ConstraintLayout rootLayout, CommonTextView label1, CommonTextView label2, CommonTextView label3, CommonTextView label4, CommonLoadingView loadingView, CommonTitleBar titleBar, ProgressBarWebView webView, View divider) {
        this.rootLayout = rootLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.loadingView = loadingView;
        this.titleBar = titleBar;
        this.webView = webView;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added to parent by hand when asked, so bind always
        // receives the layout root.
        View root = inflater.inflate(BindingLayoutIds.me_activity_bootloader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebPageBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // Lookups run in the constructor's argument order, so a failure names the first absent
            // id in that order.
            id = BindingIds.bottomContent;
            CommonTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = BindingIds.bottomTips;
            CommonTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = BindingIds.bottomTitle;
            CommonTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = BindingIds.btnApply;
            CommonTextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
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
            id = BindingIds.webViewLoadBg;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The root cast requires the layout's root element to be a ConstraintLayout.
            return new WebPageBinding((ConstraintLayout) rootView, label1, label2, label3, label4, loadingView, titleBar, webView, divider);
        }
        // For example, if btnApply and webView are both absent, the message names only btnApply,
        // because the block exits at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
