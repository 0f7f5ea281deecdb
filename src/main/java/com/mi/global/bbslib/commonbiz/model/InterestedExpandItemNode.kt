package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity
import com.chad.library.adapter.base2.entity.node.BaseExpandNode
import com.chad.library.adapter.base2.entity.node.BaseNode

/**
 * A group of the interest tree that expands to show its children (InterestedItemNode leaves).
 */
class InterestedExpandItemNode(
    val id: Int,
    val pid: Int,
    val title: String,
    var isChecked: Boolean? = false,
    override var childNode: MutableList<BaseNode>? = null,
    override val itemType: Int,
    var leftMargin: Int? = 0
) : BaseExpandNode(), MultiItemEntity
