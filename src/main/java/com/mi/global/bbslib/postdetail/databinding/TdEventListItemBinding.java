/*
 * Binds a td_event_list_item row: inflate produces the row's root and bind finds ten required
 * child views by id, stopping at the first one that is absent. A complete set becomes the
 * binding's final fields; an absent view turns into a NullPointerException that names its
 * resource, so a binding only exists with every view present.
 */
package com.mi.global.bbslib.postdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the td_event_list_item layout, looked up by id when the layout is inflated or bound.
 */
public final class TdEventListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CommonTextView threadTitle;

    @NonNull
    public final CommonTextView time;

    @NonNull
    public final CommonTextView deadline;

    @NonNull
    public final CommonTextView author;

    @NonNull
    public final CommonTextView venue;

    @NonNull
    public final CommonTextView eventLabel;

    @NonNull
    public final CommonTextView timequantum;

    /**
     * Typed as a plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View venuedescrip;

    @NonNull
    public final AppCompatImageView listItemMore;

    /**
     * The constructor accepts nulls without checking; only bind enforces that every view exists.
     */
    public TdEventListItemBinding(@NonNull ConstraintLayout rootView, AppCompatImageView imageView, CommonTextView threadTitle, CommonTextView time, CommonTextView deadline, CommonTextView author, CommonTextView venue, CommonTextView eventLabel, CommonTextView timequantum, View venuedescrip, AppCompatImageView listItemMore) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.threadTitle = threadTitle;
        this.time = time;
        this.deadline = deadline;
        this.author = author;
        this.venue = venue;
        this.eventLabel = eventLabel;
        this.timequantum = timequantum;
        this.venuedescrip = venuedescrip;
        this.listItemMore = listItemMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TdEventListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TdEventListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so the returned view is the inflated row itself, which bind
        // searches.
        View root = inflater.inflate(BindingLayoutIds.td_event_list_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TdEventListItemBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each lookup stores its id before searching, and a null result breaks out of this block
        // to the throw after it; only the complete path reaches the return.
        missingId: {
            id = BindingIds.imageView;
            // findChildViewById searches the root's descendants, so a view nested inside another
            // child is still found.
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = BindingIds.threadTitle;
            CommonTextView threadTitle = ViewBindings.findChildViewById(rootView, id);
            if (threadTitle == null) {
                break missingId;
            }
            id = BindingIds.time;
            CommonTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            id = BindingIds.deadline;
            CommonTextView deadline = ViewBindings.findChildViewById(rootView, id);
            if (deadline == null) {
                break missingId;
            }
            id = BindingIds.author;
            CommonTextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }
            id = BindingIds.venue;
            CommonTextView venue = ViewBindings.findChildViewById(rootView, id);
            if (venue == null) {
                break missingId;
            }
            id = BindingIds.event_label;
            CommonTextView eventLabel = ViewBindings.findChildViewById(rootView, id);
            if (eventLabel == null) {
                break missingId;
            }
            id = BindingIds.timequantum;
            CommonTextView timequantum = ViewBindings.findChildViewById(rootView, id);
            if (timequantum == null) {
                break missingId;
            }
            id = BindingIds.venuedescrip;
            // Any view class satisfies this lookup, matching the field's plain View type.
            View venuedescrip = ViewBindings.findChildViewById(rootView, id);
            if (venuedescrip == null) {
                break missingId;
            }
            id = BindingIds.list_item_more;
            AppCompatImageView listItemMore = ViewBindings.findChildViewById(rootView, id);
            if (listItemMore == null) {
                break missingId;
            }
            // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new TdEventListItemBinding((ConstraintLayout) rootView, imageView, threadTitle, time, deadline, author, venue, eventLabel, timequantum, venuedescrip, listItemMore);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // for example the name of list_item_more when that lookup was the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
