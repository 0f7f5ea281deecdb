/*
 * Holds typed references to a verification page: a code input, a label, a title bar, a
 * VerificationCodeView and four plain views. There is no inflate or bind here. Whoever builds it
 * must find the views and pass them in constructor order, and nothing is checked for null.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.commonui.VerificationCodeView;

public final class VerificationPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CommonEditText codeInput;
    public final CommonTextView label;
    public final CommonTitleBar titleBar;
    public final View divider1;
    public final View divider2;
    /**
     * In constructor order codeView comes between divider2 and divider3, so a caller must keep
     * that position.
     */
    public final VerificationCodeView codeView;
    public final View divider3;
    public final View divider4;

    public VerificationPageBinding(ConstraintLayout rootLayout, CommonEditText codeInput, CommonTextView label, CommonTitleBar titleBar, View divider1, View divider2, VerificationCodeView codeView, View divider3, View divider4) {
        this.rootLayout = rootLayout;
        this.codeInput = codeInput;
        this.label = label;
        this.titleBar = titleBar;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.codeView = codeView;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed first to the constructor.
        return this.rootLayout;
    }
}
