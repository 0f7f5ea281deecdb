package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

/**
 * The content block of a proposal detail.
 */
data class ProposalContentModel(
    val data: ProposalInfoModel.Data? = null
) : Diffable {
    override val uniqueIdentifier: Long = data?.id ?: 0L

    override fun areContentTheSame(other: Any): Boolean = other is ProposalContentModel && other.data == data
}
