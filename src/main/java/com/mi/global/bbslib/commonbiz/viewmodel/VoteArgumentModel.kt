/*
 * Bundles a vote's fields into one value; the generated equals compares voteOptions by array
 * reference.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.VoteOptionItem

data class VoteArgumentModel(
    val vote_id: Long,
    val vote_subject: String,
    val vote_expire: Long,
    val voteOptions: Array<VoteOptionItem>?,
    val voteMaxNum: Int,
    val isSingle: Boolean
)
