package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.NotifyListModel
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import app.res.ids.DrawableResIds
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds

/**
 * The push notification settings list: section titles (type 0) and switch rows (types 1 and 2).
 * A tap on a row (cl_setting) or on its switch (processBar) goes to onItemChildClick with the
 * tapped view and the row's position.
 */
class NotifyListAdapter :
    BaseMultiItemQuickAdapter<NotifyListModel.Data.NotifyItem, BaseViewHolder>(ArrayList()) {

    /** Told of each tap on a row or its switch: the view tapped and the row's position. */
    var onItemChildClick: ((View, Int) -> Unit)? = null

    /** The check-in reminder's state as the push settings last came (1 on). */
    var checkInRemindStatus: Int = 0

    /** The row at [index] takes [status] (1 on) as the server answered it, and is drawn again. */
    fun updateStatus(index: Int, status: Int) {
        val item = data.getOrNull(index) ?: return
        item.status = status
        item.isOpen = status == 1
        notifyItemChanged(index)
    }

    init {
        addItemType(0, LayoutResIds.me_notification_category_item)
        // Both switch kinds share the same row layout.
        addItemType(1, LayoutResIds.me_push_notification_new_item)
        addItemType(2, LayoutResIds.me_push_notification_new_item)
        addChildClickViewIds(ViewIds.cl_setting, ViewIds.processBar)
        setOnItemChildClickListener { _, view, position -> onItemChildClick?.invoke(view, position) }
    }

    override fun convert(holder: BaseViewHolder, item: NotifyListModel.Data.NotifyItem) {
        holder.setText(ViewIds.title, item.title)
        if (holder.itemViewType != 0) {
            // The switch is drawn from isOpen, the state the screen flips.
            holder.getView<ImageView>(ViewIds.processBar)
                .setImageResource(if (item.isOpen) DrawableResIds.me_switch_on else DrawableResIds.me_switch_off)
            AccessibilityUtils.setRole(holder.getView(ViewIds.processBar), Switch::class.java) { _, info ->
                info.isChecked = item.isOpen
            }
        }
    }
}
