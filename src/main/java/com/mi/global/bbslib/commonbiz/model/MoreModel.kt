package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

/**
 * The "more" row at the end of a short list.
 */
data class MoreModel(
    val id: Int = 0,
    val name: String = "More"
) : Diffable {
    override val uniqueIdentifier: Long = id.toLong()

    override fun areContentTheSame(other: Any): Boolean = other is MoreModel && other.name == name
}
