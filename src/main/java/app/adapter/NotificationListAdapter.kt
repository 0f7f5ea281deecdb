package app.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics.EventParams
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import coil.load
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.model.NotificationListModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import java.util.regex.Pattern

/**
 * The notification list (likes, replies, followers, community): each row shows who acted, the
 * notification text with its links, and the time; a row about a post also shows the post, and a
 * row about a new follower a follow button. What the avatar and the follow button do is left to
 * actionHandler (0 avatar, 1 follow), and opening a post by id to itemClickHandler.
 */
class NotificationListAdapter(val currentPage: String, val sourceLocation: String) :
    BaseQuickAdapter<NotificationListModel.Data.Item, BaseViewHolder>(LayoutResIds.me_notification_list_item_single_line, ArrayList()),
    LoadMoreModule {

    constructor() : this("", "")

    companion object {
        /** View types of the rows that show a post. */
        @JvmField
        val announceTypes: List<Int> = listOf(2)

        private val USER_ID = Pattern.compile("user/([^\"'/?&#<>\\s]+)")

        /** The id of the user that the notification text links to ("…/user/<id>"), or null. */
        @JvmStatic
        fun extractUserId(content: String?): String? {
            if (content.isNullOrEmpty()) return null
            val matcher = USER_ID.matcher(content)
            return if (matcher.find()) matcher.group(1) else null
        }
    }

    var actionHandler: (Int, String?, NotificationListModel.Data.Item, Int) -> Any? = { _, _, _, _ -> null }
    var itemClickHandler: ((Long) -> Any?)? = null

    /** Exposure tracking of the rows, when a screen attaches one; refreshed when the list is replaced. */
    var exposureListener: com.chad.library.adapter.base2.util.RvItemExposureListener? = null

    val linkColor = lazy(LayoutMetricsSupplier(this, 1))
    val coverWidth = lazy(LayoutMetricsSupplier(this, 2))

    override fun getDefItemViewType(position: Int): Int {
        val item = data[position]
        return when {
            item.post_style_info != null -> 2
            item.user_info != null && item.user_comment_res == null -> 1
            else -> 0
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = when (viewType) {
            1 -> LayoutResIds.me_notification_list_item_follow_btn
            2 -> LayoutResIds.me_notification_list_item_two_lines
            else -> LayoutResIds.me_notification_list_item_single_line
        }
        return createBaseViewHolder(parent, layout)
    }

    override fun convert(holder: BaseViewHolder, item: NotificationListModel.Data.Item) {
        val avatar = holder.getView<AvatarFrameView>(ViewIds.imageUser)
        avatar.loadAvatar(item.user_info?.head_url)
        avatar.setOnClickListener(NotificationClickListener(this, item, holder, 0))

        val content = holder.getView<TextView>(ViewIds.tvContent)
        content.text = linkify(CommonUtils.fromHtmlCompat(item.content ?: ""), NotificationItemAction(this, item, holder, 0))
        content.movementMethod = LinkMovementMethod.getInstance()
        holder.getView<TextView>(ViewIds.tvTime).text = DateFormatUtils.formatDate(item.create_time)

        when (holder.itemViewType) {
            1 -> {
                val follow = holder.getView<TextView>(ViewIds.followBtn)
                follow.text = context.getString(if (item.follow_status) StringResourceIds.str_following else StringResourceIds.str_follow)
                follow.setOnClickListener(NotificationClickListener(this, item, holder, 1))
            }
            2 -> {
                val post = item.post_style_info
                val cover = holder.getView<ImageView>(ViewIds.imageCover)
                cover.visibility = if (post?.cover.isNullOrEmpty()) View.GONE else View.VISIBLE
                cover.load(post?.cover) {
                    placeholder(DrawableResources2.cu_ic_img_placeholder)
                    error(DrawableResources2.cu_ic_img_placeholder)
                }
                holder.getView<TextView>(ViewIds.tvPostTitle).text = post?.title ?: ""
                holder.getView<TextView>(ViewIds.tvPostContent).text = CommonUtils.fromHtmlCompat(post?.content ?: "")
                holder.itemView.setOnClickListener {
                    val aid = post?.aid?.toLongOrNull() ?: item.user_comment_res?.aid
                    trackItemClick(item, holder.bindingAdapterPosition)
                    if (aid != null) {
                        itemClickHandler?.invoke(aid)
                    } else {
                        post?.link?.let { LinkManager.openLink(context, it, "notification", false) }
                    }
                }
            }
        }
    }

    /** The text's links open through UrlClickableSpan (users, posts, mail, other links). */
    private fun linkify(text: Spanned, onClick: () -> Any?): CharSequence {
        val builder = SpannableStringBuilder(text)
        for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            builder.removeSpan(span)
            builder.setSpan(UrlClickableSpan(span.url, linkColor.value as Int, currentPage, onClick), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /** Reports a click on a row of the message page's feed, with the post and user it is about. */
    fun trackItemClick(item: NotificationListModel.Data.Item, position: Int) {
        val sequence = position + 1
        EventParams(25).apply {
            put(currentPage, "page_type")
            put(sourceLocation, "source_location")
            put("post", "open_page")
            put("feed", "module_name")
            put("", "button_name")
            AnalyticsTracker.addTipParams(this, "1222.8.feed.1.28178", sequence.toString())
            put(sequence, "sequence")
            AnalyticsTracker.addNotificationParams(this, item)
            AnalyticsTracker.trackEvent("click", build())
        }
    }
}
