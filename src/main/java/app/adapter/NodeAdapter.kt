/*
 * Drives the interest picker as a node tree. init registers a full-span provider for branch nodes
 * (type 0), a provider for leaf nodes (type 1) and one built from InterestedItemProvider, and
 * getItemType reads each node's itemType. setHavaSelectItem toggles a product node, mirrors
 * checked ids into nodeMap (exposed as hasCheckIds), then notifies nodeCallback. While attached,
 * an RvItemExposureListener reports each exposed position with its view holder to
 * exposureCallback.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.BaseNodeAdapter
import com.chad.library.adapter.base2.entity.MultiItemEntity
import com.chad.library.adapter.base2.entity.node.BaseNode
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.mi.global.bbslib.commonbiz.model.InterestedItemNode
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import app.interest.InterestedItemProvider
import app.interest.InterestedNodeProvider
import app.res.ids.LayoutResIds
import java.util.HashMap

class NodeAdapter(val activity: CommonBaseActivity) : BaseNodeAdapter() {
    /**
     * Maps node id to title, and holds an entry only while that node is checked.
     */
    val nodeMap = HashMap<Any, Any>()
    private var exposureListener: RvItemExposureListener? = null
    var exposureCallback: (Int, RecyclerView.ViewHolder) -> Unit = { _, _ -> }

    /** The checked product ids with their titles (the same map as nodeMap). */
    val hasCheckIds: HashMap<Any, Any>
        get() = nodeMap

    /** Told after a row's check changed (the interest screen redraws the list). */
    var nodeCallback: (() -> Unit)? = null

    /** Told of a toggled interest row and its position before the checked map changes (nothing by default). */
    var nodeAnimator: (BaseNode, Int) -> Unit = { _, _ -> }

    /** Checks or unchecks the product row at position and keeps hasCheckIds in step. */
    fun setHavaSelectItem(position: Int) {
        // Positions that are not InterestedItemNode return without any change or callback.
        val node = getItem(position) as? InterestedItemNode ?: return
        // A null isChecked counts as unchecked, so the first toggle sets it to true.
        val checked = node.isChecked != true
        node.isChecked = checked
        if (checked) {
            nodeMap[node.id] = node.title
        } else {
            nodeMap.remove(node.id)
        }
        // Runs after nodeMap is updated, so the listener sees the new selection.
        nodeCallback?.invoke()
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // Nodes that do not carry an itemType fall back to 0, the branch type.
        return (node as? MultiItemEntity)?.itemType ?: DEFAULT_TYPE
    }

    init {
        addFullSpanNodeProvider(
            InterestedNodeProvider(
                LayoutResIds.me_node_branch_item,
                0
            )
        )
        addNodeProvider(
            InterestedNodeProvider(
                LayoutResIds.me_node_leaf_item,
                1
            )
        )
        addNodeProvider(InterestedItemProvider(LayoutResIds.me_node_leaf_item))

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull?.let {
            // Creates the listener only if none exists yet, so attaching again does not stack a
            // second one.
            if (exposureListener == null)
                exposureListener = RvItemExposureListener(it, true, object : RvItemExposureListener.IOnExposureListenerImpl() {
                    override fun onExposure(position: Int) {
                        // Exposures at positions with no bound view holder are dropped.
                        val holder = it.findViewHolderForAdapterPosition(position) ?: return
                        exposureCallback(position, holder)
                    }
                })
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops exposure reporting once the list no longer shows this adapter.
        exposureListener?.remove()
    }

    companion object {
        const val DEFAULT_TYPE = 0

    }
}
