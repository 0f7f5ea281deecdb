/*
 * Binds board list rows for three view types: a section title, a board row and an end row, all
 * from BoardItemWrapper items in the base adapter's data list. A board row shows the name,
 * follower count and banner. Its button either selects or follows the board, and clicks go through
 * BoardClickListener back to onBoardClick, onFollowClick or openForumDetail. Button colors and the
 * end margin are resolved lazily from the context on first bind. A follow-count payload updates
 * the count and button state without a full rebind.
 */
package forum.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources4.DrawableRes
import app.resources4.IdRes
import app.resources4.LayoutRes
import coil.load
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbs.homepage.HomepageHelpers
import app.event.ForumCollectCntEvent
import com.mi.global.bbslib.commonbiz.model.BoardItemWrapper
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * 论坛板块列表适配器，处理三种 Item 类型（标题/内容/结尾）
 *
 * - 支持选择模式（selectMode）和关注模式
 * - 提供外部回调接口：onBoardClick / onFollowClick
 * - payload 局部刷新：收到 ForumCollectCntEvent 时只更新关注数和按钮状态
 */
class ForumBoardAdapter(val selectMode: Boolean = false) : BaseMultiItemQuickAdapter<BoardItemWrapper, BaseViewHolder>(ArrayList()) {
    /**
     * Refers to the same list object as the base adapter's data, so setItems changes what the
     * adapter shows.
     */
    val items: MutableList<BoardItemWrapper>
    val sourceTag: String
    /**
     * Both callbacks default to empty lambdas, so clicks do nothing until the host replaces them.
     */
    var onBoardClick: (ForumListModel.Data.ForumListItem.Board) -> Unit
    var onFollowClick: (ForumListModel.Data.ForumListItem.Board) -> Unit
    val joinedColor: Lazy<Any?>
    val joinColor: Lazy<Any?>
    val lastItemBottomMargin: Lazy<Any?>

