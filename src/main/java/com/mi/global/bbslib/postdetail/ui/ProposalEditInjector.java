/*
 * Single-method contract: implementers receive a ProposalEditActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface ProposalEditInjector {
    void injectProposalEditActivity(ProposalEditActivity proposalEditActivity);
}
