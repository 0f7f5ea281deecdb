package com.mi.global.bbslib.commonbiz.model

import com.idanatz.oneadapter.external.interfaces.Diffable

/**
 * A header row of a list: an id (or icon resource) and its title.
 */
data class HeaderModel(
    val id: Int,
    val name: String?
) : Diffable {
    override val uniqueIdentifier: Long = id.toLong()

    override fun areContentTheSame(other: Any): Boolean = other is HeaderModel && other.name == name
}
