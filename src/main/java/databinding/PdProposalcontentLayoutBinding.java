/*
 * Wraps the inflated proposal content block, a ConstraintLayout, and holds typed references to its
 * five direct children: two text views, two lists and a status image. Both inflate overloads lead
 * to bind. bind searches for each child in a fixed order and either builds the instance or throws,
 * naming the first id it could not resolve. No nested bindings are involved, and nothing is kept
 * beyond the final references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;

/**
 * Views of the pd_proposalcontent_layout layout (a proposal: its text, boards, status stamp, progress timeline and views), looked up by id when the layout is inflated or bound.
 */
public final class PdProposalcontentLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final RecyclerView boardRecyclerView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final RecyclerView timeLineRecyclerView;

    @NonNull
    public final TextView tvViews;

    /**
     * Stores each reference without checking; bind supplies only ones it has already found.
     */
    public PdProposalcontentLayoutBinding(@NonNull ConstraintLayout rootView, TextView tvContent, RecyclerView boardRecyclerView, ImageView ivStatus, RecyclerView timeLineRecyclerView, TextView tvViews) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.boardRecyclerView = boardRecyclerView;
        this.ivStatus = ivStatus;
        this.timeLineRecyclerView = timeLineRecyclerView;
        this.tvViews = tvViews;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdProposalcontentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdProposalcontentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; attaching is deferred so the inflated block, not
        // the parent, reaches bind.
        View root = inflater.inflate(BindingLayoutIds.pd_proposalcontent_layout, parent, false);
        // With attachToParent true, a null parent makes addView fail.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdProposalcontentLayoutBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.tvContent;
            // The lookup is generic, so a view under this id that is not a TextView fails with
            // ClassCastException here instead of yielding null.
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = BindingIds.boardRecyclerView;
            RecyclerView boardRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (boardRecyclerView == null) {
                break missingId;
            }
            id = BindingIds.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }
            id = BindingIds.timeLineRecyclerView;
            RecyclerView timeLineRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (timeLineRecyclerView == null) {
                break missingId;
            }
            id = BindingIds.tvViews;
            TextView tvViews = ViewBindings.findChildViewById(rootView, id);
            if (tvViews == null) {
                break missingId;
            }
            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new PdProposalcontentLayoutBinding((ConstraintLayout) rootView, tvContent, boardRecyclerView, ivStatus, timeLineRecyclerView, tvViews);
        }
        // For example, if tvContent, boardRecyclerView and ivStatus are found but
        // timeLineRecyclerView is not, id holds BindingIds.timeLineRecyclerView, the message names
        // it, and tvViews is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
