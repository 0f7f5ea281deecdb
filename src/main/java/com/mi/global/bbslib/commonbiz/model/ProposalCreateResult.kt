package com.mi.global.bbslib.commonbiz.model

/**
 * Answer of creating a proposal: its id.
 */
data class ProposalCreateResult(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val proposal_id: Long = 0L
    )
}
