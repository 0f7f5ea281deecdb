package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView;

/**
 * Holds the views of a web page screen with a progress web view. Fields are final and set once;
 * the four labels share one type, so a misordered call binds the wrong text.
 */
public final class WebPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CommonTextView label1;
    public final CommonTextView label2;
    public final CommonTextView label3;
    public final CommonTextView label4;
    public final CommonLoadingView loadingView;
    public final CommonTitleBar titleBar;
    public final ProgressBarWebView webView;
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
        // Returns the outer constraint layout as the root.
        return this.rootLayout;
    }
}
