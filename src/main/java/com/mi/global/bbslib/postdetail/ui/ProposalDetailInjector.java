/*
 * Single-method contract: implementers receive a ProposalDetailActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface ProposalDetailInjector {
    void injectProposalDetailActivity(ProposalDetailActivity proposalDetailActivity);
}
