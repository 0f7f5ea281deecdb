package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Binds a contact editing form: three editable fields, matching text labels, a button row and a
 * list.
 */
public final class ContactEditBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CommonTextView nameText;
    public final CommonTextView phoneText;
    public final CommonTextView emailText;
    public final CommonEditText nameEdit;
    public final CommonEditText phoneEdit;
    public final CommonEditText addressEdit;
    public final LinearLayout buttonRow;
    public final CommonTextView saveText;
    public final CommonTextView cancelText;
    public final CommonTextView hintText;
    public final CommonTextView label1;
    public final CommonTextView label2;
    public final CommonTextView label3;
    public final CommonTextView label4;
    public final RecyclerView listView;
    public final CommonTitleBar titleBar;
    public final View dividerView;

    /**
     * Eighteen views are passed in a fixed order; the edit fields are CommonEditText while the
     * labels are CommonTextView, so only same-typed swaps compile unnoticed.
     */
    public ContactEditBinding(ConstraintLayout rootLayout, CommonTextView nameText, CommonTextView phoneText,
            CommonTextView emailText, CommonEditText nameEdit, CommonEditText phoneEdit, CommonEditText addressEdit,
            LinearLayout buttonRow, CommonTextView saveText, CommonTextView cancelText, CommonTextView hintText,
            CommonTextView label1, CommonTextView label2, CommonTextView label3, CommonTextView label4,
            RecyclerView listView, CommonTitleBar titleBar, View dividerView) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.buttonRow = buttonRow;
        this.saveText = saveText;
        this.cancelText = cancelText;
        this.hintText = hintText;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.listView = listView;
        this.titleBar = titleBar;
        this.dividerView = dividerView;
    }

    /**
     * The root is rootLayout; dividerView is a plain View inside it.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
