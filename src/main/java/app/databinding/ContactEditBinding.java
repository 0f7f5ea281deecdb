/*
 * Holds typed references to the views of the layout BindingLayoutIds.me_activity_feedback, whose
 * root is a ConstraintLayout. inflate builds the tree from that layout, adds it to a parent when
 * asked, and hands the root to bind. bind looks up seventeen required children by id in a fixed
 * order, then either passes them all to the constructor or throws on the first one absent. A
 * binding returned by inflate or bind therefore holds no null view, but the constructor itself
 * checks nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

public final class ContactEditBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts rootView to ConstraintLayout, so a layout with another root
     * class fails there with ClassCastException.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Looked up by BindingIds.contactInfo. Most fields here carry names unlike the ids they come
     * from (phoneText from descNumIndicator, hintText from name), so the id used in bind is what
     * ties a field to the layout.
     */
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
     * Stores each argument as given, in the order bind passes them. It does no null or type
     * checks, so a caller building a binding directly takes on what bind otherwise guarantees.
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
     * Returns rootLayout: the view that inflate created, or the view that was handed to bind.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false): no parent is given, so the root gets no
     * parent-specific layout params and is attached to nothing.
     */
    public static ContactEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because parent.addView is then
     * called on it. With a parent but attachToParent false, parent only shapes the root's layout
     * params.
     */
    public static ContactEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent, which is the view bind must receive.
        View root = inflater.inflate(BindingLayoutIds.me_activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be the root of this layout, since ViewBindings.findChildViewById
     * searches only the descendants of a ViewGroup and never rootView itself. Throws
     * NullPointerException naming the first absent id, or ClassCastException if a found view or
     * the root has a different class.
     */
    public static ContactEditBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Labelled block: any failed lookup breaks straight to the throw after it, so later ids
        // are not checked. The success path returns from inside the block.
        missingId: {
            id = BindingIds.contactInfo;
            // The generic result is cast to the local's type on assignment, so a view with this id
            // but of another class fails here with ClassCastException rather than on first use.
            CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = BindingIds.descNumIndicator;
            CommonTextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }
            id = BindingIds.description;
            CommonTextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }
            id = BindingIds.editContactInfo;
            CommonEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }
            id = BindingIds.editDescription;
            CommonEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }
            id = BindingIds.editName;
            CommonEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressEdit == null) {
                break missingId;
            }
            id = BindingIds.lineaCheck;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }
            id = BindingIds.midContent;
            CommonTextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }
            id = BindingIds.midTxt;
            CommonTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }
            id = BindingIds.name;
            CommonTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = BindingIds.numContactInfoIndicator;
            CommonTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = BindingIds.numNameIndicator;
            CommonTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = BindingIds.promiseCheck;
            CommonTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = BindingIds.promiseText;
            CommonTextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }
            id = BindingIds.screenShotsList;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.titleBarDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            // Reached only after all seventeen lookups succeed. The arguments follow the
            // constructor's parameter order, so adding a view means changing both lists together.
            return new ContactEditBinding((ConstraintLayout) rootView, nameText, phoneText, emailText, nameEdit, phoneEdit, addressEdit, buttonRow, saveText, cancelText, hintText, label1, label2, label3, label4, listView, titleBar, dividerView);
        }
        // id still holds the failed lookup's id. For example, if contactInfo and descNumIndicator
        // are found but description is not, the message names BindingIds.description in the
        // package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
