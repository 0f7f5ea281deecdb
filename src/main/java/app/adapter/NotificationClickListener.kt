/*
 * Handles the clickable parts of a notification row. It pulls a user id out of the item's content
 * and passes it to the owner's actionHandler with an action code, the item and the row's position.
 */
package app.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.NotificationListModel

class NotificationClickListener(
    private val owner: NotificationListAdapter,
    private val item: NotificationListModel.Data.Item,
    private val holder: BaseViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 sends action 0, and any other kind sends 1. Null or empty ids are dropped
                // before the handler, and the layout position is read at click time.
                val userId = NotificationListAdapter.extractUserId(item.content)
                if (!TextUtils.isEmpty(userId)) {
                    owner.actionHandler.invoke(0, userId, item, holder.layoutPosition)
                }
            }
            else -> {
                val userId = NotificationListAdapter.extractUserId(item.content)
                if (!TextUtils.isEmpty(userId)) {
                    owner.actionHandler.invoke(1, userId, item, holder.layoutPosition)
                }
            }
        }
    }
}
