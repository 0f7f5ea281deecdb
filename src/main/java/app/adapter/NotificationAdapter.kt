/*
 * Shows a fixed menu of notification categories; the first row uses the official layout and every
 * later row uses the regular one. Each row takes its icon and title from two parallel four-entry
 * arrays by the row's position. Its red dot shows whether the category has unread items, and a tap
 * opens the notification list with the row's type. The accessibility text joins the title, an
 * official label on the first row, and the formatted unread count.
 */
package app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.NotificationModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbs.homepage.HomepageHelpers
import app.res.ids.DrawableResIds
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import formatter.CommentFormatter
import java.util.Locale
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class NotificationAdapter(val currentPage: String, sourceLocation: String) : BaseMultiItemQuickAdapter<NotificationModel.Data, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(0, LayoutResIds.me_msg_notifications_item_official)

        addItemType(1, LayoutResIds.me_msg_notifications_item)
    }

    val items = data

    /**
     * Ordered to match iconResIds and the row positions; only positions 0 through 3 have an entry.
     */
    val titleResIds = arrayOf(
        StringResourceIds.str_notification_community,
        StringResourceIds.str_notification_likes,
        StringResourceIds.str_notification_replies,
        StringResourceIds.str_notification_followers
    )
    val iconResIds = arrayOf(
        DrawableResIds.me_ic_notif_official,
        DrawableResIds.me_ic_notif_likes,
        DrawableResIds.me_ic_notif_reply,
        DrawableResIds.me_ic_notif_followers
    )


    override fun convert(holder: BaseViewHolder, item: NotificationModel.Data) {

        val position = holder.bindingAdapterPosition

        val icon = holder.getView<ImageView>(ViewIds.notificationIcon)
        val title = holder.getView<TextView>(ViewIds.notificationTitle)
        val redDot = holder.getView<View>(ViewIds.notificationRedDot)

        // Position, not item.type, picks the icon and title, so row 2 shows the replies icon and
        // title whatever type that item carries.
        icon.setImageResource(iconResIds[position])


        title.setText(context.getText(titleResIds[position]))
        redDot.visibility = if (item.unread_cnt > 0) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/me/notificationList", "isFirstPage", false)
                .withString("sourceLocation", currentPage)
                .withString("type", item.type.toString()).navigation()
        }

        val rightArrow = holder.getView<ImageView>(ViewIds.notificationRightArrow)
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            rightArrow.rotation = 180f
        }

        // A zero or negative count adds no count words, so the description holds only the title
        // and the official label where one applies.
        val countDesc = if (item.unread_cnt > 0) {
            CommentFormatter.formatCount(item.unread_cnt, context)
        } else {
            ""
        }
        holder.itemView.contentDescription =
            if (holder.itemViewType == 0) "${title.text} ${context.getString(StringResourceIds.str_official)} $countDesc"
            else "${title.text} $countDesc"
        AccessibilityUtils.setButtonRole(holder.itemView)


    }

    override fun getDefItemViewType(position: Int): Int {
        // Position 0 maps to the official layout registered under type 0 in init; every other
        // position maps to type 1.
        return if (position == 0) 0 else 1
    }

}
