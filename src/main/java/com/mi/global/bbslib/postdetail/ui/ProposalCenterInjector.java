package com.mi.global.bbslib.postdetail.ui;

/**
 * Injection hook for the proposal center screen.
 */
public interface ProposalCenterInjector {
    void injectProposalCenterActivity(ProposalCenterActivity proposalCenterActivity);
}
