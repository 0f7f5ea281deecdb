/*
 * Bundles adapter nodes with the list response they travel with.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.node.BaseNode

data class InterestedResultModel(
    val nodes: List<BaseNode>,
    val result: InterestedListModel
)
