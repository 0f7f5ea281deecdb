/*
 * Adapter for the headlines feed, built on DiscoverListAdapter. Section rows with view types 101
 * to 110 get their own views here, and every other type is created and bound by the parent.
 * setList copies each section's payload out of HeadlinesSectionItem rows into fields, and
 * bindItemView later pushes those fields into the section views while keeping a reference to each
 * view. Those references let updateSection and removeSection change a single thread inside a
 * section, and let attach and detach start and stop the sections' exposure tracking. Section
 * clicks go through ThreadActionDispatcher or the injected providers, and the helpers at the end
 * insert or remove rows in items by view type.
 */
package headlines.adapter

import android.graphics.Rect
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.chad.library.adapter.base2.util.getItemView
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.AlbumResultModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesBoardModel
import com.mi.global.bbslib.commonbiz.model.TopicModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesXwdModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesSpecialTopicModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesSectionItem
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.SealInfo
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.DrawableSpan
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.view.HeadlinesBannerView
import com.mi.global.bbslib.headlines.view.HeadlinesCollectionsView
import com.mi.global.bbslib.headlines.view.HeadlinesFeatureView
import com.mi.global.bbslib.headlines.view.HeadlinesMoreFeatureView
import com.mi.global.bbslib.headlines.view.HeadlinesPopularForum
import com.mi.global.bbslib.headlines.view.HeadlinesSpecialTopicsView
import com.mi.global.bbslib.headlines.view.HeadlinesTopicsView
import com.mi.global.bbslib.headlines.view.HeadlinesXwdView
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import app.talvozo.PageRegistry
import java.util.Locale
import androidx.core.content.ContextCompat

/**
 * 头条信息流
 * 负责分发渲染头条各板块及帖子等
 *
 */

