/*
 * Holds typed references to the eight views of the imagery awards layout, so callers need no
 * lookups of their own. Callers either use one of the two inflate methods, which hand the new root
 * to bind, or pass an already inflated root straight to bind. bind looks up the seven child views
 * in a fixed order. It builds the instance only when all seven are found, and otherwise throws
 * naming the first one that is missing. Every field is final and is set once in the constructor.
 */
package com.mi.global.bbslib.postdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res3.LayoutIds;
import app.resource.ResourceIds;
import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the pd_activity_publish_imagery_awards layout (the screen shown after an imagery
 * awards submission), looked up by id when the layout is inflated or bound.
 */
public final class PdActivityPublishImageryAwardsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final CommonTextView cancelButton;

    /** The entry's description and its submit button (ActionClickListener kind 10 reads the one, is the other's click). */
    @NonNull
    public final CommonEditText contentEdit;

    @NonNull
    public final CommonTextView submitButton;

    public PdActivityPublishImageryAwardsBinding(@NonNull ConstraintLayout rootLayout, ImageView imageView, RecyclerView listView, CommonTextView titleText, View divider, CommonTextView cancelButton, CommonEditText contentEdit, CommonTextView submitButton) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.listView = listView;
        this.titleText = titleText;
        this.divider = divider;
        this.cancelButton = cancelButton;
        this.contentEdit = contentEdit;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
     * a parent and is not attached to anything.
     */
    @NonNull
    public static PdActivityPublishImageryAwardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdActivityPublishImageryAwardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // inflate still returns the layout's own root rather than the parent, which bind needs.
        // Attaching is done by hand below, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(LayoutIds.pd_activity_publish_imagery_awards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdActivityPublishImageryAwardsBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = BindingIds.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = BindingIds.titleText;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = BindingIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // Unlike the other ids here, the cancel button's id is taken from ResourceIds rather
            // than BindingIds.
            id = ResourceIds.cancel_button;
            CommonTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = BindingIds.contentEditText;
            CommonEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }
            id = BindingIds.submitBtn;
            CommonTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed; the cast assumes the layout's root is a
            // ConstraintLayout.
            return new PdActivityPublishImageryAwardsBinding((ConstraintLayout) rootView, imageView, listView, titleText, divider, cancelButton, contentEdit, submitButton);
        }
        // Example: if imageView and listView are found but titleText is not, id still holds
        // BindingIds.titleText, and getResourceName turns it into a package:type/entry name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
