/*
 * Holds typed references to the views of a discover list item without pictures: a plain bottom
 * line, a hashtag grid, and four included sub-layouts (content, footer, header, phone model), each
 * wrapped in its own binding. The inflate methods inflate the layout and pass its root to bind.
 * bind resolves each view by id in a fixed order, building the nested binding from an included
 * root as soon as it is found. It throws naming the first id it cannot find. getRoot exposes the
 * ConstraintLayout root.
 */
package com.mi.global.bbslib.postdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.DiscoverListItemFooterBinding;
import app.binding.DiscoverListItemHeaderBinding;
import app.binding.PhoneModelBinding;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.postdetail.view.HashTagGridView;
import contentbinding.ViewColorDotBinding;

/**
 * Views of the pd_discover_list_item_no_pic layout, looked up by id when the layout is inflated or bound.
 */
public final class PdDiscoverListItemNoPicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ViewColorDotBinding contentBinding;

    @NonNull
    public final DiscoverListItemFooterBinding footerBinding;

    @NonNull
    public final HashTagGridView hashTagGridView;

    @NonNull
    public final DiscoverListItemHeaderBinding headerBinding;

    @NonNull
    public final PhoneModelBinding phoneModelBinding;

    public PdDiscoverListItemNoPicBinding(@NonNull ConstraintLayout rootView, View bottomLine, ViewColorDotBinding contentBinding, DiscoverListItemFooterBinding footerBinding, HashTagGridView hashTagGridView, DiscoverListItemHeaderBinding headerBinding, PhoneModelBinding phoneModelBinding) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
        this.hashTagGridView = hashTagGridView;
        this.headerBinding = headerBinding;
        this.phoneModelBinding = phoneModelBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdDiscoverListItemNoPicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdDiscoverListItemNoPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view as the item's own
        // root, which bind needs, while still applying the parent's layout params. A true
        // attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.pd_discover_list_item_no_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdDiscoverListItemNoPicBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // bottomLine is the only view kept as a plain View, with no nested binding and no
            // subclass type.
            id = BindingIds.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }
            id = BindingIds.content;
            // An included layout is first looked up as a plain View and only then handed to its
            // binding class, so a missing include is reported under BindingIds.content like any
            // other missing view.
            View contentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (contentBindingView == null) {
                break missingId;
            }
            // The view found under the content id becomes the root passed to the nested binding's
            // bind; footer, header and phone model follow the same pattern below.
            ViewColorDotBinding contentBinding = ViewColorDotBinding.bind(contentBindingView);
            id = BindingIds.footer;
            View footerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (footerBindingView == null) {
                break missingId;
            }
            DiscoverListItemFooterBinding footerBinding = DiscoverListItemFooterBinding.bind(footerBindingView);
            id = BindingIds.hashTagGridView;
            HashTagGridView hashTagGridView = ViewBindings.findChildViewById(rootView, id);
            if (hashTagGridView == null) {
                break missingId;
            }
            id = BindingIds.header;
            View headerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (headerBindingView == null) {
                break missingId;
            }
            DiscoverListItemHeaderBinding headerBinding = DiscoverListItemHeaderBinding.bind(headerBindingView);
            // The phone model include is found under the phoneModelTagView id, not under an id
            // named after the field.
            id = BindingIds.phoneModelTagView;
            View phoneModelBindingView = ViewBindings.findChildViewById(rootView, id);
            if (phoneModelBindingView == null) {
                break missingId;
            }
            PhoneModelBinding phoneModelBinding = PhoneModelBinding.bind(phoneModelBindingView);
            // Reached only after all six lookups succeed; the cast assumes the layout's root is a
            // ConstraintLayout.
            return new PdDiscoverListItemNoPicBinding((ConstraintLayout) rootView, bottomLine, contentBinding, footerBinding, hashTagGridView, headerBinding, phoneModelBinding);
        }
        // Example: if bottomLine, content and footer are found but hashTagGridView is not, id
        // holds BindingIds.hashTagGridView, and its package:type/entry name ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