class HeadlinesFeedAdapter(
    activity: CommonBaseActivity,
    currentPage: String,
    sourceLocation: String,
) : DiscoverListAdapter(
    activity, currentPage = currentPage, sourceLocation = sourceLocation,
) {

    companion object {
        /**
         * Treats a view as on screen when it is VISIBLE and the y coordinate of its top edge lies
         * in the cached screenRect's top..bottom range; the bottom edge is not checked. For a
         * screenRect of 200..1800, a view whose top is at 150 returns false even if most of it is
         * showing. With a null screenRect the range becomes 0..0, so only a view whose top is
         * exactly at y=0 passes.
         */
        @JvmStatic
        fun isViewOnScreen(headlinesHomeAdapter: HeadlinesFeedAdapter, view: View?): Boolean {
            // A null view counts as off screen.
            if (view == null) return false

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            return view.visibility == View.VISIBLE && location[1] in (headlinesHomeAdapter.screenRect.value?.top ?: 0)..(headlinesHomeAdapter.screenRect.value?.bottom ?: 0)
        }

        /**
         * Writes the stamp into the thread in place. If the thread has no seal_info, a
         * SealInfo(-1, "", "") is created and attached to it first. Its id and seal_name are then
         * overwritten from data, and its third field is left as it was. A null thread is ignored.
         */
        @JvmStatic
        fun applyStamp(
            thread: HeadlinesModel.Data.Thread?,
            data: StampData,
        ) {
            if (thread == null) return
            val sealInfo = thread.seal_info ?: SealInfo(-1, "", "").also {
                thread.seal_info = it
            }
            sealInfo.id = data.stampId
            sealInfo.seal_name = data.stampName
        }
    }

    /**
     * 头条 - 轮播图
     */
    var bannerData: List<HeadlinesModel.Data.Banner>? = null
    var featureData: List<HeadlinesModel.Data.Thread>? = null
    var moreFeatureData: List<HeadlinesModel.Data.Thread>? = null
    var topicData: List<TopicModel.Data.Record>? = null

    /**
     * 头条 - 最热论坛
     */
    var forumData: List<HeadlinesBoardModel.Board>? = null

    /**
     * 头条 - 合辑
     */
    var albumData: AlbumResultModel.Data? = null

    /**
     * 头条 - Xwd 板块
     */
    var xwdData: HeadlinesXwdModel.Data? = null

    /**
     * 头条 - 专题板块
     */
    var specialTopicsData: HeadlinesSpecialTopicModel.ThreadList? = null

    // ── 各板块 View 持有，供 updateSection 等方法直接操作 ──
    var bannerView: HeadlinesBannerView? = null
    var featureView: HeadlinesFeatureView? = null
    var moreFeatureView: HeadlinesMoreFeatureView? = null
    var topicsView: HeadlinesTopicsView? = null
    var specialTopicsView: HeadlinesSpecialTopicsView? = null
    var collectionsView: HeadlinesCollectionsView? = null
    var xwdView: HeadlinesXwdView? = null

    /**
     * 列表曝光埋点
     */
    var exposureListener2: RvItemExposureListener? = null

    /**
     * 列表在屏幕上的可见区域，用于判断 View 是否在屏幕内
     */
    val screenRect: Lazy<Rect?> = lazy {
        // Computed on first access and then cached by lazy, so the rect is the RecyclerView's
        // global visible area at that moment. If no RecyclerView is available then, the value
        // stays null for the adapter's lifetime.
        recyclerViewOrNull?.let { recyclerView ->
            Rect().also { recyclerView.getGlobalVisibleRect(it) }
        }
    }

    val pendingItems = ArrayList<Int>()
    val visibleItems = ArrayList<Long>()

    // ── 各板块跳转 / 交互回调，由外部（如 Fragment / Adapter）注入 ──
    internal var featureProvider: (() -> Any?)? = null
    var moreFeatureProvider: ((Any?, Any?) -> Any)? = null
    var topicProvider: ((Any?, Any?) -> Any)? = null
    var specialTopicProvider: ((Any?, Any?) -> Any)? = null
    var popularForumProvider: ((Any?) -> Any?)? = null
    var pendingProvider: ((Any?) -> Any?)? = null

    // ── 首页（HeadlinesFragment）设置的回调：点击的帖子及其所在板块 ──
    var onViewMoreClick: (() -> Unit)? = null
    var onPostClick: ((HeadlinesModel.Data.Thread, HeadlinesItemView) -> Unit)? = null
    var onStampClick: ((HeadlinesModel.Data.Thread, StampData?) -> Unit)? = null
    var onCommentClick: ((HeadlinesModel.Data.Thread, HeadlinesItemView) -> Unit)? = null
    var onShareClick: ((HeadlinesModel.Data.Thread, HeadlinesItemView) -> Unit)? = null
    var onThreadMoreClick: ((HeadlinesModel.Data.Thread?) -> Unit)? = null
    var onFollowClick: ((HeadlinesModel.Data.Thread, HeadlinesItemView) -> Unit)? = null
    var onLoginRequired: (() -> Unit)? = null

    /**
     * 列表数据中的头条板块行（HeadlinesSectionItem）带着各板块数据，设置列表时取出供 bindItemView 使用。
     */
    @Suppress("UNCHECKED_CAST")
    override fun setList(list: Collection<PostListItemWrapper>?) {
        // Runs before super.setList so the section fields are already filled when the parent
        // triggers binding. Only HeadlinesSectionItem rows are read, and a later row of the same
        // type overwrites an earlier one. Fields for types absent from the new list keep their
        // previous values, and a null list changes none of them.
        list?.forEach { row ->
            if (row is HeadlinesSectionItem) {
                when (row.itemType) {
                    // The casts are unchecked, so each payload must have the type its itemType
                    // implies. Types 106 and 108 carry no payload and are not matched.
                    101 -> bannerData = row.section as List<HeadlinesModel.Data.Banner>?
                    102 -> featureData = row.section as List<HeadlinesModel.Data.Thread>?
                    103 -> moreFeatureData = row.section as List<HeadlinesModel.Data.Thread>?
                    104 -> topicData = row.section as List<TopicModel.Data.Record>?
                    105 -> specialTopicsData = row.section as HeadlinesSpecialTopicModel.ThreadList?
                    107 -> forumData = row.section as List<HeadlinesBoardModel.Board>?
                    109 -> albumData = row.section as AlbumResultModel.Data?
                    110 -> xwdData = row.section as HeadlinesXwdModel.Data?
                }
            }
        }
        super.setList(list)
    }

    var lastSourceCount = 0

    /**
     * 转为 PostListItemWrapper，从本类或父类分发到对应的 bindItemView。
     */
    override fun convert(
        holder: BaseViewHolder,
        item: PostListItemWrapper,
    ) {
        // Every row, whether section or post, goes through bindItemView, which hands non-section
        // types to the parent.
        bindItemView(holder, item as PostListItemWrapper)
    }

    /**
     * 根据 viewType 创建对应的 ViewHolder，头条各板块使用对应 View，其余交给父类。
     */
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        // Types 106 and 108 inflate fixed layouts, and the other section types build their view in
        // code. The topics view gets sourceLocation here, at creation, because its binding branch
        // does not set it.
        return when (viewType) {
            101 -> {
                createBaseViewHolder(HeadlinesBannerView(parent.context))
            }
            102 -> {
                createBaseViewHolder(HeadlinesFeatureView(parent.context))
            }
            103 -> {
                createBaseViewHolder(HeadlinesMoreFeatureView(parent.context))
            }
            104 -> {
                createBaseViewHolder(HeadlinesTopicsView(parent.context).also { it.mSourceLocation = sourceLocation })
            }
            105 -> {
                createBaseViewHolder(HeadlinesSpecialTopicsView(parent.context))
            }
            106 -> {
                createBaseViewHolder(parent.getItemView(HeadlineLayouts.hdl_item_recommend_title))
            }
            107 -> {
                createBaseViewHolder(HeadlinesPopularForum(parent.context))
            }
            108 -> {
                createBaseViewHolder(parent.getItemView(HeadlineLayouts.hdl_item_go_to_discover_end))
            }
            109 -> {
                createBaseViewHolder(HeadlinesCollectionsView(parent.context))
            }
            110 -> {
                createBaseViewHolder(HeadlinesXwdView(parent.context))
            }

            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * 把数据设置到对应的头条板块 View，并记录该 View 供后续更新。
     *
     * @param holder 当前条目的 ViewHolder
     * @param item 当前条目的数据包装
     */
    override fun bindItemView(holder: BaseViewHolder, item: PostListItemWrapper) {
        // Each section branch stores the bound view in its field. Since holders are recycled, the
        // field points at the view most recently bound for that type, and updateSection,
        // removeSection and the attach/detach hooks act on that view only.
        when (holder.itemViewType) {
            101 -> {
                bannerView = holder.itemView as? HeadlinesBannerView
                bannerView?.setBannerData(bannerData)

                // The background colour is set again on every bind, not only when the view is
                // created.
                bannerView?.setBackgroundColor(ContextCompat.getColor(context, CommonUiColors.feedItemBg))
            }

            102 -> {
                featureView = holder.itemView as? HeadlinesFeatureView

                featureView?.apply {
                    // A click does nothing while the item, like and more providers are unset. The feature,
                    // more-feature and special-topics sections all route through
                    // ThreadActionDispatcher and differ only in the section tag it passes.
                    onLikeClickListener = ThreadActionDispatcher(this@HeadlinesFeedAdapter, 2)
                    onMoreClickListener = ThreadActionDispatcher(this@HeadlinesFeedAdapter, 3)
                    onItemClickListener = ThreadActionDispatcher(this@HeadlinesFeedAdapter, 0)
                    // toMutableList hands the view a new list, so changes the view makes to it do
                    // not alter featureData.
                    setFeatureData(featureData?.toMutableList())
                }
            }

            103 -> {
                moreFeatureView = holder.itemView as? HeadlinesMoreFeatureView

                moreFeatureView?.apply {
                    mSourceLocation = sourceLocation
                    onLikeClickListener = ThreadActionDispatcher(this@HeadlinesFeedAdapter, 5)
                    onMoreClickListener = ThreadActionDispatcher(this@HeadlinesFeedAdapter, 6)
                    onItemClickListener = ThreadActionDispatcher(this@HeadlinesFeedAdapter, 4)
                    // Exposure is set up on every bind and again in onAttachedToRecyclerView;
                    // detaching removes it through exposureListener.
                    initExposure(sourceLocation)
                    setMoreFeatureData(moreFeatureData?.toMutableList())
                }
            }

            104 -> {
                topicsView = holder.itemView as? HeadlinesTopicsView

                topicsView?.apply {
                    setTopicData(topicData?.toMutableList())
                }
            }

            105 -> {
                specialTopicsView = holder.itemView as? HeadlinesSpecialTopicsView

                specialTopicsView?.apply {
                    // The thread argument is forced non-null, so a null thread from the view
                    // throws NullPointerException here. Each click builds a new dispatcher.
                    onLikeClickListener = { thread -> ThreadActionDispatcher(this@HeadlinesFeedAdapter, 8)(thread!!) }
                    onMoreClickListener = { thread -> ThreadActionDispatcher(this@HeadlinesFeedAdapter, 9)(thread!!) }
                    onItemClickListener = { thread -> ThreadActionDispatcher(this@HeadlinesFeedAdapter, 7)(thread!!) }
                    startExposureTracking(sourceLocation)
                    // specialTopicsData is passed as is, not copied as the list-based sections
                    // are.
                    setSpecialTopicsData(specialTopicsData)
                }
            }

            106 -> {
                // 标题固定 UI，无数据更新
            }

            // The forum view is not kept in a field, so the update and remove helpers cannot reach
            // it; removePopularForum drops the whole row instead.
            107 -> {
                (holder.itemView as? HeadlinesPopularForum)?.setForumData(forumData?.toMutableList(), sourceLocation)
            }

            108 -> {
                // 「去发现页 [icon]」icon 在 icon_arrow_right、icon_arrow_left 间切换
                val cardView = holder.getView<androidx.cardview.widget.CardView>(HeadlineIds.cardGotoDiscover)
                val layout = holder.getView<CommonTextView>(HeadlineIds.tvGotoDiscover)
                val base = context.resources.getString(StringResourceIds.str_go_to_discover)
                // The text is built as "<string> [arrow]", and an image span then covers the
                // placeholder. With a base of "Go to discover" (14 characters), the placeholder
                // starts at index 15 and the span covers 15 to 22, so those seven characters are
                // drawn as the arrow icon.
                val withArrowPlaceholder = "$base [arrow]"
                val spannable = SpannableString(withArrowPlaceholder)
                // The direction comes from the default locale, not from the view's resolved layout
                // direction.
                val rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

                // 按布局方向选择箭头
                val arrowRes = if (rtl) DrawableResources.icon_arrow_left else DrawableResources.icon_arrow_right

                // If the drawable cannot be loaded, no span is set and the literal "[arrow]" text
                // is shown.
                context.getDrawable(arrowRes)?.let { drawable ->
                    val sizePx = DpLazyHolder.getDp14()
                    // The span draws the drawable at these bounds, so they must be set before the
                    // span is attached; the result is a square with sides of the getDp14 size.
                    drawable.setBounds(0, 0, sizePx, sizePx)
                    val arrowIndex = withArrowPlaceholder.indexOf("[arrow]")
                    if (arrowIndex >= 0) {
                        spannable.setSpan(DrawableSpan(ImageSpan.ALIGN_BASELINE, drawable), arrowIndex, arrowIndex + "[arrow]".length, 1)
                    }
                }
                layout.setText(spannable)
                // The home screen's onViewMoreClick opens the forum main page; popularForumProvider
                // is told as well when set.
                holder.itemView.setOnClickListener {
                    popularForumProvider?.invoke(null)
                    onViewMoreClick?.invoke()
                }
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, CommonUiColors.feedCardBg))
            }

            109 -> {
                collectionsView = holder.itemView as? HeadlinesCollectionsView
                // The collections and xwd views get sourceLocation on every bind, before their
                // data is bound.
                collectionsView?.let { it.sourceLocation = sourceLocation }

                collectionsView?.bindData(albumData)
                collectionsView?.initExposureListener()
            }

            110 -> {
                xwdView = holder.itemView as? HeadlinesXwdView
                xwdView?.let { it.sourceLocation = sourceLocation }

                xwdView?.bindData(xwdData)
                // The view's argument is passed to pendingProvider; a click does nothing while the
                // provider is unset.
                xwdView?.onMoreClickListener = { pendingProvider?.invoke(it) }
            }

            else -> super.bindItemView(holder, item)
        }
    }

    /**
     * 挂载时初始化各板块及列表的曝光监听
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // These calls restart tracking for section views bound earlier, whose listeners were
        // removed in onDetachedFromRecyclerView. Sections not yet bound have null fields and are
        // skipped.
        moreFeatureView?.initExposure(sourceLocation)
        specialTopicsView?.startExposureTracking(sourceLocation)
        collectionsView?.initExposureListener()

        // 列表曝光埋点
        recyclerViewOrNull?.also {
            // exposureListener2 is built at most once per adapter. Detaching only calls remove()
            // on it and keeps the field, so a later attach does not build a new one. PageRegistry
            // decides from currentPage whether the list counts as the home page.
            if (exposureListener2 == null) {
                val isHomePage = PageRegistry.isHomePage(currentPage)
                exposureListener2 = RvItemExposureListener(it, isHomePage, HeadlinesExposureListener(this))
            }
        }
    }

    /**
     * 解除曝光监听
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // Each section's listener and the list listener are removed. The section view fields stay
        // set, so the next attach can restart them.
        moreFeatureView?.exposureListener?.remove()
        specialTopicsView?.exposureListener?.remove()
        collectionsView?.exposureListener?.remove()

        exposureListener2?.remove()
    }

    /**
     * 判断列表中是否存在头条板块（类型 101–110）以外的内容 Item
     */
    fun hasContentItems(): Boolean {
        // Returns true as soon as one row has a type outside 101 to 110. An empty list, or one
        // holding only section rows, returns false.
        return items.firstOrNull {
            it.itemType !in arrayOf(
                101,
                102,
                103,
                104,
                105,
                107,
                106,
                108,
                109,
                110,
            )
        } != null
    }

    /**
     * 在 anchorType 对应项之后插入 newItem；找不到时依次尝试 candidateTypes，均不存在则插到最前。
     */
    fun insertItem(newItem: PostListItemWrapper, anchorType: Int, candidateTypes: List<Int>) {
        // The anchor and each candidate match on their first occurrence, and candidates are tried
        // in the given order. Example: with row types [101, 102, 104], anchorType 105 and
        // candidates [103, 104], neither 105 nor 103 is present, so newItem goes to index 3, right
        // after the 104 row. The backing list is changed directly, and this method makes no notify
        // call.
        val itemList = items
        val afterAnchorIndex = itemList.indexOfFirst { it.itemType == anchorType }
        if (afterAnchorIndex >= 0) {
            itemList.add(afterAnchorIndex + 1, newItem)
            return
        }
        for (targetType in candidateTypes) {
            for ((srcIdx, srcItem) in itemList.withIndex()) {
                if (srcItem.itemType == targetType) {
                    itemList.add(srcIdx + 1, newItem)
                    return
                }
            }
        }
        itemList.add(0, newItem)
    }

    /**
     * 根据 [item] 当前状态更新对应板块的展示（特色、更多特色、专题）。
     */
    fun updateSection(item: HeadlinesModel.Data.Thread, type: HeadlinesItemView) {
        // Only the section view last bound for that type is told; if it is null, nothing happens.
        // Any type other than FEATURE, MORE_FEATURE and THEME throws NoWhenBranchMatchedException.
        when (type) {
            HeadlinesItemView.FEATURE -> featureView?.notifyThreadChanged(item)

            HeadlinesItemView.MORE_FEATURE -> moreFeatureView?.notifyThreadChanged(item)

            HeadlinesItemView.THEME -> specialTopicsView?.updateThread(item)

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * 在特色、更多特色、专题板块中移除 [item] 对应条目并刷新，其它类型按特色板块处理。
     */
    fun removeSection(item: HeadlinesModel.Data.Thread, type: HeadlinesItemView) {
        // Unlike updateSection, a type other than the three sections does not throw.
        when (type) {
            HeadlinesItemView.FEATURE -> featureView?.removeThread(item)

            HeadlinesItemView.MORE_FEATURE -> moreFeatureView?.removeThread(item)

            HeadlinesItemView.THEME -> specialTopicsView?.removeThread(item)

            else -> featureView?.removeThread(item)
        }
    }

    /**
     * 移除列表里 Popular Forum（最热论坛）项。
     */
    fun removePopularForum() {
        // Only the first row of type 107 is removed; with none, the list is left as is.
        val itemList = items
        val letsGoToDiscoverIndex = itemList.indexOfFirst { it.itemType == 107 }
        // 移除最热论坛项
        if (letsGoToDiscoverIndex >= 0 && letsGoToDiscoverIndex < itemList.size) {
            removeAt(letsGoToDiscoverIndex)
        }
    }

    /**
     * Removes only the first row of type 106, which holds the recommend-title layout, when one is
     * present.
     */
    fun removeRecommendTitle() {
        val itemList = items
        val recommendTitleIndex = itemList.indexOfFirst { it.itemType == 106 }
        // 移除推荐标题项
        if (recommendTitleIndex >= 0 && recommendTitleIndex < itemList.size) {
            removeAt(recommendTitleIndex)
        }
    }

    /**
     * Only the last row is checked, so a 108 row anywhere else stays. On an empty list lastIndex
     * is -1, and nothing is removed.
     */
    fun removeGoToDiscoverEnd() {
        val itemList = items
        val lastIndex = itemList.size - 1
        // 末尾为「前往发现」项时移除
        if (lastIndex >= 0 && itemList[lastIndex].itemType == 108) {
            removeAt(lastIndex)
        }
    }
}
