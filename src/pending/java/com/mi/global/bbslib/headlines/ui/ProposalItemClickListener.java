/*
 * Routes a click on a proposal list item to ProposalListFragment.ProposalItem: clickType 0 calls
 * onStampClick, and any other value calls onRecordClick, each with the stored model, the fragment
 * and the clicked view.
 */
package com.mi.global.bbslib.headlines.ui;

import android.view.View;

import com.mi.global.bbslib.commonbiz.model.ProposalRecordDiffModel;

public final class ProposalItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each listener instance always takes the same branch.
     */
    public final int clickType;

    public final ProposalRecordDiffModel model;

    public final ProposalListFragment fragment;

    public ProposalItemClickListener(ProposalRecordDiffModel proposalRecordDiffModel, ProposalListFragment proposalListFragment, int type) {
        this.clickType = type;
        this.model = proposalRecordDiffModel;
        this.fragment = proposalListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                ProposalListFragment.ProposalItem.onStampClick(this.model, this.fragment, view);
                return;
            default:
                ProposalListFragment.ProposalItem.onRecordClick(this.model, this.fragment, view);
                return;
        }
    }
}
