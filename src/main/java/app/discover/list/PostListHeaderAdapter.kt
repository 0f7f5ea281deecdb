/*
 * Extends DiscoverListAdapter with four header view types: banner, sort bar, hot topic grid and
 * recommended subforum strip. Every other view type falls through to the base class.
 * setDiscoverData rebuilds items, onCreateDefViewHolder builds a view for each type and
 * bindItemView fills it. One lazily created HotTopicAdapter and one RecommendedSubforumAdapter are
 * reused by every bind, so each bind replaces their data and callback. On a GridLayoutManager the
 * span lookup is wrapped, and on a StaggeredGridLayoutManager the sort bar is kept full span.
 */
package app.discover.list

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base2.util.getItemView
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.extentions.hide
import com.mi.global.bbslib.commonbiz.extentions.show
import com.mi.global.bbslib.commonbiz.model.ForumHotModel
import com.mi.global.bbslib.commonbiz.model.LastThreadsModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment
import com.mi.global.bbslib.commonbiz.view.HIndicator
import com.mi.global.bbslib.commonbiz.view.banner.MiBannerView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.GridSpacingItemDecoration
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.ui.ItemSpaceDecoration
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment
import forum.adapter.SpinnerInfoAction
import com.mi.global.bbs.homepage.HomepageHelpers
import span.HeaderSpanSizeLookup
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.content.ContextCompat

/**
 * The Adapter for post item.
 */
