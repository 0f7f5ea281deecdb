/*
 * Binds the link dialog's root, two input fields, the add and cancel buttons and two hint texts.
 * inflate creates the pd_thread_add_link_dialog layout and passes it to bind, which looks up those
 * six views by id, in order, and throws naming the first that is absent.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.calendar.CalendarFragmentBinding;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the pd_thread_add_link_dialog layout, looked up by id when the layout is inflated or bound.
 */
public final class LinkLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Never assigned a view: the only constructor sets this field and the four after it to null,
     * so code reading them from a LinkLayoutBinding gets null.
     */
    @NonNull
    public final FrameLayout thirdView;

    @NonNull
    public final CalendarFragmentBinding inputView;

    @NonNull
    public final FrameLayout secondView;

    @NonNull
    public final FrameLayout fourthView;

    @NonNull
    public final FrameLayout sixthView;

    @NonNull
    public final CommonTextView addBtn;

    /**
     * An editable field, unlike the text views around it; bind finds it second, right after
     * addBtn.
     */
    @NonNull
    public final CommonEditText addLinkVideoEditText;

    @NonNull
    public final CommonTextView cancelBtn;

    @NonNull
    public final CommonTextView invalidTextHintText;

    @NonNull
    public final CommonTextView invalidUrlHintText;

    @NonNull
    public final CommonEditText linkTextInput;

    /**
     * Parameters follow bind's lookup order, not the field order, so a direct caller must pass
     * addBtn first and linkTextInput last.
     */
    public LinkLayoutBinding(@NonNull ConstraintLayout rootView, CommonTextView addBtn, CommonEditText addLinkVideoEditText, CommonTextView cancelBtn, CommonTextView invalidTextHintText, CommonTextView invalidUrlHintText, CommonEditText linkTextInput) {
        this.rootView = rootView;
        this.thirdView = null;
        this.inputView = null;
        this.secondView = null;
        this.fourthView = null;
        this.sixthView = null;
        this.addBtn = addBtn;
        this.addLinkVideoEditText = addLinkVideoEditText;
        this.cancelBtn = cancelBtn;
        this.invalidTextHintText = invalidTextHintText;
        this.invalidUrlHintText = invalidUrlHintText;
        this.linkTextInput = linkTextInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent's layout params without
        // attaching. The view is added below only on request, and a null parent with
        // attachToParent true throws a NullPointerException.
        View root = inflater.inflate(BindingLayoutIds.pd_thread_add_link_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkLayoutBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each lookup sets id before searching, so a break leaves id at the view that failed. For
        // example, with invalidUrlHintText absent, the first four views are found, the break skips
        // linkTextInput, and the message names invalidUrlHintText.
        missingId: {
            id = BindingIds.addBtn;
            CommonTextView addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }
            id = BindingIds.addLinkVideoEditText;
            CommonEditText addLinkVideoEditText = ViewBindings.findChildViewById(rootView, id);
            if (addLinkVideoEditText == null) {
                break missingId;
            }
            id = BindingIds.cancelBtn;
            CommonTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = BindingIds.invalidTextHintText;
            CommonTextView invalidTextHintText = ViewBindings.findChildViewById(rootView, id);
            if (invalidTextHintText == null) {
                break missingId;
            }
            id = BindingIds.invalidUrlHintText;
            CommonTextView invalidUrlHintText = ViewBindings.findChildViewById(rootView, id);
            if (invalidUrlHintText == null) {
                break missingId;
            }
            id = BindingIds.linkTextInput;
            CommonEditText linkTextInput = ViewBindings.findChildViewById(rootView, id);
            if (linkTextInput == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded. The root cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new LinkLayoutBinding((ConstraintLayout) rootView, addBtn, addLinkVideoEditText, cancelBtn, invalidTextHintText, invalidUrlHintText, linkTextInput);
        }
        // getResourceName turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
