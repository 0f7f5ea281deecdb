package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base2.entity.node.BaseNode
import com.mi.global.bbslib.commonbiz.model.InterestedExpandItemNode
import com.mi.global.bbslib.commonbiz.model.InterestedItemNode
import com.mi.global.bbslib.commonbiz.model.InterestedListModel
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.HobbyListModel
import com.mi.global.bbslib.commonbiz.model.InterestedISampleItem
import com.mi.global.bbslib.commonbiz.network.repos.FetchInterestedList
import com.mi.global.bbslib.commonbiz.network.repos.SubmitProductIds
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterestedViewModel(
    application: Application,
    val repo: UserRepo
) : BaseViewModel2(application) {
    val expandItemType = 100
    val itemType = 200

    var nodesById: Map<Int, String>? = null
    var expandedNodes: LinkedHashMap<Any, Any>? = null
    var loaded = false

    init {
        MutableLiveData<Any>()
    }

    val listData = MutableLiveData<HobbyListModel>()
    val detailData = MutableLiveData<Any>()
    val statusData = MutableLiveData<BasicModel>()
    val messageData = MutableLiveData<Any>()

    // Flattens the item tree into parent, grouping the created nodes by their parent id
    fun buildNodeTree(
        parent: ArrayList<BaseNode>,
        list: List<InterestedListModel.InterestedItem>?,
        nodeMap: HashMap<Any, ArrayList<BaseNode>>
    ) {
        // A null or empty list ends this branch of the recursion.
        if (list.isNullOrEmpty()) return
        list.forEach {
            (nodeMap[it.p_id] ?: arrayListOf()).also { arr ->
                if (!it.series_name.isNullOrEmpty()) {
                    // An item with a non-empty series_name becomes an expandable node, and any
                    // other item becomes a plain item node titled with its title or "".
                    InterestedExpandItemNode(it.id, it.p_id, it.series_name, false, null, expandItemType)
                } else {
                    InterestedItemNode(it.id, it.p_id, it.title ?: "", false, null, itemType)
                }.let { node ->
                    arr.add(node)
                    // Storing the list back matters only the first time a p_id is seen, when a new
                    // list was created.
                    nodeMap[it.p_id] = arr
                    // Nodes are appended depth-first, so each parent comes before its children in
                    // parent.
                    parent.add(node)
                    // Children are flattened into the same parent list and map, so the recursion
                    // goes as deep as the nesting of child_list.
                    buildNodeTree(parent, it.child_list, nodeMap)
                }
            }
        }
    }

    /** The product ids (with their titles) the user had picked when the screen opened. */
    var defaultSelectItems: Map<Int, String>? = null

    /** The product tree as adapter nodes, parents before their children. */
    val treeInterest = MutableLiveData<List<BaseNode>>()

    /** The server's answer (a BasicModel) to saving the picked products. */
    val productInterestLiveData = MutableLiveData<BasicModel>()

    /**
     * Loads the product series list and posts it as nodes; the products among defaultSelectItems
     * come checked.
     */
    fun fetchTreeInterest() {
        launchWithLoading {
            val result = withContext(Dispatchers.IO) { FetchInterestedList(repo)() }
            val nodes = ArrayList<BaseNode>()
            buildNodeTree(nodes, result.interestedData?.list, HashMap())
            val picked = defaultSelectItems.orEmpty()
            nodes.forEach { if (it is InterestedItemNode) it.isChecked = picked.containsKey(it.id) }
            treeInterest.value = nodes
        }
    }

    /** Saves the picked product ids; the answer goes to productInterestLiveData. */
    fun commitProductInterest(ids: List<Any>) {
        launchWithLoading {
            productInterestLiveData.value = withContext(Dispatchers.IO) { SubmitProductIds(ids.filterIsInstance<Int>(), repo)() }
        }
    }

    /** Loads the hobby list into listData; the hobbies in nodesById come ticked. */
    fun initData() {
        launch { HobbyListCoroutine(this)() }
    }

    /** Saves [items] as the user's hobbies; the server's answer goes to statusData. */
    fun submitSelectedItems(items: List<InterestedISampleItem>) {
        launchWithLoading { selectListLoad(this, items.map { it.id }) }
    }
}