abstract class PostListHeaderAdapter(
    val fragment: CommonBaseFragment, currentPage: String, sourceLocation: String
) : DiscoverListAdapter(
    fragment.requireActivity() as CommonBaseActivity,
    currentPage = currentPage,
    sourceLocation = sourceLocation
) {
    /**
     * Single instance shared by every hot topic row; bindItemView reassigns its callback and data
     * on each bind.
     */
    val hotTopicAdapter by lazy {
        object : HotTopicAdapter() {}
    }
    val subforumAdapter by lazy {
        object : RecommendedSubforumAdapter(
            fragment, currentPage, sourceLocation
        ) {}
    }
    /**
     * Kept as fields so bindItemView can remove this same instance before adding it again, which
     * leaves only one copy on a recycled RecyclerView.
     */
    val twoColumnDecoration = GridSpacingItemDecoration(2, 30 , 1)
    val fourColumnDecoration = GridSpacingItemDecoration(4, 20, 1)
    val subforumDecoration = ItemSpaceDecoration(4)

    /**
     * Defaults to 16 for any layout params and item type; callers may assign another function.
     */
    var itemSpacing: (grids: ViewGroup.LayoutParams, itemType: Int) -> Int = { _, _ ->
        16
    }

    /**
     * Must be set before setDiscoverData for the subforum row to be added; its data list supplies
     * the boards.
     */
    var hotModel: ForumHotModel? = null

    /** The page's handlers of a forum follow result and a pin result (see NewDiscoverFragment). */
    var alreadyFollowListener: ((Any?) -> Unit)? = null
    var alreadyPinListener: ((Any?) -> Unit)? = null

    /**
     * Fills the list anew: the recommended boards of hotModel (when there are any), the sort bar
     * showing the sort's label, then the page's posts (those the audit lets through). The caller
     * notifies the change.
     */
    fun setDiscoverData(threads: LastThreadsModel, sortText: String) {
        // Resets itemIndex to 0 and refreshes the exposure listener, if one is set, before the
        // items are cleared, because the list is rebuilt from scratch.
        itemIndex = 0
        exposureListener?.refresh()
        items.clear()
        val boards = hotModel?.data
        if (!boards.isNullOrEmpty()) {
            items.add(PostListItemWrapper(ITEM_MODEL_SUBFORUM, itemRecommendedSubforumData = boards))
        }
        items.add(PostListItemWrapper(ITEM_MODEL_SORT, sortText = sortText))
        // Only records with audit_status 0 or 2 are added. For example, statuses [0, 1, 2] add two
        // records. Null data or null records adds none, which leaves only the header rows.
        threads.data?.records?.filter { it.audit_status == 0 || it.audit_status == 2 }?.forEach { addRecordItem(it) }
    }

    /**
     * These view types pick the header branches in onCreateDefViewHolder and bindItemView; any
     * other type goes to the base class.
     */
    companion object {
        const val ITEM_MODEL_BANNER = 13
        const val ITEM_MODEL_SORT = 100
        const val ITEM_MODEL_HOT_TOPIC = 16
        const val ITEM_MODEL_SUBFORUM = 17
    }

    override fun convert(holder: BaseViewHolder, item: PostListItemWrapper) {
        bindItemView(holder, item)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        when (val manager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                // Only a GridLayoutManager gets a new lookup. The existing lookup is handed to
                // HeaderSpanSizeLookup together with this adapter and the manager, and other
                // managers are left unchanged.
                val oldSpanSizeLookup = manager.spanSizeLookup
                manager.spanSizeLookup =
                    HeaderSpanSizeLookup(
                        this, manager, oldSpanSizeLookup
                    )
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ITEM_MODEL_BANNER -> {
                // The banner is built in code rather than inflated, and it observes the fragment's
                // lifecycle.
                val banner: MiBannerView = MiBannerView(fragment.requireActivity())
                fragment.lifecycle.addObserver(banner)

                // Posted because the banner has no layout params until the RecyclerView adds it.
                // It then gets full width, a 222dp height, and 11dp top and 15dp bottom padding.
                banner.post { val par = banner.layoutParams as RecyclerView.LayoutParams; par.width = ViewGroup.LayoutParams.MATCH_PARENT; par.height = CommonUtils.dpToPx(banner.context, 222f); banner.layoutParams = par; banner.setPadding(banner.paddingLeft, CommonUtils.dpToPx(banner.context, 11f), banner.paddingRight, CommonUtils.dpToPx(banner.context, 15f)) }
                BaseViewHolder(banner).apply { itemView.setBackgroundColor(Color.WHITE) }
            }
            ITEM_MODEL_SORT -> {
                val view = parent.getItemView(LayoutIds.item_dis_sticky_head)
                (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
                super.createBaseViewHolder(view)
            }
            ITEM_MODEL_HOT_TOPIC -> {
                super.createBaseViewHolder(parent.getItemView(LayoutIds.dsv_fragment_hottopic))
            }
            ITEM_MODEL_SUBFORUM -> {
                super.createBaseViewHolder(parent.getItemView(LayoutIds.dsv_fragment_recommended_subforums))
            }
            else -> {
                super.onCreateDefViewHolder(parent, viewType)
            }
        }
    }

    /**
     * On detach, the full-span flag is set to true only for the sort bar and to false for every
     * other type, so a recycled staggered view does not keep a stale span.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = holder.itemViewType == ITEM_MODEL_SORT
        }
    }

    override fun bindItemView(holder: BaseViewHolder, item: PostListItemWrapper) {
        when (holder.itemViewType) {
            ITEM_MODEL_BANNER -> {
                val banner: MiBannerView = holder.itemView as MiBannerView
                banner.setBannerData(item.bannerList)
            }
            ITEM_MODEL_SORT -> {
                val tv = holder.getView<CommonTextView>(ViewIds.tv_sort_text)
                tv.text = item.sortText
                // The fragment must be a NewDiscoverFragment, because the click casts it to open
                // sortPopup below the label.
                tv.setOnClickListener { (fragment as NewDiscoverFragment).sortPopup.showAsDropDown(tv) }
                val closedDescription = context.getString(StringResourceIds.str_des_popup_closed)
                // The accessibility info is built from the item, the closed-popup description and
                // the value 1.
                AccessibilityUtils.setNodeInfo(tv, SpinnerInfoAction(item, closedDescription ,1))
            }
            ITEM_MODEL_HOT_TOPIC -> {
                holder.getView<ConstraintLayout>(ViewIds.hot_topic_total).show()
                val text = holder.getView<CommonTextView>(ViewIds.dsv_hottopics_title_text)
                val hotModels = item.itemHotData
                val more = holder.getView<CommonTextView>(ViewIds.dsv_hottopics_more)
                val icon = holder.getView<ImageView>(ViewIds.moreIcon)
                val hotTopicRecycleView = holder.getView<RecyclerView>(ViewIds.dsv_hottopic_recycleview)
                val process = holder.getView<HIndicator>(ViewIds.dsv_hot_process)
                val space17 = CommonUtils.dpToPx(context, 17F)
                val space2 = CommonUtils.dpToPx(context, 2F)
                val space7 = CommonUtils.dpToPx(context, 7F)
                var itemHotModels = hotModels
                more.hide()
                icon.hide()
                // With null or no topics, the title and list are hidden while the row itself stays
                // shown.
                if (itemHotModels.isNullOrEmpty()) {
                    text.hide()
                    hotTopicRecycleView.hide()
                } else {
                    text.show()
                    hotTopicRecycleView.adapter = hotTopicAdapter
                    // Topic count picks the layout. Eight or fewer use a two-column vertical grid
                    // with no indicator. Nine to twelve use four rows scrolling sideways with the
                    // indicator. More than twelve are cut to 12 and show the more text and icon.
                    // For example, 15 topics show 12 plus the more link.
                    if (itemHotModels.size > 8) {
                        if (itemHotModels.size > 12) {
                            itemHotModels = itemHotModels.take(12)
                            more.show()
                            icon.show()
                        }
                        process.show()
                        hotTopicRecycleView.setPadding(space7, space2, 0, space17)
                        // Removing before adding keeps repeated binds from stacking decorations on
                        // the same RecyclerView.
                        hotTopicRecycleView.removeItemDecoration(fourColumnDecoration)
                        hotTopicRecycleView.addItemDecoration(fourColumnDecoration)
                        hotTopicRecycleView.layoutManager =
                            GridLayoutManager(context, 4, RecyclerView.HORIZONTAL, false)
                        process.setIndicatorColor(
                            ContextCompat.getColor(context, CommonUiColors.hiIndicatorColor)
                        )
                        process.bindRecyclerView(hotTopicRecycleView)
                        more.setOnClickListener(TopicClickListener(this, 1))
                        icon.setOnClickListener(TopicClickListener(this, 2))
                        AccessibilityUtils.setButtonRole(more)
                        AccessibilityUtils.setButtonRole(icon)
                    } else {
                        process.hide()
                        hotTopicRecycleView.setPadding(space2, space2, space2, space17)
                        hotTopicRecycleView.removeItemDecoration(twoColumnDecoration)
                        hotTopicRecycleView.addItemDecoration(twoColumnDecoration)
                        hotTopicRecycleView.layoutManager =
                            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                    }
                    // The callback uses the trimmed itemHotModels, so the position from the topic
                    // adapter indexes at most 12 entries.
                    hotTopicAdapter.callback = { position ->
                        // Topic detail opens with isFirstPage false, the adapter's page as both
                        // current page and source location.
                        HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/post/topicDetail", "isFirstPage", false)
                            .withString("sourceLocation", currentPage)
                            .withInt("topicId", itemHotModels!![position as Int].topic_id).navigation()
                        Unit
                    }
                    hotTopicAdapter.notifyData(itemHotModels)
                    hotTopicRecycleView.show()
                }
            }
            ITEM_MODEL_SUBFORUM -> {
                var itemRecommendedSubforumData = item.itemRecommendedSubforumData
                holder.getView<ConstraintLayout>(ViewIds.recommend_total).show()
                val recyclerView = holder.getView<RecyclerView>(ViewIds.dsv_subforums_recycleview)
                val process = holder.getView<HIndicator>(ViewIds.dsv_subforums_process)
                val icon = holder.getView<ImageView>(ViewIds.subforums_more_icon)
                val more = holder.getView<CommonTextView>(ViewIds.dsv_subforums_more)
                val total = holder.getView<ConstraintLayout>(ViewIds.recommend_total)

                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                icon.hide()
                more.hide()

                recyclerView.adapter = subforumAdapter
                // Subforum count picks the layout. Three or fewer get zero bottom padding and no
                // indicator. Four to eight get 24px bottom padding and the indicator. More than
                // eight are cut to 8 and also show the more icon and text. For example, 10 boards
                // show 8.
                val dataSize = itemRecommendedSubforumData?.size ?: 0
                if (itemRecommendedSubforumData == null
                    || itemRecommendedSubforumData.isEmpty()
                    || dataSize <= 3
                ) {
                    total.setPadding(total.paddingLeft, total.paddingTop, total.paddingRight, 0)
                    process.hide()
                } else {
                    if (dataSize > 8) {
                        itemRecommendedSubforumData = itemRecommendedSubforumData.take(8)
                        icon.show()
                        more.show()
                        icon.setOnClickListener(TopicClickListener(this, 3))
                        more.setOnClickListener(TopicClickListener(this, 0))
                        AccessibilityUtils.setButtonRole(icon)
                        AccessibilityUtils.setButtonRole(more)
                    }
                    // The 24 is raw pixels, not converted from dp.
                    total.setPadding(total.paddingLeft, total.paddingTop, total.paddingRight, 24)
                    process.setIndicatorColor(fragment.resources.getColor(CommonUiColors.hiIndicatorColor))
                    process.show()
                    process.bindRecyclerView(recyclerView)
                }
                subforumAdapter.also {
                    // The boards are replaced only when the list is non-empty; with null or empty
                    // data, subforumAdapter keeps the boards from an earlier bind.
                    if (!itemRecommendedSubforumData.isNullOrEmpty()) {
                        it.boards.clear()
                        it.boards.addAll(itemRecommendedSubforumData.toList())
                        it.notifyDataSetChanged()
                    }
                }
                // Removing before adding keeps a single subforumDecoration on a reused
                // RecyclerView.
                recyclerView.removeItemDecoration(subforumDecoration)
                recyclerView.addItemDecoration(subforumDecoration)
            }
            else -> {
                // Post rows and any other types are bound by DiscoverListAdapter.
                super.bindItemView(holder, item)
            }
        }
    }
}
