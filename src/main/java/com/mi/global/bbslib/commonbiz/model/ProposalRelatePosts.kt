package com.mi.global.bbslib.commonbiz.model

/**
 * The posts related to a proposal.
 */
data class ProposalRelatePosts(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val after: String? = null,
        /** How many posts relate to the proposal in all. */
        val total: Int = 0,
        val records: List<DiscoverListModel.Data.Record>? = null
    )
}
