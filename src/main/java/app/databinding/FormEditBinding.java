package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Holds one reference per view of the form layout; fields are final, so a binding always points at
 * the views it was built with. Callers hand each view to the constructor, and nothing here checks
 * them for null.
 */
public final class FormEditBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final ConstraintLayout formLayout;
    public final CommonEditText editText;
    public final LinearLayout buttonRow;
    public final LinearLayout actionRow;
    public final CommonLoadingView loadingView;
    public final ImageView imageView;
    public final CommonTitleBar titleBar;
    public final CommonTextView textFirst;
    public final CommonTextView label1;
    public final CommonTextView label2;
    public final CommonTextView label3;
    public final CommonTextView label4;
    public final CommonTextView label5;

    public FormEditBinding(ConstraintLayout rootLayout, CheckBox checkBoxFirst, CheckBox checkBoxSecond,
            ConstraintLayout formLayout, CommonEditText editText, LinearLayout buttonRow, LinearLayout actionRow,
            CommonLoadingView loadingView, ImageView imageView, CommonTitleBar titleBar, CommonTextView textFirst,
            CommonTextView label1, CommonTextView label2, CommonTextView label3, CommonTextView label4,
            CommonTextView label5) {
        this.rootLayout = rootLayout;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.formLayout = formLayout;
        this.editText = editText;
        this.buttonRow = buttonRow;
        this.actionRow = actionRow;
        this.loadingView = loadingView;
        this.imageView = imageView;
        this.titleBar = titleBar;
        this.textFirst = textFirst;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }

    /**
     * Returns the outer ConstraintLayout, the same view passed as rootLayout, so attaching this
     * root attaches every field below it.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
