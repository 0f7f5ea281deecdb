package com.mi.global.bbslib.commonbiz.model

/**
 * Answer of a proposal update.
 */
data class ProposalPureResult(
    val code: Int = 0,
    val data: Any? = null,
    val msg: String? = null
)
