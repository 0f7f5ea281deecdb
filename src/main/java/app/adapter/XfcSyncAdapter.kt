package app.adapter

import android.widget.ImageView
import android.widget.Switch
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.XfcSyncModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.me.ui.XfcActEditCallback2
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * items is the list the base adapter shows, so mergeSyncModels edits the visible data in place.
 */
class XfcSyncAdapter private constructor(val items: MutableList<XfcSyncModel>) :
    BaseQuickAdapter<XfcSyncModel, BaseViewHolder>(LayoutResIds.me_item_xfc_act_sync, items) {
    var listener: XfcActEditCallback2? = null

    constructor() : this(ArrayList())

    /** The activity edit screen's row handler (it hands the position back to onSyncClick). */
    var secListener: ((Int) -> Unit)? = null

    /** The checked clubs' ids, as the activity model sends them. */
    val syncXfcList: String get() = getCheckedXfcIds()

    /** A row's switch: a club that can switch is checked or unchecked, and the listener told. */
    fun onSyncClick(pos: Int) {
        val item = items.getOrNull(pos) ?: return
        if (!item.isCanSwitch) return
        item.isCheck = !item.isCheck
        notifyItemChanged(pos)
        listener?.invoke(item)
    }

    /** Redraws the rows (after the managed clubs came in). */
    fun updateVisibleViews() = notifyDataSetChanged()

    /** The clubs of a loaded list, merged into the rows (mergeSyncModels). */
    fun setXfcList(list: List<XfcSyncModel>?) = mergeSyncModels(list?.let { ArrayList(it) })

    override fun convert(holder: BaseViewHolder, item: XfcSyncModel) {
        val imageXfc = holder.getView<ImageView>(ViewIds.imageXfc)
        val tvXfcName = holder.getView<CommonTextView>(ViewIds.tvXfcName)
        val xfcSwitch = holder.getView<SwitchCompat>(ViewIds.xfcSwitch)

        val image = item.image
        val imageLoader: ImageLoader = Coil.imageLoader(imageXfc.context)
        val request = ImageRequest.Builder(imageXfc.context)
            .target(imageXfc)
            .data(image)
            .placeholder(DrawableResources2.cu_ic_img_placeholder)
            .error(DrawableResources2.cu_ic_img_placeholder)
            .build()
        imageLoader.enqueue(request)

        tvXfcName.text = item.xfcName ?: ""
        xfcSwitch.isChecked = item.isCheck
        // An item that cannot switch stays visible but faded to 40% and its row is disabled.
        xfcSwitch.alpha = if (item.isCanSwitch) 1f else 0.4f

        holder.itemView.isEnabled = item.isCanSwitch
        holder.itemView.setOnClickListener {
            // The check state is flipped on the model itself; the row is redrawn only if it is
            // still in the list, and the listener fires either way.
            item.isCheck = !item.isCheck
            val index = items.indexOfFirst { it.xfcId == item.xfcId }
            if (index in items.indices) {
                notifyItemChanged(index)
            }
            listener?.invoke(item)
        }
        AccessibilityUtils.setRole(holder.itemView, Switch::class.java, CheckedItemAction(item, 3))
    }

    /**
     * Merges by xfcId: known entries keep a checked state and a non-blank image, only filling in a
     * newer check or a missing image; unknown IDs are appended. A null or empty list changes
     * nothing.
     */
    fun mergeSyncModels(list: ArrayList<XfcSyncModel>?) {
        if (list.isNullOrEmpty()) return

        list.forEach { newSyncModel ->
            val currentList = items
            // Only the first entry with the ID is merged; a duplicate ID already in the list is
            // left untouched.
            val index = currentList.indexOfFirst { it.xfcId == newSyncModel.xfcId }

            if (index in currentList.indices) {
                // A check that is already on is never cleared by a merge.
                if (!currentList[index].isCheck) {
                    // 如果当前项未被选中,则允许更新选中状态
                    currentList[index].isCheck = newSyncModel.isCheck
                }
                if (currentList[index].image.isNullOrBlank()) {
                    currentList[index].image = newSyncModel.image
                }
            } else {
                currentList.add(newSyncModel)
            }
        }

        // The whole list is redrawn because entries may be changed and appended in one pass.
        notifyDataSetChanged()
    }

    /**
     * Returns checked IDs in list order, e.g. checked 3 and 7 give "3,7", or an empty string when
     * none is checked.
     */
    fun getCheckedXfcIds(): String {
        val checkedList = ArrayList<XfcSyncModel>()
        items.forEach {
            if (it.isCheck) {
                checkedList.add(it)
            }
        }
        val ids = ArrayList<Int>()
        checkedList.forEach {
            ids.add(it.xfcId)
        }
        return if (ids.isEmpty()) "" else ids.joinToString(",")
    }



}
