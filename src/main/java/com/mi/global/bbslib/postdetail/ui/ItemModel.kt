package com.mi.global.bbslib.postdetail.ui

import com.idanatz.oneadapter.external.interfaces.Diffable
import com.mi.global.bbslib.commonbiz.model.HeaderModel

data class ItemModel(
    val content: HeaderModel,
    var actionEnbale: Boolean = true,
    val action: Function0<*>
) : Diffable {

    // Always reports changed content, so the item is rebound on every diff
    override fun areContentTheSame(other: Any): Boolean {
        val item = (other as ItemModel)
        return false
    }

    /**
     * Item identity comes from the header content, so two items with the same header id count as
     * the same item.
     */
    override val uniqueIdentifier: Long
        get() = this.content.uniqueIdentifier
}
