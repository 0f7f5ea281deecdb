package adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.model.HobbyListModel
import com.mi.global.bbslib.commonbiz.model.InterestedISampleItem
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.me.ui.Node

/**
 * Rows of the hobby screen: one row per Node; a hobby row (InterestedISampleItem data) shows its
 * title with a tick box drawn from isCheck, a group row its title alone. The screen handles the
 * clicks and tells the adapter what changed.
 */
class HobbyAdapter(val context: Context? = null) : RecyclerView.Adapter<HobbyAdapter.RowHolder>() {

    class RowHolder(val title: CommonTextView) : RecyclerView.ViewHolder(title)

    /** The rows, in display order. */
    val data: MutableList<Node> = ArrayList()

    private var itemClickListener: ((HobbyAdapter, View, Int) -> Unit)? = null

    /** The hobby list the server sent: each hobby becomes a row, ticked when the server says so. */
    var items: HobbyListModel? = null
        set(value) {
            field = value
            data.clear()
            value?.hobbyData?.list?.forEach { hobby ->
                val item = InterestedISampleItem(hobby.id, hobby.favourite_hobby)
                item.isCheck = hobby.isChecked
                data.add(Node(item))
            }
            notifyDataSetChanged()
        }

    /** The ticked hobbies, in display order. */
    val adapter: List<InterestedISampleItem>
        get() = data.mapNotNull { it.data as? InterestedISampleItem }.filter { it.isCheck == true }

    fun setOnItemClickListener(listener: (HobbyAdapter, View, Int) -> Unit) {
        itemClickListener = listener
    }

    /** Shows [children] right under the row at [position]. */
    fun nodeAddData(position: Int, children: List<Node>) {
        if (children.isEmpty()) return
        data.addAll(position + 1, children)
        notifyItemRangeInserted(position + 1, children.size)
    }

    /** Takes [children] away from under the row at [position]. */
    fun nodeRemoveData(position: Int, children: List<Node>) {
        if (children.isEmpty()) return
        data.subList(position + 1, position + 1 + children.size).clear()
        notifyItemRangeRemoved(position + 1, children.size)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val title = CommonTextView(parent.context)
        val padding = CommonUtils.dpToPx(parent.context, 16f)
        title.setPadding(padding, padding, padding, padding)
        title.gravity = Gravity.CENTER_VERTICAL
        title.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return RowHolder(title)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val node = data[position]
        val item = node.data as? InterestedISampleItem
        holder.title.text = item?.title ?: node.data?.toString().orEmpty()
        if (item != null) {
            val tick = if (item.isCheck == true) DrawableResources2.icon_confirm_selected else DrawableResources2.me_checkbox_uncheck
            holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, tick, 0)
            AccessibilityUtils.setRole(holder.title, CheckBox::class.java) { item.isCheck == true }
        } else {
            holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
        holder.title.setOnClickListener { view ->
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener?.invoke(this, view, adapterPosition)
            }
        }
    }
}
