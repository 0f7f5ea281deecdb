/*
 * Tree node for a multi-type list that carries an item's id, parent id, title, children, nullable
 * check state and left margin.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity
import com.chad.library.adapter.base2.entity.node.BaseNode

class InterestedItemNode(
    val id: Int,
    val pid: Int,
    val title: String,
    var isChecked: Boolean? = false,
    override var childNode: MutableList<BaseNode>? = null,
    override val itemType: Int,
    var leftMargin: Int? = 0
) :
    BaseNode(), MultiItemEntity
