/*
 * Wraps one form row for a multi-type list adapter, where itemType picks the row kind; the payload
 * field for that kind is filled and the others stay null.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

data class ForumEditJoinXfcItemWrapper(
    override val itemType: Int,
    val editItem: EditItem? = null,
    val selItem: SelectItem? = null,
    val sensitiveTitle: String? = null,
) : MultiItemEntity {
    /**
     * Values for itemType; nothing here checks that the matching payload is set.
     */
    companion object {
        const val EDIT_TYPE_SELECT = 1
        const val EDIT_TYPE_INPUT = 2
        const val EDIT_SENSITIVE_TITLE = 3
    }

    /**
     * content is the only mutable field, so typed input can be stored back on the item.
     */
    data class EditItem(
        val title: String? = "",
        var content: String? = null,
        val titleId: Int = 0,
        val pformId: Int = 0,
        val formType: Int = 0,
        val displayOrder: Int = 0,
        val isSensitive: Boolean = false,
    )

    data class SelectItem(
        val title: String? = "",
        val titleId: Int = 0,
        val pformId: Int = 0,
        val formType: Int = 0,
        val displayOrder: Int = 0,
        val isMultipleChoice: Boolean = false,
        val options: List<JoinXfcFormListModel.FormData.Option> = arrayListOf(),
        val isSensitive: Boolean = false,
    )

}
