package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

/**
 * The row shown when a list has no content: its text and icon.
 */
data class ListContentEmptyModel(
    val id: Int,
    val text: String,
    val iconRes: Int
) : Diffable {
    override val uniqueIdentifier: Long = id.toLong()

    override fun areContentTheSame(other: Any): Boolean = other == this
}
