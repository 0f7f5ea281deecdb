package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

/**
 * One row of the draft list: itemType picks the layout (video, thread, link, pictures or text
 * only) and itemData is the saved draft.
 */
open class DraftListItemWrapper(
    override val itemType: Int,
    var itemData: Thread? = null
) : MultiItemEntity
