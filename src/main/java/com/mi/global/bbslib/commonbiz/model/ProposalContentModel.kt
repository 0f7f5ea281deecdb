/*
 * Makes the proposal detail's content block a Diffable row, keyed on the proposal's id.
 */
package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

/**
 * The content block of a proposal detail.
 */
data class ProposalContentModel(
    var data: ProposalInfoModel.Data? = null
) : Diffable {
    /**
     * Read on each access, so it follows data; 0 while no data is set.
     */
    override val uniqueIdentifier: Long get() = data?.id ?: 0L

    override fun areContentTheSame(other: Any): Boolean = other is ProposalContentModel && other.data == data
}
