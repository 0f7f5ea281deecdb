package com.mi.global.bbslib.headlines.ui;

/**
 * Declares the call that Hilt_ProposalListFragment uses on attach to inject a
 * ProposalListFragment.
 */
public interface ProposalListInjector {

    void injectProposalListFragment(ProposalListFragment proposalListFragment);
}
