package com.mi.global.bbslib.postdetail.ui

import com.idanatz.oneadapter.external.interfaces.Diffable
import com.mi.global.bbslib.commonbiz.model.HeaderModel

/**
 * One entry of the proposal menu dialog: its icon and title, the action a click runs, and whether
 * the entry is enabled (a disabled entry shows the greyed icon).
 */
class HeaderItemModel(
    val content: HeaderModel,
    val action: () -> Any?
) : Diffable {
    var actionEnabled: Boolean = true

    override val uniqueIdentifier: Long
        get() = content.uniqueIdentifier

    override fun areContentTheSame(other: Any): Boolean =
        other is HeaderItemModel && other.content == content && other.actionEnabled == actionEnabled
}
