/*
 * Extends DiscoverListAdapter to show a forum's post list with three extra row kinds: a
 * followed-forums row (type 18) hosting a nested ForumFollowAdapter grid, a sort header (type 100)
 * that spans every column, and an empty-state row (type 19). Creation goes through
 * onCreateDefViewHolder, and binding through bindItemView, which lets the base class bind first
 * and then adds per-type work. For post types 1–4, 14 and 15 it rewrites the row header from the
 * post's first board, author and time, and wires clicks to the user center and forum detail
 * routes. Full-span behaviour is set in three places: the grid span lookup, header creation, and
 * detach.
 */
package forum.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base2.util.getItemView
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.CommonBizIds
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.convertBoard
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.BadgeTimeUtils
import com.mi.global.bbslib.commonbiz.view.HIndicator
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.FontWeight
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import app.res3.ViewIds
import app.resources4.IdRes
import app.resources4.LayoutRes
import compat.ResourceColors

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.content.ContextCompat

/**
 * currentPage and sourceLocation go to the base adapter and also into the navigation extras and
 * analytics built here and in the nested adapter.
 */
class PostListAdapter(
    activity: CommonBaseActivity,
    currentPage: String,
    sourceLocation: String
) : DiscoverListAdapter(activity, currentPage = currentPage, sourceLocation = sourceLocation, showHeadPortrait = false) {
    /**
     * Built lazily on the first type-18 bind, then the same instance is reused by every later
     * bind, which only swaps its list contents.
     */
    private val forumFollowAdapter: ForumFollowAdapter by lazy {
        ForumFollowAdapter(currentPage, sourceLocation)
    }
    /**
     * Defaults to a no-op, so tapping the sort header does nothing until a caller assigns a
     * handler; it receives the header text view and its holder.
     */
    var sortClickListener: (CommonTextView, BaseViewHolder) -> Unit = { _, _ -> }

    /** Builds the empty row (type 19) when set; otherwise the adapter builds its own hint. */
    var emptyViewCreator: ((ViewGroup) -> BaseViewHolder)? = null

    /**
     * Type 19 is not registered here; its view is built in code in onCreateDefViewHolder.
     */
    init {
        // 18: followed forums row, 100: sticky sort header
        addItemType(18, LayoutRes.frm_my_forum_top_follow)
        addItemType(100, LayoutIds.item_dis_sticky_head)
    }

    /**
     * All binding goes through bindItemView, so the per-type logic below is the single place to
     * change.
     */
    override fun convert(holder: BaseViewHolder, item: PostListItemWrapper) {
        bindItemView(holder, item)
    }

    /**
     * Only a GridLayoutManager is wrapped here. Staggered layouts get their full-span flag when
     * the sort header is created and in onViewDetachedFromWindow instead.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            // The earlier lookup is kept and delegated to, so only the header changes span. With
            // spanCount 2, a header returns 2 and every other row returns what the earlier lookup
            // gave.
            val originSpanSizeLookup = manager.spanSizeLookup
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // the sort header takes the whole row
                    return if (getItemViewType(position) == 100) manager.spanCount
                    else originSpanSizeLookup.getSpanSize(position)
                }
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // A caller-supplied creator wins; the built-in view below is used only when
            // emptyViewCreator is null.
            19 -> emptyViewCreator?.invoke(parent) ?: run {
                // empty state: placeholder image with a hint below it
                val emptyView = AnkoContext.create(activity, activity).apply {
                    frameLayout {
                        verticalLayout {
                            imageView {
                                setImageResource(DrawableResources.cu_bg_no_comments)
                            }.lparams(matchParent, wrapContent)
                            addView(CommonTextView(activity).apply {
                                setFontWeight(FontWeight.MEDIUM)
                                textSize = 17f
                                gravity = Gravity.CENTER
                                textColorResource = CommonUiColors.cuTitleTextColor
                                // The hint is drawn at 40% opacity over the title colour.
                                alpha = 0.4f
                                setText(StringResourceIds.str_empty_post)
                            })
                            gravity = Gravity.CENTER_HORIZONTAL
                        }.lparams(matchParent, wrapContent)
                        // Match-parent in both directions makes the empty row fill the list's
                        // viewport instead of wrapping its content.
                        layoutParams = RecyclerView.LayoutParams(matchParent, matchParent)
                        setBackgroundColor(
                            ResourceColors.getColor(activity.resources, CommonUiColors.emptyViewBgColor)
                        )
                    }
                }.view
                BaseViewHolder(emptyView)
            }
            100 -> {
                val view = parent.getItemView(LayoutIds.item_dis_sticky_head)
                (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.setFullSpan(true)
                createBaseViewHolder(view)
            }
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * Every staggered holder is reset on detach: sort headers stay full-span and every other type
     * goes back to one column.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // The holder's own view type is used, since its position can be stale or NO_POSITION
            // while the view is detaching.
            val type = holder.itemViewType
            lp.setFullSpan(type == 100)
        }
    }

    override fun bindItemView(holder: BaseViewHolder, item: PostListItemWrapper) {
        super.bindItemView(holder, item)
        when (holder.itemViewType) {
            18 -> {
                // When listData is null or empty, neither the layout manager nor the nested list
                // is touched, so the row keeps whatever it last showed.
                val listModel = item.myForumFollowListModel
                val listData = listModel?.data?.list
                val mForumTopicCard = holder.getView<CardView>(IdRes.forumTopicCard)
                val mForumFollowRecyclerView = holder.getView<RecyclerView>(IdRes.myForumTopRecyclerView)
                val mForumFollowIndicator = holder.getView<HIndicator>(IdRes.myForumTopHIndicator)
                mForumTopicCard.setCardBackgroundColor(
                    ContextCompat.getColor(context, CommonUiColors.forumTopicCardBg)
                )
                // 设置子元素
                if (!listData.isNullOrEmpty()) {//有我关注内容才做显示
                    // Up to 8 boards fit a vertical grid of 4 columns (at most two rows), so no
                    // indicator is needed. With 9 boards the grid turns into two horizontal rows
                    // of 5 columns that scroll sideways, and the indicator is shown to track that
                    // scroll.
                    if (listData.size <= 8) {
                        mForumFollowIndicator.visibility = View.GONE
                        mForumFollowRecyclerView.layoutManager =
                            GridLayoutManager(context, 4)
                    } else {
                        mForumFollowIndicator.visibility = View.VISIBLE
                        mForumFollowRecyclerView.layoutManager =
                            GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
                    }
                }
                val color = activity.resources.getColor(CommonUiColors.hiIndicatorColor)
                mForumFollowIndicator.setIndicatorColor(color)
                // The indicator is rebound and the shared adapter reassigned on every bind, since
                // the holder can be recycled into a new RecyclerView state.
                mForumFollowIndicator.bindRecyclerView(mForumFollowRecyclerView)
                mForumFollowRecyclerView.adapter = this.forumFollowAdapter
                val followAdapter = forumFollowAdapter
                if (!listData.isNullOrEmpty()) {
                    // followList is the nested adapter's data list, so it is cleared and refilled
                    // in place, followed by a full refresh.
                    followAdapter.followList.clear()
                    followAdapter.followList.addAll(listData)
                    followAdapter.notifyDataSetChanged()
                }
            }
            100 -> {
                //初始化数据
                val headerView =
                    holder.getView<CommonTextView>(CommonBizIds.tv_sort_text)
                headerView.text = item.sortText
                headerView.setOnClickListener { sortClickListener(headerView, holder) }

                // The header's accessibility node gets the closed-popup description along with the
                // item and a 0 argument.
                val closedDesc = context.getString(StringResourceIds.str_des_popup_closed)
                AccessibilityUtils.setNodeInfo(headerView, SpinnerInfoAction(
                        item,
                        closedDesc,
                        0
                    ))
            }
            else -> {
                super.bindItemView(holder, item)
                // item types that show a forum header
                if (holder.itemViewType == 1
                    || holder.itemViewType == 2
                    || holder.itemViewType == 3
                    || holder.itemViewType == 4
                    || holder.itemViewType == 14
                    || holder.itemViewType == 15
                ) {
                    val itemData = item.itemData
                    val headerTextView =
                        holder.getView<TextView>(ViewIds.discoverListItemHeaderTitle)
                    val iconView =
                        holder.getView<AvatarFrameView>(ViewIds.discoverListItemHeaderImg)
                    val summaryTextView =
                        holder.getView<CommonTextView>(ViewIds.discoverListItemHeaderSubtitle)
                    // Only the first board of the post is used; with no board, the header stays as
                    // the base adapter bound it.
                    itemData?.board?.getOrNull(0)?.let { board ->
                        if (!board.board_name.isNullOrEmpty()) {
                            headerTextView.text = board.board_name
                            headerTextView.contentDescription =
                                context.getString(StringResourceIds.str_des_forum_name, board.board_name)
                        }
                        iconView.setAvatarUrl(board.banner)

                        iconView.contentDescription =
                            context.getString(StringResourceIds.str_des_forum_avatar)
                        // A missing author becomes an empty string and a missing time becomes 0,
                        // so the checks below pick which parts appear.
                        val authName = item.itemData?.author?.author_name ?: ""
                        val createTime = item.itemData?.create_time ?: 0L
                        val createTimeFormat = item.itemData?.create_time_format ?: ""
                        // The raw create time and its preformatted text are both passed in, and
                        // the helper decides which to show.
                        val timeFormat = BadgeTimeUtils.formatTimeOrDefault(
                            createTime,
                            createTimeFormat,
                            context,
                            false
                        )
                        // For an author "A" and a non-blank preformatted time, the summary is "A·"
                        // plus the formatted time. With only the author it is "A", and with only
                        // the time it is the raw preformatted text.
                        if (authName.isNotBlank() && createTimeFormat.isNotBlank()) {
                            summaryTextView.text = "$authName" + "·$timeFormat"
                        } else if (authName.isNotBlank()) {
                            summaryTextView.text = "$authName"
                        } else if (createTimeFormat.isNotBlank()) {
                            summaryTextView.text = "$createTimeFormat"
                        }
                        if (authName.isNotBlank()) {
                            summaryTextView.setOnClickListener {
                                // itemData is read again at click time, and the author id is
                                // passed as a string extra that may be null.
                                item.itemData?.let { itemData ->
                                    HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
                                        .withString("sourceLocation", sourceLocation)
                                        .withString("userId", itemData.author?.author_id).navigation()
                                }
                            }
                        }
                        // The forum icon and the forum title share one listener. It opens the
                        // forum's detail page with the board, from the current page.
                        val forumClickListener =
                            View.OnClickListener {
                                // The board is converted to the shape the detail page expects, and
                                // this route's sourceLocation extra is currentPage rather than the
                                // sourceLocation field.
                                HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                                    .withString("sourceLocation", currentPage)
                                    .withParcelable("board", board.convertBoard()).navigation()
                            }
                        iconView.setOnClickListener(forumClickListener)
                        headerTextView.setOnClickListener(forumClickListener)
                    }
                }
            }

        }


    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }
}
