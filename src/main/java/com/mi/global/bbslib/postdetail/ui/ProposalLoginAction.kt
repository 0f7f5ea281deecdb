package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

/** A proposal detail action that waits for a login (kind 2: reply to a listed help post, in its detail). */
class ProposalLoginAction(
    private val kind: Int,
    private val record: DiscoverListModel.Data.Record,
    private val activity: ProposalDetailActivity
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> activity.openPostDetail(record.aid)
        }
    }
}
