package app.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PrivateMessagesModel
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import com.mi.global.bbs.homepage.HomepageHelpers
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import app.nick.SpannableTextRenderer
import formatter.CommentFormatter
import androidx.core.text.HtmlCompat
import com.mi.global.bbslib.commonbiz.utils.SmileyManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

/**
 * Conversation rows: avatar with pendant frame, time, last message preview, unread badge, level
 * and title.
 */
class PrivateMessagesAdapter(val currentPage: String, sourceLocation: String) : BaseQuickAdapter<PrivateMessagesModel.Data.Conversation, BaseViewHolder>(LayoutResIds.me_private_messages_list_item), LoadMoreModule {

    val conversations = data
    /**
     * Lazily built formatter, shared across rows; only the main-thread binding uses it.
     */
    val timeFormatter = lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) }

    override fun convert(holder: BaseViewHolder, item: PrivateMessagesModel.Data.Conversation) {
        val avatar: AvatarFrameView = holder.getView(ViewIds.listItemAvatar)
        val tvName: TextView = holder.getView(ViewIds.listItemName)
        val tvTime: TextView = holder.getView(ViewIds.listItemTime)
        val tvMsg: TextView = holder.getView(ViewIds.listItemMsg)
        val tvDot: TextView = holder.getView(ViewIds.listItemDot)

        avatar.loadAvatar(item.author.head_url , item.author.avatar_pendant_url)
        tvName.setText(item.author.user_name)

        val timeStamp = item.msg.time_stamp
        // time_stamp is in seconds; times 1000 gives milliseconds, e.g. 1700000000 becomes
        // 1700000000000. Any formatting error shows an empty time.
        val time = try {
            val dateFormat = timeFormatter.value as SimpleDateFormat
            dateFormat.format(Date(timeStamp * 1000))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        tvTime.setText(time)

        val msg = item.msg.msg
        if (!TextUtils.isEmpty(msg)) {
            // Messages containing [img] show a localized "[Image]" label instead of raw markup.
            if (msg.contains("[img]", false)) {
                Locale.getDefault()
                tvMsg.setText(
                    "[${
                        context.resources.getString(StringResourceIds.str_image)
                    }]"
                )
            } else {
                // Entities are unescaped before smiley rendering; if SmileyManager is absent the
                // text stays as before.
                SmileyManager.getInstance()?.setSmileyText(tvMsg, HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            }
        } else {
            tvMsg.setText("")
        }

        
        val newReplies = item.msg.new_replies
        if (newReplies > 0) {
            tvDot.visibility = View.VISIBLE
            tvDot.text = newReplies.toString()
        } else {
            tvDot.visibility = View.GONE
        }

        val clickListener = View.OnClickListener {
            HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/me/chatting", "isFirstPage", false)
                .withString("sourceLocation", currentPage)
                .withString("chattingUID", item.author.user_id)
                .withString("chattingName", item.author.user_name)
                .withString("chattingAvatar", item.author.head_url).navigation()
        }
        holder.itemView.setOnClickListener(clickListener)
        // Set on tvMsg as well, since smiley spans may otherwise take taps from the row.
        tvMsg.setOnClickListener(clickListener)

        val countDesc = if (newReplies > 0) {
            CommentFormatter.formatCount(newReplies, context)
        } else {
            ""
        }

        // 延迟 0.5 秒设置无障碍描述
        holder.itemView.postDelayed({
            holder.itemView.contentDescription = "$countDesc${item.author.user_name}, ${tvMsg.text}, ${tvTime.text}"
            AccessibilityUtils.setButtonRole(holder.itemView)
        }, 500L)

        val levelIcon: ImageView = holder.getView(ViewIds.ivLevel)
        val tvUserTitle: TextView = holder.getView(ViewIds.tvUserTitle)

        // Recolours the name already set above, so the setText on tvName must come first.
        holder.setText(ViewIds.listItemName,SpannableTextRenderer.colorizeText(item.author.colorfulNick, holder.getView<TextView>(ViewIds.listItemName).text?.toString() ?: "", false))

        CompoundDrawableHelper.setNickPendant(holder.getView<TextView>(ViewIds.listItemName), item.author.nickPendant?.image ?: "", 17, 17)

        levelIcon.visibility = View.VISIBLE
        // A null level is shown as level 0.
        LevelIconBinder.setLevelIcon(levelIcon, item.author.level ?: 0)

        val title = item.author.userTitle ?: ""
        tvUserTitle.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
        tvUserTitle.text = title

    }

}
