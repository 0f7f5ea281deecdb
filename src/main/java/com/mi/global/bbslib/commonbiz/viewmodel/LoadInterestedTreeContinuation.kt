/*
 * Loads the interested list off the calling thread, builds it into a node tree, and publishes the
 * top-level groups together with the raw result. The owner's buildNodeTree fills a flat node list
 * and a map from group id to children. A first pass checks each item found in expandedNodes and
 * gives each group its children. A second pass keeps only the root groups.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.chad.library.adapter.base2.entity.node.BaseNode
import com.mi.global.bbslib.commonbiz.model.InterestedExpandItemNode
import com.mi.global.bbslib.commonbiz.model.InterestedItemNode
import com.mi.global.bbslib.commonbiz.model.InterestedResultModel
import com.mi.global.bbslib.commonbiz.network.repos.FetchInterestedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadInterestedTreeContinuation(owner: InterestedViewModel) {
    val result = withContext(Dispatchers.IO) {
        FetchInterestedList(owner.repo)()
    }
	
    val list = result.interestedData.list
    val map = owner.expandedNodes
    
    // A null or empty list yields an empty node list, but the raw result is still published.
    val filteredList = if (!list.isNullOrEmpty()) {
        val fullList = ArrayList<BaseNode>()
        val childrenMap = HashMap<Any, ArrayList<BaseNode>>()
        
        owner.buildNodeTree(
            fullList,
            list,
            childrenMap)
        
        val resultList = ArrayList<BaseNode>()
        
        // Mark selected items and attach children to their groups, then keep only the root groups
        for (node in fullList) {
            if (node is InterestedItemNode) {
                // A null expandedNodes map leaves every item unchecked.
                node.isChecked = map?.containsKey(node.id)?: false
            } else if (node is InterestedExpandItemNode) {
                node.childNode = childrenMap[node.id]
            }
        }
        
        for (node in fullList) {
            // Only groups whose pid is 0 become top-level entries; items and groups with any other
            // pid are left out of the returned list.
            if (node is InterestedExpandItemNode && node.pid == 0) {
                resultList.add(node)
            }
        }
        
        resultList
    } else {
        ArrayList()
    }
	
    owner.detailData.value = InterestedResultModel(filteredList, result)
}
