/*
 * One page of proposals as the server answers: code and msg, then records with after and total.
 */
package com.mi.global.bbslib.commonbiz.model

/**
 * One page of proposals.
 */
data class ProposalListModel(
    val code: Int = 0,
    val data: Data? = null,
    val msg: String? = null
) {
    data class Data(
        val after: String? = null,
        val total: Int = 0,
        val records: List<ProposalInfoModel.Data>? = null
    )
}
