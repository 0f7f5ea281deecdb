package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

/**
 * One cell of the photo wall: a photo post (type 1) or the end marker (type 2).
 */
data class PhotoWallItemWrapper(
    var itemData: DiscoverListModel.Data.Record?,
    override val itemType: Int = 1
) : MultiItemEntity
