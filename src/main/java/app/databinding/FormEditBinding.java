/*
 * Holds typed references to the fifteen required child views of the layout
 * BindingLayoutIds.me_activity_edit_email and to its ConstraintLayout root. inflate creates the
 * tree, attaches it to a parent only on request, and calls bind. bind looks up each id in a fixed
 * order and either builds the binding or throws for the first id absent. Field names follow the
 * ids, with text_first held as textFirst.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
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

public final class FormEditBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * The two checkboxes are separate lookups; nothing in the binding links their checked states.
     */
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    /**
     * Nested ConstraintLayout found under the root by BindingIds.formLayout; it is a different
     * object from rootLayout.
     */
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

    /**
     * Stores each view without checking it; only bind guarantees that every argument is present
     * and of the declared class.
     */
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
     * Returns the ConstraintLayout created by inflate or passed to bind.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with no parent and no attachment, leaving the caller to add the root to a view
     * hierarchy.
     */
    public static FormEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because parent.addView is called on
     * it. When it is false, a non-null parent is used only to generate the root's layout params.
     */
    public static FormEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root, which is the
        // argument bind needs, even when a parent is given.
        View root = inflater.inflate(BindingLayoutIds.me_activity_edit_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the layout root, since ViewBindings.findChildViewById examines only views below
     * rootView. A missing id throws NullPointerException naming it; a view of an unexpected class
     * throws ClassCastException at its assignment.
     */
    public static FormEditBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // break leaves this block at the first failed lookup, so one call reports at most one
        // missing id.
        missingId: {
            id = BindingIds.checkBoxFirst;
            // The type check happens on assignment: a view with BindingIds.checkBoxFirst that is
            // not a CheckBox fails here.
            CheckBox checkBoxFirst = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxFirst == null) {
                break missingId;
            }
            id = BindingIds.checkBoxSecond;
            CheckBox checkBoxSecond = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSecond == null) {
                break missingId;
            }
            id = BindingIds.formLayout;
            ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }
            id = BindingIds.editText;
            CommonEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = BindingIds.buttonRow;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }
            id = BindingIds.actionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }
            id = BindingIds.loadingView;
            // A hidden loading view is still found, since the id lookup ignores visibility; only
            // absence from the tree stops binding.
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.text_first;
            CommonTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }
            id = BindingIds.label1;
            CommonTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = BindingIds.label2;
            CommonTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = BindingIds.label3;
            CommonTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = BindingIds.label4;
            CommonTextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }
            id = BindingIds.label5;
            CommonTextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }
            // Reached only when all fifteen children were found; the argument order must match the
            // constructor's parameter order exactly.
            return new FormEditBinding((ConstraintLayout) rootView, checkBoxFirst, checkBoxSecond, formLayout, editText, buttonRow, actionRow, loadingView, imageView, titleBar, textFirst, label1, label2, label3, label4, label5);
        }
        // id still holds the failed lookup's id. For example, with every view up to label3 found
        // and label4 absent, the message names BindingIds.label4.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
