/*
 * Wraps a row for a multi-type adapter list: itemType picks the row kind, and title or
 * managementItem supplies its content.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

class XfcManagementItemWrapper(
    override val itemType: Int,
    val title: String? = null,
    val managementItem: XfcManagementListModel.ManagementBoard? = null
) : MultiItemEntity {
    companion object {
        const val TYPE_MANAGEMENT_ACTIVITY = 0
        const val TYPE_MANAGEMENT_FORUM = 1
    }
}
