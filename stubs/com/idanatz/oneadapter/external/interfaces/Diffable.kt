// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): an item that the adapter can tell apart
// from others (same id) and compare (same content) when the list changes.
package com.idanatz.oneadapter.external.interfaces

interface Diffable {
    val uniqueIdentifier: Long

    fun areContentTheSame(other: Any): Boolean
}
