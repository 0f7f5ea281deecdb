/*
 * A titled list row whose subtitle defaults to empty, typed by itemType.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

data class FeedBackModel(
    val title: String,
    val subtitle: String? = "",
    override val itemType: Int
) : MultiItemEntity
