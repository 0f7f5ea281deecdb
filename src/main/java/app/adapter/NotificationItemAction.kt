/*
 * Reports a notification row to the owner's trackItemClick, passing the item and the holder's
 * current adapter position, and then returns Unit.
 */
package app.adapter

import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.NotificationListModel

class NotificationItemAction(
    private val owner: NotificationListAdapter,
    private val item: NotificationListModel.Data.Item,
    private val holder: BaseViewHolder,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // Every kind, 0 through 4 and any other value, makes the same call with the same
        // arguments, so kind does not change the outcome.
        return when (kind) {
            0 -> {
                // The position is read when invoke runs, so it is NO_POSITION if the holder no
                // longer belongs to the adapter.
                owner.trackItemClick(item, holder.bindingAdapterPosition)
                Unit
            }
            1 -> {
                owner.trackItemClick(item, holder.bindingAdapterPosition)
                Unit
            }
            2 -> {
                owner.trackItemClick(item, holder.bindingAdapterPosition)
                Unit
            }
            3 -> {
                owner.trackItemClick(item, holder.bindingAdapterPosition)
                Unit
            }
            else -> {
                owner.trackItemClick(item, holder.bindingAdapterPosition)
                Unit
            }
        }
    }
}
