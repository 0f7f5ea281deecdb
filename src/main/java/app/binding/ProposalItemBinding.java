/*
 * Binds a proposal list item whose root is a ConstraintLayout. bind looks up two text views, two
 * RecyclerViews and an image in a fixed order, and the constructor stores them. The first child
 * not found ends binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CommonTextView;

import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class ProposalItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CommonTextView browsesText;
    public final RecyclerView forumsRecyclerView;
    public final ImageView proposalStampView;
    public final RecyclerView proposalStateBar;
    public final CommonTextView txtContent;

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ProposalItemBinding bind(View view) {
        // id always holds the latest lookup's id. Each null leaves the if chain and falls through
        // to the throw with that id.
        int id = ViewIds.browses_tv;
        CommonTextView browsesView = (CommonTextView) ViewBindings.findChildViewById(view, id);
        if (browsesView != null) {
            id = ViewIds.forumsRecyclerView;
            RecyclerView forumsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (forumsRecyclerView != null) {
                id = ViewIds.proposal_stamp_view;
                ImageView proposalStampView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (proposalStampView != null) {
                    id = ViewIds.proposal_statebar;
                    RecyclerView proposalStateBar = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (proposalStateBar != null) {
                        id = ViewIds.txtContent;
                        CommonTextView txtContent = (CommonTextView) ViewBindings.findChildViewById(view, id);
                        if (txtContent != null) {
                            // The root is cast only after all five children are found, so a root
                            // of another type surfaces as a ClassCastException only then.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            return new ProposalItemBinding(rootLayout, browsesView, forumsRecyclerView, proposalStampView, proposalStateBar, txtContent);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the views without checks, so a direct caller may pass any view, including null.
     */
    public ProposalItemBinding(ConstraintLayout rootLayout, CommonTextView browsesView, RecyclerView forumsRecyclerView, ImageView proposalStampView, RecyclerView proposalStateBar, CommonTextView txtContent) {
        this.rootLayout = rootLayout;
        this.browsesText = browsesView;
        this.forumsRecyclerView = forumsRecyclerView;
        this.proposalStampView = proposalStampView;
        this.proposalStateBar = proposalStateBar;
        this.txtContent = txtContent;
    }
}