    /**
     * Replaces the contents in place. Null or empty input leaves the list empty, and
     * notifyDataSetChanged then redraws every row.
     */
    fun setItems(list: List<BoardItemWrapper>?) {
        items.clear()
        if (list != null && list.isNotEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: BoardItemWrapper) {
        val wrapper = item
        when (holder.itemViewType) {
            0 -> {
                holder.getView<CommonTextView>(IdRes.boardType).text = wrapper.title ?: ""
            }
            1 -> {
                val board = wrapper.board
                val line = holder.getView<View>(IdRes.line)
                val ivLogo = holder.getView<RadiusBorderImageView>(IdRes.forumRightListItemImg)
                val tvTitle = holder.getView<CommonTextView>(IdRes.forumRightListItemTitle)
                val tvSubtitle = holder.getView<CommonTextView>(IdRes.forumRightListItemSubtitle)
                val tvBtn = holder.getView<CommonTextView>(IdRes.forumRightListItemBtn)
                val itemView = holder.itemView
                // Recycled holders keep their old state, so each bind sets every field; the
                // separator always stays hidden in this list.
                line.visibility = View.GONE
                tvTitle.text = board?.board_name ?: ""
                // A null board shows an empty name and 0 followers.
                tvSubtitle.text = itemView.context.resources.getString(StringResourceIds.forum_list_followers_count, board?.collect_cnt ?: 0)
                // With no banner URL, the placeholder drawable loads directly; otherwise the
                // placeholder shows while the banner loads.
                if (TextUtils.isEmpty(board?.banner)) {
                    ivLogo.load(DrawableResources2.cu_ic_img_placeholder)
                } else {
                    ivLogo.load(board?.banner) {
                        placeholder(DrawableResources2.cu_ic_img_placeholder)
                    }
                }
                if (selectMode) {
                    tvBtn.text = itemView.context.resources.getString(StringResourceIds.str_select)
                    // In select mode only the button gets a listener and shows the select text;
                    // the row itself is not clickable.
                    tvBtn.setOnClickListener(BoardClickListener(board, this, 0))
                } else {
                    itemView.setOnClickListener(BoardClickListener(this, board))
                    tvBtn.setOnClickListener(BoardClickListener(board, this, 2))
                    // Collected boards get the joined style and all others the join style. The
                    // lazy colors are stored as Any and read back as Int.
                    if (board != null && board.collect) {
                        tvBtn.setText(StringResourceIds.str_joined)
                        tvBtn.setTextColor((joinedColor.value as Number).toInt())
                        tvBtn.setBackgroundResource(DrawableRes.frm_following_btn_share)
                    } else {
                        tvBtn.setText(StringResourceIds.str_join)
                        tvBtn.setTextColor((joinColor.value as Number).toInt())
                        tvBtn.setBackgroundResource(DrawableRes.frm_follow_btn_shape)
                    }
                    // An XFC board that is not collected hides the button. Otherwise the button
                    // uses defaultFlag, 0, which equals View.VISIBLE.
                    tvBtn.visibility = if (board != null && board.isXFCForum && !board.collect) View.GONE else defaultFlag
                    tvBtn.isEnabled = true
                    AccessibilityUtils.setButtonRole(tvBtn)
                }
                // Board rows and end rows both go through the margin check, so only the final row
                // gets the extra space.
                applyLastItemMargin(holder)
            }
            3 -> {
                holder.getView<CommonTextView>(IdRes.endText).text = wrapper.endText ?: ""
                applyLastItemMargin(holder)
            }
        }
    }

    /**
     * 为板块列表 Item 补偿底部外边距（用于列表末尾 padding）
     */
    fun applyLastItemMargin(holder: BaseViewHolder) {
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Only the row at the last adapter position gets the margin. Other rows are set to 0, so a
        // recycled view that was once the last row loses it. With 5 items, position 4 gets the
        // margin.
        lp.bottomMargin = if (holder.bindingAdapterPosition == itemCount - 1) {
            (lastItemBottomMargin.value as Number).toInt()
        } else {
            0
        }
    }

    override fun convert(holder: BaseViewHolder, item: BoardItemWrapper, payloads: List<Any>) {
        val itemWrapper = item
        super.convert(holder, itemWrapper, payloads)

        val itemBean = itemWrapper.board
        // Payload binding applies only to board rows that have a board and a non-empty payload
        // list, and only the first payload is read.
        if (holder.itemViewType != 1 || itemBean == null || payloads.isEmpty()) {
            return
        }

        val payload = payloads[0]
        if (payload is ForumCollectCntEvent) {
            // Writes the new count and state into the board object, so a later full bind shows the
            // same values.
            itemBean.collect_cnt = payload.collectCnt
            itemBean.collect = payload.collect
            val tvSubtitle = holder.getView<CommonTextView>(IdRes.forumRightListItemSubtitle)
            // The subtitle text is rewritten only for counts below 10000.
            if (itemBean.collect_cnt < 10000) {
                tvSubtitle.text = context.resources.getString(StringResourceIds.forum_list_followers_count, itemBean.collect_cnt)
            }

            val tvBtn = holder.getView<CommonTextView>(IdRes.forumRightListItemBtn)
            if (!selectMode) {
                if (itemBean.collect) {
                    tvBtn.setText(StringResourceIds.str_joined)
                    tvBtn.setTextColor((joinedColor.value as Number).toInt())
                    tvBtn.setBackgroundResource(DrawableRes.frm_following_btn_share)
                } else {
                    tvBtn.setText(StringResourceIds.str_join)
                    tvBtn.setTextColor((joinColor.value as Number).toInt())
                    tvBtn.setBackgroundResource(DrawableRes.frm_follow_btn_shape)
                }
                tvBtn.visibility = if (itemBean.isXFCForum && !itemBean.collect) View.GONE else defaultFlag
                // XFC forums get a disabled button here, which the full bind enables again.
                tvBtn.isEnabled = !itemBean.isXFCForum
            }
        }
    }

    /**
     * Does nothing for a null board. Otherwise it builds a postcard through HomepageHelpers from
     * the source tag, the detail route and an isFirstPage flag of false, adds sourceLocation and
     * the board, and navigates.
     */
    fun openForumDetail(itemBean: ForumListModel.Data.ForumListItem.Board?) {
        itemBean?.let {
            val bundle = Bundle()
            bundle.putParcelable("data", it)
            val source = sourceTag
            HomepageHelpers
                .buildBooleanPostcard(source, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                .withString("sourceLocation", source)
                .withParcelable("board", it)
                .navigation()
        }
    }

    companion object {
        const val defaultFlag: Int = 0
    }

    init {
        this.items = data
        this.sourceTag = "forum-all"
        this.onBoardClick = { }
        this.onFollowClick = { }
        this.joinedColor = lazy(AdapterLazyValue(this, 0))
        this.joinColor = lazy(AdapterLazyValue(this, 1))
        this.lastItemBottomMargin = lazy(AdapterLazyValue(this, 2))
        // Registers layouts for view types 0, 1 and 3, matching the branches in convert.
        addItemType(0, LayoutRes.frm_forum_right_list_title_item)
        addItemType(1, LayoutRes.frm_forum_right_list_item)
        addItemType(3, LayoutRes.frm_forum_right_list_end_content_item)
    }
}
