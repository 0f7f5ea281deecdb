/*
 * Makes one proposal record a Diffable list row, keyed on the record's id.
 */
package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

/**
 * One row of the proposal list.
 */
class ProposalRecordDiffModel(
    @get:JvmName("record") val record: ProposalInfoModel.Data?
) : Diffable {
    /**
     * The property's getter is named record on the JVM, so this getRecord can sit beside it
     * without a clash.
     */
    fun getRecord(): ProposalInfoModel.Data? = record

    /**
     * Fixed when the row is made; a null record gives 0.
     */
    override val uniqueIdentifier: Long = record?.id ?: 0L

    override fun areContentTheSame(other: Any): Boolean = other is ProposalRecordDiffModel && other.getRecord() == record
}
